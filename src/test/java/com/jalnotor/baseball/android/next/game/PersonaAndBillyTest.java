package com.jalnotor.baseball.android.next.game;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.UserDriver;
import com.jalnotor.baseball.android.next.activities.BillyActivity;
import com.jalnotor.baseball.android.next.game.billy.BaseballBillyEngine;
import com.jalnotor.baseball.android.next.game.persona.BaseballPersonaEngine;
import com.jalnotor.baseball.android.next.models.BaseballGame;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.realm.PersonaMessage;
import com.jalnotor.cyengine.persona.PersonaCommentator;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Persona messages and Billy articles built from data/persona.json and data/billy.json, as
 * GameActivity and the season write them and as TeamPersonaFragment and BillyActivity read them.
 * Templates are drawn at random, so each test makes many texts.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonaAndBillyTest {

  /**
   * A format argument, an upper-case keyword or the tail of one ("Comets2") left in a text. MVP is
   * a word of the texts, and a count makes a unit ("1 RBI").
   */
  private static final Pattern PLACEHOLDER =
      Pattern.compile("%[a-z]|(?<![0-9] )\\b(?!MVP\\b)[A-Z]{2,}[0-9]?\\b|[a-z]2\\b");

  private Context context;
  private BaseballTeam userTeam;
  private BaseballSeason season;
  private BaseballPersonaEngine personaEngine;
  private Realm realm;

  @Before
  public void createLeague() {
    context = RuntimeEnvironment.getApplication();
    userTeam = UserDriver.createdTeam();
    season = (BaseballSeason) SportsGenerator.createNewSeason(context, DataContainer.INSTANCE, userTeam, null);
    personaEngine = (BaseballPersonaEngine) DataContainer.INSTANCE.getPersonaEngine(context);
    realm = RealmGuardian.getRealm();
  }

  @After
  public void closeRealm() {
    realm.close();
  }

  @Test
  public void playedGameLeavesFilledMessagesAndAnArticle() {
    int games = 0;
    while (games < 10) {
      GameScore dayScore = season.getTodayTeamGameScore(userTeam.getId());
      if (dayScore != null) {
        // Every other game as a playoff game, whose summaries come from the playoff lists
        String scheduledId = dayScore.getId();
        BaseballGame game = playAsGameActivity(dayScore, games % 2 == 1);
        GameScore finalScore = season.getTodayTeamGameScore(userTeam.getId());
        games++;

        // The grid's newest messages: the starting summary, then 3 fan, 3 interview and 3 analyst
        // messages, the starter's line, the end summary and the article's headline
        List<PersonaMessage> listed = RealmGuardian.getPersonnaMessages(realm);
        List<PersonaMessage> ofGame = new ArrayList<>();
        boolean hasStart = false;
        PersonaMessage headline = null;
        for (PersonaMessage message : listed) {
          assertFilled(message.getContent());
          // The biography that TeamPersonaFragment shows for the author id is the author's
          String authorId = message.getAuthorId();
          if (!authorId.equals("f")) assertEquals(message.getAuthor(), authorOf(authorId).name);
          hasStart |= scheduledId.equals(message.getGameScoreId());
          if (finalScore.getId().equals(message.getGameScoreId())) {
            ofGame.add(message);
            if (message.hasBillyArticle()) headline = message;
          }
        }
        assertTrue(hasStart);
        assertEquals(12, ofGame.size());
        assertNotNull(headline);

        // Tapping the headline opens the article, as TeamPersonaFragment does
        String[] article = readArticle(headline.getGameScoreId());
        assertEquals(headline.getContent(), article[0]);
        assertTrue(article[1], article[1].contains(game.getWinnerTeam().getName())
            && article[1].contains(game.getLoserTeam().getName())
            && article[1].contains(game.getHomeTeam().getCity()));
      }
      season.finishCurrentGameDay(context, userTeam.getId());
    }
  }

  @Test
  public void seasonNewsAndTheAllStarArticleAreFilled() {
    // A new league (NextGameFragment), every day's awards, then a trade and a draft pick
    personaEngine.createNewSeasonMessage();
    while (!season.isInPlayoffs()) {
      season.finishCurrentGameDay(context, userTeam.getId());
      season.manageAwardsForPlayers(context);
    }
    BaseballTeam other = season.getListTeams().get(season.getListTeams().get(0) == userTeam ? 1 : 0);
    BaseballBatter batter = (BaseballBatter) userTeam.getListBatters().get(0);
    List<String> acronyms = Arrays.asList(context.getResources().getStringArray(R.array.batter_positions_acronyms));
    for (int i = 0; i < 6; i++) {
      personaEngine.addTradeMessage(context, batter, userTeam, other, other.getListBatters().get(0), 3);
      personaEngine.addDraftMessage(context, realm, batter, userTeam,
          SportsGenerator.getPlayerPositionLabel(context, batter, acronyms));
    }
    shadowOf(getMainLooper()).idle();

    // New season, 17 weeks, 4 months, the all-star message and headline, 3 MVPs, 6 trades, 6 picks
    List<PersonaMessage> messages = realm.where(PersonaMessage.class).findAllSorted("postTime");
    assertEquals(39, messages.size());
    PersonaMessage headline = null;
    for (PersonaMessage message : messages) {
      assertFilled(message.getContent());
      if (message.hasBillyArticle()) headline = message;
    }
    String[] article = readArticle(headline.getGameScoreId());
    assertEquals(headline.getContent(), article[0]);
  }

  /** The end of a game as GameActivity runs it, then the day's end as NextGameFragment does. */
  private BaseballGame playAsGameActivity(GameScore dayScore, boolean isPlayoff) {
    BaseballGame game = new BaseballGame(season.getTeamById(dayScore.homeTeamId), season.getTeamById(dayScore.visitorTeamId));
    personaEngine.addStartingSummaryForGame(context, game, dayScore, isPlayoff);
    while (!game.isFinished()) {
      game.playNextPitch(context, dayScore, personaEngine);
    }
    GameScore finalScore = new GameScore();
    finalScore.initFromGame(game);
    personaEngine.generateMessagesForGame(context, finalScore, game.getHomeTeam(), game.getVisitorTeam(),
        isPlayoff, userTeam.getId());
    ((BaseballBillyEngine) DataContainer.INSTANCE.getBillyEngine(context)).getArticleAboutGame(context,
        personaEngine.getRandomReporter(), finalScore, game.getWinnerTeam(), game.getLoserTeam());
    season.updateTeamsFromGame(game, userTeam.getId(), userTeam.getCoachingStyle());
    season.updateGameScoreForTeamAndDay(finalScore);
    season.prepareToFinishDay();
    shadowOf(getMainLooper()).idle();
    return game;
  }

  /** The title and the text that BillyActivity shows for a game score id. */
  private String[] readArticle(String gameScoreId) {
    Intent intent = new Intent(context, BillyActivity.class).putExtra(BillyActivity.INTENT_GAMESCORE_ID, gameScoreId);
    ActivityController<BillyActivity> controller = Robolectric.buildActivity(BillyActivity.class, intent).setup();
    BillyActivity activity = controller.get();
    String[] article = {
        ((TextView) activity.findViewById(R.id.articleTitle)).getText().toString(),
        ((TextView) activity.findViewById(R.id.articleContent)).getText().toString()};
    controller.pause().stop().destroy();
    assertFilled(article[0]);
    assertFilled(article[1]);
    return article;
  }

  /** The persona of an author id as TeamPersonaFragment finds it ("a" alone is analyst 0). */
  private PersonaCommentator authorOf(String authorId) {
    int id = authorId.length() > 1 ? Integer.parseInt(authorId.substring(1)) : 0;
    if (authorId.startsWith("c")) return personaEngine.getCommentatorById(id);
    if (authorId.startsWith("j")) return personaEngine.getJournalistById(id);
    return personaEngine.getAnalystById(id);
  }

  private static void assertFilled(String text) {
    assertTrue(text, Character.isUpperCase(text.charAt(0)));
    assertFalse(text, PLACEHOLDER.matcher(text).find());
  }
}
