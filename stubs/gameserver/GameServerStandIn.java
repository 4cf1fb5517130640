// Stand-in for the multiplayer game server behind IRuthService (not the real server, no engine of its own): a plain HTTP server on this machine that keeps a small league in memory.
package gameserver;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnotor.baseball.android.next.api.ruth.models.MpGameScore;
import com.jalnotor.baseball.android.next.models.BaseballGame;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.City;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.TeamData;
import com.jalnotor.cyengine.models.baseball.GameHit;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Answers every endpoint of IRuthService under /api/. A login makes a user (or finds the one of that
 * email) with a new session id and puts a new user in a division with three generated managers; the
 * teams come from the app's own generator and the division's past days are played by the app's own
 * game simulation. Profile titles are bought with the user's money.
 */
public final class GameServerStandIn {

  private static final int START_MONEY = 300;
  private static final int RIVALS = 3;
  private static final int DAYS_PLAYED = 3;
  private static final String[] TITLE_NAMES = {"Rookie", "Slugger", "Ace", "Skipper", "Hall of famer"};
  private static final int[] TITLE_PRICES = {0, 100, 250, 500, 2000};

  private static GameServerStandIn running;

  private final Context context;
  private final HttpServer server;
  private final Gson gson = new Gson();
  private final Map<String, User> users = new HashMap<>();
  private final Map<String, User> sessions = new HashMap<>();
  private final Map<String, Division> divisions = new HashMap<>();
  private final Map<String, Game> games = new HashMap<>();

  private static final class User {
    String id = UUID.randomUUID().toString();
    String name;
    String email;
    int money = START_MONEY;
    int titleId = 1;
    Set<Integer> titles = new HashSet<>(Collections.singleton(1));
    BaseballTeam team;
    Division division;
    int wins;
    int loses;
    String streak = "/";
    String pushUuid;
    String pushToken;
  }

  private static final class Division {
    String id = UUID.randomUUID().toString();
    int number;
    int currentDay = DAYS_PLAYED + 1;
    List<User> users = new ArrayList<>();
    List<Game> games = new ArrayList<>();
  }

  private static final class Game {
    String id = UUID.randomUUID().toString();
    int day;
    User home;
    User visitor;
    int homeScore;
    int visitorScore;
    String detailsAsJson;
    String homeTeamJson;
    String visitorTeamJson;
  }

  /**
   * Starts the server once in this process, on a free port of this machine's loopback, and returns
   * its address (the host that NetworkManager's setting takes). The context reads the app's data.
   */
  public static synchronized String start(Context context) throws IOException {
    if (running == null) {
      running = new GameServerStandIn(context.getApplicationContext());
    }
    InetSocketAddress address = running.server.getAddress();
    return "http://" + address.getHostString() + ":" + address.getPort() + "/";
  }

  private GameServerStandIn(Context context) throws IOException {
    this.context = context;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/api/", exchange -> {
      try {
        handle(exchange);
      } catch (Exception e) {
        e.printStackTrace();
        reply(exchange, 500, error(String.valueOf(e)));
      }
    });
    server.start();
  }

  // region Endpoints

  private void handle(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
    Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
    params.putAll(parse(read(exchange.getRequestBody())));
    boolean post = "POST".equals(exchange.getRequestMethod());

    if (post && path.length == 1 && path[0].equals("login")) {
      JsonObject user = login(params.get("accessToken"), params.get("email"));
      reply(exchange, user == null ? 401 : 200, user == null ? error("Login refused") : user);
      return;
    }
    User user = sessions.get(params.get("sessionId"));
    if (user == null) {
      reply(exchange, 401, error("Unknown session"));
    } else if (!post && path[0].equals("users") && path.length == 2 && path[1].equals("titles")) {
      JsonArray titles = new JsonArray();
      for (int i = 0; i < TITLE_NAMES.length; i++) {
        JsonObject title = new JsonObject();
        title.addProperty("id", i + 1);
        title.addProperty("name", TITLE_NAMES[i]);
        title.addProperty("price", TITLE_PRICES[i]);
        title.addProperty("isUnlocked", user.titles.contains(i + 1));
        titles.add(title);
      }
      reply(exchange, 200, titles);
    } else if (!post && path[0].equals("users") && path.length == 2) {
      User asked = path[1].equals("me") ? user : users.get(path[1]);
      reply(exchange, asked == null ? 404 : 200, asked == null ? error("Unknown user") : userJson(asked, true));
    } else if (post && path[0].equals("users") && path.length >= 3 && path[1].equals("titles")) {
      int titleId = Integer.parseInt(path[2]);
      boolean unlock = path.length == 4 && path[3].equals("unlock");
      reply(exchange, titleId < 1 || titleId > TITLE_NAMES.length ? 404 : 200,
          unlock ? unlockTitle(user, titleId) : setTitle(user, titleId));
    } else if (!post && path[0].equals("division") && path.length == 3 && path[1].equals("gameScore")) {
      Game game = games.get(path[2]);
      boolean played = game != null && game.detailsAsJson != null;
      reply(exchange, played ? 200 : 404, played ? gameJson(game, true) : error("No such game played"));
    } else if (!post && path[0].equals("division") && path.length == 2) {
      Division division = divisions.get(path[1]);
      reply(exchange, division == null ? 404 : 200, division == null ? error("Unknown division") : divisionJson(division));
    } else if (post && path.length == 2 && path[0].equals("game") && path[1].equals("lineup")) {
      reply(exchange, 200, saveLineup(user, params.get("team")));
    } else if (post && path.length == 2 && path[0].equals("push") && path[1].equals("register")) {
      user.pushUuid = params.get("uuid");
      user.pushToken = params.get("token");
      reply(exchange, 200, response(user.pushToken != null, null));
    } else {
      reply(exchange, 404, error("Unknown endpoint"));
    }
  }

  /**
   * The account signs in by its email; without a token or an email the login is refused (null).
   * A new account gets a team and a division.
   */
  private JsonObject login(String accessToken, String email) {
    if (accessToken == null || accessToken.isEmpty() || email == null || email.isEmpty()) {
      return null;
    }
    User user = null;
    for (User known : users.values()) {
      if (email.equals(known.email)) {
        user = known;
      }
    }
    if (user == null) {
      user = createDivision(email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
      user.email = email;
    }
    String sessionId = UUID.randomUUID().toString();
    sessions.put(sessionId, user);
    JsonObject json = userJson(user, true);
    json.addProperty("sessionId", sessionId);
    return json;
  }

  private JsonObject unlockTitle(User user, int titleId) {
    int price = TITLE_PRICES[titleId - 1];
    if (user.titles.contains(titleId)) {
      return response(true, TITLE_NAMES[titleId - 1] + " is already unlocked.");
    }
    if (user.money < price) {
      return response(false, "Not enough money: " + TITLE_NAMES[titleId - 1] + " costs " + price + ", you have " + user.money + ".");
    }
    user.money -= price;
    user.titles.add(titleId);
    return response(true, null);
  }

  private JsonObject setTitle(User user, int titleId) {
    if (!user.titles.contains(titleId)) {
      return response(false, TITLE_NAMES[titleId - 1] + " is locked.");
    }
    user.titleId = titleId;
    return response(true, null);
  }

  /** The lineup is the user's whole team as JSON; it plays the user's next games. */
  private JsonObject saveLineup(User user, String team) {
    BaseballTeam lineup;
    try {
      lineup = gson.fromJson(team, BaseballTeam.class);
    } catch (RuntimeException e) {
      lineup = null;
    }
    if (lineup == null || lineup.getListBatters().size() < 9 || lineup.getListStarters().isEmpty()) {
      return response(false, "A lineup needs nine batters and a starting pitcher.");
    }
    user.team = lineup;
    return response(true, null);
  }

  // endregion

  // region League

  /** A manager with a team made by the app's own generator. */
  private User newUser(String name, City city, String teamName) {
    User user = new User();
    user.name = name;
    user.team = new BaseballTeam(city.name, teamName, city.color);
    int logo = DataContainer.INSTANCE.getTeamData(context).getLogoFromTeamName(teamName);
    user.team.setLogo(logo >= 0 ? logo : (int) (Math.random() * DataContainer.INSTANCE.getListTeamLogos().length));
    user.team.setCoachName(name);
    user.team.generateTeam(context);
    users.put(user.id, user);
    return user;
  }

  /**
   * The new user and three generated managers; each day pairs them by a round robin. The days
   * before today are played, today's games are not. Returns the new user.
   */
  private User createDivision(String name) {
    TeamData data = DataContainer.INSTANCE.getTeamData(context);
    List<City> cities = new ArrayList<>(data.listCities);
    List<String> teamNames = new ArrayList<>(data.getListTeamNames());
    List<String> lastNames = new ArrayList<>(DataContainer.INSTANCE.getListLastNames(context));
    Collections.shuffle(cities);
    Collections.shuffle(teamNames);
    Collections.shuffle(lastNames);
    Division division = new Division();
    division.number = divisions.size();
    for (int i = 0; i <= RIVALS; i++) {
      division.users.add(newUser(i == 0 ? name : lastNames.get(i), cities.get(i), teamNames.get(i)));
    }
    for (int day = 1; day <= division.currentDay; day++) {
      List<User> order = new ArrayList<>(division.users.subList(1, division.users.size()));
      Collections.rotate(order, day);
      order.add(0, division.users.get(0));
      for (int i = 0; i < order.size() / 2; i++) {
        Game game = new Game();
        game.day = day;
        game.home = order.get(day % 2 == 0 ? i : order.size() - 1 - i);
        game.visitor = order.get(day % 2 == 0 ? order.size() - 1 - i : i);
        if (day < division.currentDay) {
          play(game);
        }
        division.games.add(game);
        games.put(game.id, game);
      }
    }
    for (User member : division.users) {
      member.division = division;
    }
    divisions.put(division.id, division);
    return division.users.get(0);
  }

  /** The app's own game simulation, as it plays the league's other games, then the box score kept. */
  private void play(Game game) {
    BaseballGame baseballGame = new BaseballGame(game.home.team, game.visitor.team);
    while (!baseballGame.isFinished()) {
      baseballGame.playNextPitch(null, null, null);
    }
    MpGameScore details = new MpGameScore();
    details.id = game.id;
    details.homeTeamId = game.home.team.getId();
    details.visitorTeamId = game.visitor.team.getId();
    details.finalHomeTeamScore = baseballGame.homeTeamScore;
    details.finalVisitorTeamScore = baseballGame.visitorTeamScore;
    details.summary = "Completed";
    details.homeHitResults = new ArrayList<ArrayList<GameHit>>(new TreeMap<>(baseballGame.getHomeHitResults()).values());
    details.visitorHitResults = new ArrayList<ArrayList<GameHit>>(new TreeMap<>(baseballGame.getVisitorHitResults()).values());
    // GameScore.copy(MpGameScore) counts one inning less than this
    details.inningsCount = details.homeHitResults.size() + 1;
    game.detailsAsJson = gson.toJson(details);
    game.homeTeamJson = gson.toJson(game.home.team);
    game.visitorTeamJson = gson.toJson(game.visitor.team);
    game.homeScore = baseballGame.homeTeamScore;
    game.visitorScore = baseballGame.visitorTeamScore;
    record(game.homeScore > game.visitorScore ? game.home : game.visitor, true);
    record(game.homeScore > game.visitorScore ? game.visitor : game.home, false);
  }

  private static void record(User user, boolean win) {
    if (win) {
      user.wins++;
    } else {
      user.loses++;
    }
    String letter = win ? "W" : "L";
    user.streak = letter + (user.streak.startsWith(letter) ? Integer.parseInt(user.streak.substring(1)) + 1 : 1);
  }

  private static double percentage(User user) {
    return user.wins + user.loses == 0 ? 0 : (double) user.wins / (user.wins + user.loses);
  }

  // endregion

  // region JSON, in the shapes of the app's realm models and ApiResponse

  private JsonObject userJson(User user, boolean withGames) {
    JsonObject json = new JsonObject();
    json.addProperty("id", user.id);
    json.addProperty("name", user.name);
    json.addProperty("hasTeam", user.team != null);
    json.addProperty("teamName", user.team.getName());
    json.addProperty("teamLogo", user.team.getLogo());
    json.addProperty("teamColor", user.team.getColor().startsWith("#") ? user.team.getColor() : "#" + user.team.getColor());
    json.addProperty("divisionLevel", 0);
    json.addProperty("divisionNumber", user.division.number);
    json.addProperty("divisionId", user.division.id);
    List<User> ranking = new ArrayList<>(user.division.users);
    Collections.sort(ranking, new Comparator<User>() {
      @Override
      public int compare(User one, User two) {
        return Double.compare(percentage(two), percentage(one));
      }
    });
    json.addProperty("divisionRanking", ranking.indexOf(user) + 1);
    json.addProperty("wins", user.wins);
    json.addProperty("loses", user.loses);
    json.addProperty("streak", user.streak);
    json.addProperty("currentBadge", user.titleId);
    json.addProperty("profileTitle", TITLE_NAMES[user.titleId - 1]);
    json.addProperty("money", user.money);
    if (withGames) {
      for (Game game : user.division.games) {
        if (game.home == user || game.visitor == user) {
          json.add(game.day == user.division.currentDay ? "currentGameScore" : "lastGameScore", gameJson(game, false));
        }
      }
    }
    return json;
  }

  private JsonObject divisionJson(Division division) {
    JsonObject json = new JsonObject();
    json.addProperty("id", division.id);
    json.addProperty("currentDay", division.currentDay);
    json.addProperty("divisionNumber", division.number);
    json.addProperty("level", 0);
    JsonArray users = new JsonArray();
    for (User user : division.users) {
      users.add(userJson(user, true));
    }
    json.add("users", users);
    JsonArray gameScores = new JsonArray();
    JsonArray todayGameScores = new JsonArray();
    for (Game game : division.games) {
      gameScores.add(gameJson(game, false));
      if (game.day == division.currentDay) {
        todayGameScores.add(gameJson(game, false));
      }
    }
    json.add("gameScores", gameScores);
    json.add("todayGameScores", todayGameScores);
    return json;
  }

  /** With details: the box score (MpGameScore) and both teams as they played. */
  private JsonObject gameJson(Game game, boolean withDetails) {
    JsonObject json = new JsonObject();
    json.addProperty("id", game.id);
    json.addProperty("day", game.day);
    json.add("homeTeam", teamJson(game.home, withDetails ? game.homeTeamJson : null));
    json.add("visitorTeam", teamJson(game.visitor, withDetails ? game.visitorTeamJson : null));
    json.addProperty("homeTeamScore", game.homeScore);
    json.addProperty("visitorTeamScore", game.visitorScore);
    if (game.detailsAsJson == null) {
      json.addProperty("nextGameTime", System.currentTimeMillis() + 3600000L);
    } else if (withDetails) {
      json.addProperty("detailsAsJson", game.detailsAsJson);
    }
    return json;
  }

  private JsonObject teamJson(User user, String teamJson) {
    JsonObject json = new JsonObject();
    json.addProperty("id", user.id);
    json.addProperty("name", user.team.getName());
    json.addProperty("logo", user.team.getLogo());
    json.addProperty("color", user.team.getColor().startsWith("#") ? user.team.getColor() : "#" + user.team.getColor());
    json.addProperty("teamJson", teamJson);
    return json;
  }

  private static JsonObject response(boolean success, String message) {
    JsonObject json = new JsonObject();
    json.addProperty("success", success);
    json.addProperty("message", message);
    return json;
  }

  private static JsonObject error(String error) {
    JsonObject json = response(false, error);
    json.addProperty("error", error);
    return json;
  }

  // endregion

  // region HTTP

  private void reply(HttpExchange exchange, int status, Object body) throws IOException {
    byte[] bytes = gson.toJson(body).getBytes("UTF-8");
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static String read(InputStream in) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      bytes.write(buffer, 0, n);
    }
    return bytes.toString("UTF-8");
  }

  private static Map<String, String> parse(String form) throws UnsupportedEncodingException {
    Map<String, String> values = new HashMap<>();
    if (form != null && !form.isEmpty()) {
      for (String pair : form.split("&")) {
        int equals = pair.indexOf('=');
        values.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
            equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
      }
    }
    return values;
  }

  // endregion
}
