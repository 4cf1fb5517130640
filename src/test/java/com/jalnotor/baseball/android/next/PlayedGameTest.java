/*
 * Plays the user's first game of a new season through UserDriver and checks that the screens
 * showing it agree with one another and with the season model. The game score header is compared
 * with its inning cards and the box score, then the facts' player of the game, the article and its
 * like button, the standings after the day ends and the persona headline. Helpers lay a
 * RecyclerView out on a tall screen so every row exists as a child, find a fragment's view through
 * nested fragment managers, and read texts and numbers by view id. playedScore resolves the shown
 * game back to the season's GameScore through the ids in the score screen's intent.
 */
package com.jalnotor.baseball.android.next;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnotor.baseball.android.next.activities.BillyActivity;
import com.jalnotor.baseball.android.next.activities.BoxScoreActivity;
import com.jalnotor.baseball.android.next.activities.GameInitActivity;
import com.jalnotor.baseball.android.next.activities.GameScoreActivity;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.activities.PlayerDetailsActivity;
import com.jalnotor.baseball.android.next.adapters.BatterBoxScoreAdapter;
import com.jalnotor.baseball.android.next.fragments.StandingsFragment;
import com.jalnotor.baseball.android.next.fragments.TeamPersonaFragment;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.models.BaseballGameDay;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.views.BoxScoreView;
import com.jalnotor.baseball.android.next.views.GameFactsView;
import com.jalnotor.baseball.android.next.views.GameHeaderView;
import com.jalnotor.baseball.android.next.views.InningCard;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.jalnotor.baseball.android.next.UserDriver.click;
import static com.jalnotor.baseball.android.next.UserDriver.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A game played from the team page, its details (game score, box score, article), the persona
 * page after it and the game day that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayedGameTest {

  @Test
  public void playedGameScoreAgreesWithItsInningsAndBoxScore() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    // Season RBIs are recorded by batter id before the game, so each box score row can be checked
    // against what the game added.
    Map<String, Double> rbisBefore = new HashMap<>();
    for (BaseballBatter batter : season.getAllListBatters()) rbisBefore.put(batter.getId(), batter.getSeasonRbi());
    GameScoreActivity details = UserDriver.playGame(main.get());
    GameScore score = playedScore(details);
    // Index 0 is home and 1 is visitor throughout, the same order as the box score's pages.
    BaseballTeam[] teams = {season.getTeamById(score.homeTeamId), season.getTeamById(score.visitorTeamId)};

    // Runs summed over the inning cards, home in [0] and visitor in [1].
    int[] innings = new int[2];
    View header = null;
    GameFactsView facts = null;
    for (View row : rows(details.findViewById(R.id.recyclerView))) {
      if (row instanceof GameHeaderView) header = row;
      if (row instanceof GameFactsView) facts = (GameFactsView) row;
      if (row instanceof InningCard) {
        innings[0] += number(row, R.id.scoreHomeTeamScore);
        innings[1] += number(row, R.id.scoreAwayTeamScore);
      }
    }
    // The header's final runs must equal both the stored GameScore and the inning sums.
    int[] runs = {number(header, R.id.homeTeamScore), number(header, R.id.awayTeamScore)};
    assertEquals(score.finalHomeTeamScore, runs[0]);
    assertEquals(score.finalVisitorTeamScore, runs[1]);
    assertEquals(runs[0], innings[0]);
    assertEquals(runs[1], innings[1]);

    // The box score: each team's runs, each batter's RBIs as the game counted them
    // The facts' player of the game, picked among the winners (names can repeat within a team)
    int winner = score.finalHomeTeamScore > score.finalVisitorTeamScore ? 0 : 1;
    // The game helper is asked again for the notable batter from the winner's hit results, to know
    // which box score row the facts describe.
    String notableId = BaseballGameHelper.getNotableBatter(score.getTeamHitResults(teams[winner].getId()));
    String notableLine = null;
    RecyclerView[] pages = batterPages(openBoxScore(facts));
    for (int page = 0; page < 2; page++) {
      RecyclerView batters = pages[page];
      int teamRuns = 0;
      int teamRbis = 0;
      for (View row : rows(batters)) {
        // Each row's batter comes from the adapter at the row's position, so rows are matched by
        // id, not by the shown name.
        BaseballBatter batter = ((BatterBoxScoreAdapter) batters.getAdapter()).getItem(batters.getChildAdapterPosition(row));
        int rbis = number(row, R.id.playerRbi);
        // A batter with 10 season RBIs before the game and 12 after must show 2; the batter's name
        // labels a failure.
        assertEquals(batter.getName(), batter.getSeasonRbi() - rbisBefore.get(batter.getId()), rbis, 0);
        teamRuns += number(row, R.id.playerRuns);
        teamRbis += rbis;
        if (page == winner && batter.getId().equals(notableId)) {
          assertEquals(batter.getName() + " - " + teams[page].getCity(), text(facts, R.id.notableBatterName));
          // The start of the expected facts line, built from the row's labels, for example "4 AB,
          // 2 H,".
          notableLine = text(row, R.id.playerAtBat) + " AB, " + text(row, R.id.playerHits) + " H,";
        }
      }
      assertEquals(runs[page], teamRuns);
      // A run can score without an RBI, so the RBIs are checked only as at most the runs.
      assertTrue(teamRbis + " RBIs for " + teamRuns + " runs", teamRbis <= teamRuns);
    }
    // The facts' player of the game has the box score's at-bats and hits
    assertTrue(text(facts, R.id.notableBatterStats), text(facts, R.id.notableBatterStats).startsWith(notableLine));
  }

  @Test
  public void gameDetailsOpenTheArticleAndBothTeamsBoxScores() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    GameScoreActivity details = UserDriver.playGame(main.get());
    GameScore score = playedScore(details);
    BaseballTeam[] teams = {season.getTeamById(score.homeTeamId), season.getTeamById(score.visitorTeamId)};
    GameFactsView facts = null;
    // The last facts row is kept; it holds the story and box score buttons.
    for (View row : rows(details.findViewById(R.id.recyclerView))) {
      if (row instanceof GameFactsView) facts = (GameFactsView) row;
    }

    // Read the story: that game's article, and its like button plays
    click(facts.findViewById(R.id.readStoryButton));
    Intent story = nextStartedActivity();
    assertEquals(BillyActivity.class.getName(), story.getComponent().getClassName());
    // The article screen is keyed by the game score's id.
    assertEquals(score.getId(), story.getStringExtra(BillyActivity.INTENT_GAMESCORE_ID));
    BillyActivity billy = Robolectric.buildActivity(BillyActivity.class, story).setup().get();
    String article = text(billy, R.id.articleContent);
    // Both team names must appear in the article's text.
    assertTrue(article, article.contains(teams[0].getName()) && article.contains(teams[1].getName()));
    LottieAnimationView like = billy.findViewById(R.id.likeImage);
    // The like animation's composition may arrive late, so progress is read only once it is set.
    UserDriver.waitFor(() -> like.getComposition() != null);
    assertNotNull(like.getComposition());
    assertEquals(0, like.getProgress(), 0);
    click(billy.findViewById(R.id.likeButton));
    // A click plays the like animation past its midpoint and switches the label to the success
    // string.
    assertTrue(like.getProgress() > 0.5);
    assertEquals(billy.getString(R.string.billy_like_success), text(billy, R.id.likeButtonLabel));

    // The box score: a page for each team, listing its batters; a row opens the player's details
    BoxScoreActivity boxScore = openBoxScore(facts);
    ViewPager pager = boxScore.findViewById(R.id.pager);
    for (int page = 0; page < 2; page++) {
      // Page titles follow the teams array's order, home first.
      assertEquals(teams[page].getTeamCompleteName(boxScore), pager.getAdapter().getPageTitle(page));
      RecyclerView batters = batterPages(boxScore)[page];
      // At least nine batters, a full lineup, for each team.
      assertTrue(batters.getAdapter().getItemCount() >= 9);
      for (View row : rows(batters)) {
        // Every listed batter must belong to that page's team.
        assertNotNull(teams[page].getBatterById(((BatterBoxScoreAdapter) batters.getAdapter())
            .getItem(batters.getChildAdapterPosition(row)).getId()));
      }
      // Tapping the first row opens player details with the team and player ids; the name shown in
      // the row must match the player that id resolves to.
      View row = rows(batters)[0];
      click(row);
      Intent player = nextStartedActivity();
      assertEquals(PlayerDetailsActivity.class.getName(), player.getComponent().getClassName());
      assertEquals(teams[page].getId(), player.getStringExtra(PlayerDetailsActivity.INTENT_TEAM_ID));
      assertEquals(text(row, R.id.playerName),
          teams[page].getBatterById(player.getStringExtra(PlayerDetailsActivity.INTENT_PLAYER_ID)).getName());
    }
  }

  @Test
  public void finishedGameDayMovesTheSeasonOn() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    String teamId = DataContainer.INSTANCE.getPlayerTeamId();
    GameScoreActivity details = UserDriver.playGame(main.get());
    // The played day's id is taken from the score screen's intent before the day is finished.
    String playedDayId = details.getIntent().getStringExtra(GameScoreActivity.INTENT_GAMEDAY_ID);
    String playedId = playedScore(details).getId();
    UserDriver.finishDay(main);

    // The day's other games were played too, and saved (the save ends the day's background work)
    Callable<Boolean> savedResults = () -> {
      // The played day is looked up by id each time the check runs, so the wait sees its stored
      // games as they change.
      List<GameScore> games = ((BaseballGameDay) DataContainer.INSTANCE.getGameDay(playedDayId)).getListGameScores();
      for (GameScore game : games) {
        // A tied game, or one of fewer than nine innings, counts as not yet played, so the check
        // keeps returning false.
        if (game.finalHomeTeamScore == game.finalVisitorTeamScore || game.getInningsCount() < 9) return false;
      }
      // The day must hold seven games, all of them final.
      return games.size() == 7;
    };
    UserDriver.waitFor(savedResults);
    assertTrue(savedResults.call());

    // The team page shows the next game
    GameScore next = season.getTodayTeamGameScore(teamId);
    // The next game must be a different game from the one played.
    assertNotEquals(playedId, next.getId());
    assertEquals(season.getTeamById(next.homeTeamId).getTeamCompleteName(main.get()), text(main.get(), R.id.nextGameHomeTeamName));
    assertEquals(season.getTeamById(next.visitorTeamId).getTeamCompleteName(main.get()), text(main.get(), R.id.nextGameAwayTeamName));

    // The standings count every game played so far, the user's one game among them
    int games = 0;
    // Counts the games on each day before the current one; each game gives one win and one loss,
    // so the summed wins and the summed losses must both equal this count: one day of seven games
    // gives 7 and 7.
    for (int day = 0; day < season.getCurrentDay(); day++) games += season.getGameDay(day).getListGameScores().size();
    BottomNavigationView bottomBar = main.get().findViewById(R.id.bottomBar);
    click(bottomBar.findViewById(R.id.menu_season));
    int wins = 0;
    int losses = 0;
    String userTeam = season.getTeamById(teamId).getTeamCompleteName(main.get());
    for (View row : rows(fragmentView(main.get().getSupportFragmentManager(), StandingsFragment.class).findViewById(R.id.recyclerView))) {
      if (row.findViewById(R.id.teamWins) == null) continue; // a conference's title
      wins += number(row, R.id.teamWins);
      losses += number(row, R.id.teamLoses);
      if (text(row, R.id.teamName).equals(userTeam)) {
        // After one day the user's team has played exactly one game.
        assertEquals(1, number(row, R.id.teamWins) + number(row, R.id.teamLoses));
      }
    }
    assertEquals(games, wins);
    assertEquals(games, losses);

    // Today's game header, opened by its Intent, shows the next game's teams
    GameInitActivity header = Robolectric.buildActivity(GameInitActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), GameInitActivity.class)).setup().get();
    assertEquals(season.getTeamById(next.homeTeamId).getTeamCompleteName(header), text(header, R.id.homeTeamLabel));
    assertEquals(season.getTeamById(next.visitorTeamId).getTeamCompleteName(header), text(header, R.id.awayTeamLabel));
    assertEquals(View.GONE, header.findViewById(R.id.homeTeamScore).getVisibility());
  }

  @Test
  public void personaHeadlineOpensTheGamesArticle() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    String playedId = playedScore(UserDriver.playGame(main.get())).getId();
    UserDriver.finishDay(main);

    // The persona page, next to the team page: the headline has a read button
    ((ViewPager) main.get().findViewById(R.id.pager)).setCurrentItem(1);
    // idle lets the pager create the persona fragment before its view is searched.
    UserDriver.idle();
    View headline = null;
    for (View row : rows(fragmentView(main.get().getSupportFragmentManager(), TeamPersonaFragment.class).findViewById(R.id.recyclerView))) {
      // The first row with a visible read button is taken as the headline.
      if (headline == null && row.findViewById(R.id.personaReadButton).getVisibility() == View.VISIBLE) headline = row;
    }
    // Drained so that the next started activity is the one the headline opens.
    UserDriver.drainStartedActivities();
    click(headline);
    Intent story = nextStartedActivity();
    assertEquals(BillyActivity.class.getName(), story.getComponent().getClassName());
    assertEquals(playedId, story.getStringExtra(BillyActivity.INTENT_GAMESCORE_ID));
    BillyActivity billy = Robolectric.buildActivity(BillyActivity.class, story).setup().get();
    assertEquals(text(headline, R.id.personaMessage), text(billy, R.id.articleTitle));
  }

  /** The game that the game score screen shows, as the season holds it. */
  private static GameScore playedScore(GameScoreActivity details) {
    Intent intent = details.getIntent();
    // The day id picks the game day, then the game score id picks the game inside it.
    return DataContainer.INSTANCE.getSeason().getGameDayById(intent.getStringExtra(GameScoreActivity.INTENT_GAMEDAY_ID))
        .getGameScoreById(intent.getStringExtra(GameScoreActivity.INTENT_GAMESCORE_ID));
  }

  private static BoxScoreActivity openBoxScore(GameFactsView facts) {
    // Drained so that nextStartedActivity returns the box score's intent and not an earlier one.
    UserDriver.drainStartedActivities();
    click(facts.findViewById(R.id.boxscoreButton));
    Intent intent = nextStartedActivity();
    assertEquals(BoxScoreActivity.class.getName(), intent.getComponent().getClassName());
    BoxScoreActivity boxScore = Robolectric.buildActivity(BoxScoreActivity.class, intent).setup().get();
    // idle lets the pager create its pages before batterPages looks among its children.
    UserDriver.idle();
    return boxScore;
  }

  /** The batters' lists of the box score's pages, the home team's first. */
  private static RecyclerView[] batterPages(BoxScoreActivity boxScore) {
    ViewPager pager = boxScore.findViewById(R.id.pager);
    List<RecyclerView> pages = new ArrayList<>();
    for (int i = 0; i < pager.getChildCount(); i++) {
      // Pages are found among the pager's children by type; only BoxScoreView children count,
      // taken in child order.
      if (pager.getChildAt(i) instanceof BoxScoreView) pages.add(pager.getChildAt(i).findViewById(R.id.recyclerView));
    }
    // Both teams' pages must exist; otherwise the callers' page indexes 0 and 1 would not both be
    // filled.
    assertEquals(2, pages.size());
    return pages.toArray(new RecyclerView[2]);
  }

  /** Every row of a list, laid out on a screen tall enough to hold them all. */
  private static View[] rows(View list) {
    RecyclerView recyclerView = (RecyclerView) list;
    // An exact size of 1080 by 100000 pixels makes the RecyclerView lay out every item at once, so
    // its children match the adapter's count, checked below; on a screen of normal height, rows
    // off-screen would not exist as children.
    recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
    recyclerView.layout(0, 0, 1080, 100000);
    View[] rows = new View[recyclerView.getChildCount()];
    for (int i = 0; i < rows.length; i++) rows[i] = recyclerView.getChildAt(i);
    assertEquals(recyclerView.getAdapter().getItemCount(), rows.length);
    return rows;
  }

  /** The view of the shown fragment of that type, inside the launcher's fragments. */
  private static View fragmentView(FragmentManager manager, Class<? extends Fragment> type) {
    for (Fragment fragment : manager.getFragments()) {
      // Takes the first fragment of the type that has a view; fragments whose views are not
      // created yet are passed over.
      if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
      // Searches nested fragments depth first, since the wanted page can sit inside a fragment's
      // child manager.
      View inside = fragmentView(fragment.getChildFragmentManager(), type);
      if (inside != null) return inside;
    }
    return null;
  }

  private static String text(Activity screen, int id) {
    // Searches the whole window from its decor view, so any view on the screen can be read.
    return text(screen.getWindow().getDecorView(), id);
  }

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  private static int number(View parent, int id) {
    // Parses the label as an int; a label with any other text throws NumberFormatException.
    return Integer.parseInt(text(parent, id));
  }
}
