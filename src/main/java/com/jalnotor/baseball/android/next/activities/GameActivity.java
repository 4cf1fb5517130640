/*
 * Runs the player's game for the current season day and presents it pitch by pitch. onCreate finds
 * today's score entry for the player's team and either resumes the saved game or starts and saves
 * a new one. It then shows the game in a RecyclerView whose scroll fades in the action bar.
 * Between onStart and onStop a Timer posts one pitch to the UI thread every 1000 or 1250 ms; each
 * pitch advances and saves the game, refreshes the list and, once the game ends, runs the closing
 * sequence. That sequence updates the season, achievements, messages and money, then opens the
 * score details.
 */
package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.GameAdapter;
import com.jalnotor.baseball.android.next.game.billy.BaseballBillyEngine;
import com.jalnotor.baseball.android.next.game.persona.BaseballPersonaEngine;
import com.jalnotor.baseball.android.next.models.BaseballGame;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GameAnalytics;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends SportsActivity {
  /**
   * Delays in milliseconds between pitches; the fast one is used when the fast-game preference is
   * on.
   */
  private static final int GAMELOOP_INTERVAL = 1250;
  private static final int GAMELOOP_INTERVAL_FAST = 1000;

  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  private BaseballSeason currentSeason;
  private BaseballGame currentGame;
  private GameScore gameScore;
  private BaseballPersonaEngine personaEngine;
  private GameAdapter adapter;
  private int currentTurnInning;
  private Timer gameTimer;
  /**
   * Read once in onCreate and used only when onStart creates the timer, so a changed preference
   * applies from the next start.
   */
  private boolean isFastGame = false;
  /**
   * Set by callToBullpen and consumed at the start of the next pitch, so the pitching change
   * happens before that pitch is played.
   */
  private boolean hasPlayerAskedForBullpen = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    enableTranslucentStatusBar();
    super.onCreate(savedInstanceState);
    initActionBar("");
    currentSeason = DataContainer.INSTANCE.getSeason();
    gameScore = currentSeason.getTodayTeamGameScore(DataContainer.INSTANCE.getPlayer().getPlayerTeamId());
    // With no game today for the player's team the activity closes; calling finish in onCreate
    // skips onStart, so the later uses of currentGame are never reached.
    if (gameScore == null) {
      finish();
      return;
    }
    personaEngine = (BaseballPersonaEngine) DataContainer.INSTANCE.getPersonaEngine(this);
    currentGame = DataContainer.INSTANCE.getCurrentGame();
    // A game saved in the container is resumed from its last saved pitch; only when none is stored
    // is a new one created.
    if (currentGame == null) {
      currentGame = startNewGame();
    }
    mActionBarBackgroundDrawable = initCustomTransparentActionBar(currentGame.getHomeTeam().getColorAsInt());
    // Records the inning shown at the last refresh so that playCurrentTurn can detect when a new
    // inning has begun.
    currentTurnInning = currentGame.getCurrentInning();

    // A grid with one span lays items out as a single vertical column.
    GridLayoutManager llm = new GridLayoutManager(this, 1);
    recyclerView.setLayoutManager(llm);
    adapter = new GameAdapter(currentGame);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The total vertical offset from the top of the list, not the per-event delta, drives the
        // action bar fade.
        onScrollChanged(recyclerView.computeVerticalScrollOffset());
      }
    });
    isFastGame = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.pref_fast_game), false);
  }


  @Override
  protected void onStart() {
    super.onStart();
    // A game that is already finished is closed right away
    if (currentGame.isFinished()) {
      closingGame();
    } else {
      // The timer starts here and is cleared in onStop, so pitches are only played while the
      // activity is visible.
      initGameTimer();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (gameTimer != null)
      try {
        clearGameTimer();
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_game;
  }

  private BaseballGame startNewGame() {
    sendEvent("EVENT_GAME_START");
    BaseballTeam homeTeam = currentSeason.getTeamById(gameScore.homeTeamId);
    BaseballTeam visitorTeam = currentSeason.getTeamById(gameScore.visitorTeamId);
    BaseballGame newGame = new BaseballGame(homeTeam, visitorTeam);
    // Easy mode applies only when the player has exactly one season and the season is on day 0.
    if (DataContainer.INSTANCE.getPlayer().getSeasonsCount() == 1 && currentSeason.getCurrentDay() == 0) {
      newGame.setEasyMode(true);
      newGame.setUserTeamId(DataContainer.INSTANCE.getPlayerTeamId());
    }
    // The new game is saved before the opening persona message is added, so a restart resumes it
    // instead of starting another one.
    DataContainer.INSTANCE.saveCurrentGame(newGame);

    addNewGamePersonaMessage(newGame, gameScore);
    return newGame;
  }

  /**
   * Runs on the UI thread, posted by the timer. The game model is advanced and saved here, and the
   * adapter work is posted after it.
   */
  private void playCurrentTurn() {
    // The requested bullpen change is applied once and the flag is reset, so further pitches do
    // not repeat it.
    if (hasPlayerAskedForBullpen) {
      currentGame.coachCallsForBullpen(DataContainer.INSTANCE.getPlayerTeamId());
      hasPlayerAskedForBullpen = false;
    }

    // Result 5 is a home run
    if (currentGame.playNextPitch(this, gameScore, personaEngine) == 5) {
      DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_home_run), true);
    }
    // Saving after each pitch lets a stopped and restarted activity continue from exactly this
    // pitch.
    DataContainer.INSTANCE.saveCurrentGame(currentGame);

    // This method already runs on the UI thread, so runOnUiThread executes the block immediately
    // rather than queuing it.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        adapter.notifyDataSetChanged();
        // Compares the inning with the one recorded after the previous pitch; a change from 3 to 4
        // signals one insertion at position 2, and the update below prevents signalling it again.
        if (currentTurnInning != currentGame.getCurrentInning()) {
          adapter.notifyItemInserted(2);
        }
        currentTurnInning = currentGame.getCurrentInning();
        if (currentGame.isFinished()) {
          lockCurrentOrientation();
          closingGame();
        }
      }
    });
  }

  private void closingGame() {
    // The timer is stopped first so no further pitches are scheduled; pitches already queued are
    // dropped by the null check in the timer's runnable.
    clearGameTimer();
    unlockAchievements();
    // The final score is built from the finished game and is used by both the messages and the
    // season update below.
    GameScore finalGameScoreLocal = new GameScore();
    finalGameScoreLocal.initFromGame(currentGame);

    String playerTeamId = DataContainer.INSTANCE.getPlayerTeamId();
    BaseballTeam playerTeam = currentSeason.getTeamById(playerTeamId);

    addPersonaMessages(finalGameScoreLocal);
    addBillyArticle(finalGameScoreLocal);

    // Teams and the day's score are updated before prepareToFinishDay, and the season is saved
    // only after all three calls.
    currentSeason.updateTeamsFromGame(currentGame, playerTeam.getId(), playerTeam.getCoachingStyle());
    currentSeason.updateGameScoreForTeamAndDay(finalGameScoreLocal);
    currentSeason.prepareToFinishDay();

    // get money!
    boolean won = currentGame.getWinnerTeam().getId().equals(playerTeamId);
    // The amount depends on whether the player's team is the winner; it is truncated to an int
    // only for the analytics call.
    double moneyReceived = currentSeason.getMoneyGetAfterGame(currentGame, won);
    sendMoneySource((int) moneyReceived);

    sendEvent("EVENT_GAME_GAME_END");
    
    // Reports the day as Complete when the player's team won and Fail otherwise, labelled for
    // example "Day 12" from the current day number.
    GameAnalytics.addProgressionEventWithProgressionStatus(currentGame.getWinnerTeam().getId().equals(playerTeamId)
        ? GAProgressionStatus.Complete : GAProgressionStatus.Fail, "Day " + currentSeason.getCurrentDay());

    DataContainer.INSTANCE.saveSeason(currentSeason);
    // Clearing the saved game keeps a later onCreate from resuming this finished game.
    DataContainer.INSTANCE.saveCurrentGame(null);

    // Opens the details using the score entry for today that updateGameScoreForTeamAndDay has just
    // written, together with the money earned.
    seeGamescoreDetails(currentSeason.getCurrentGameDay(),
        currentSeason.getCurrentGameDay().getGameScoreByTeamId(playerTeamId), moneyReceived);

    finish();
  }

  /**
   * Records the request for the next pitch; calling it several times before that pitch still
   * produces one change, although each call sends its analytics events.
   */
  public void callToBullpen() {
    hasPlayerAskedForBullpen = true;
    UIHelper.toast(this, getString(R.string.game_bullpen_change_confirm));

    // Analytics
    sendEvent("EVENT_GAME_BULLPEN");
    // For a request in inning 7 the event name is "EVENT_GAME_BULLPEN_INNING_7"; Locale.US keeps
    // the digits ASCII.
    sendEvent(String.format(Locale.US, "EVENT_GAME_BULLPEN_INNING_%d", currentGame.getCurrentInning()));
  }

  // ======================================
  // Achievements
  // ======================================

  private void unlockAchievements() {
    // Granted after every finished game regardless of the result.
    DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_its_baseball_time));

    BaseballTeam playerTeam = currentGame.getPlayerTeam(DataContainer.INSTANCE.getPlayerTeamId());

    // On the Road
    if (currentGame.getVisitorTeam().getId().equals(DataContainer.INSTANCE.getPlayerTeamId())) {
      if (currentGame.getWinnerTeam().getId().equals(currentGame.getVisitorTeam().getId())) {
        DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_on_the_road));
      }
    }

    // Season break
    if (currentSeason.getCurrentDay() == currentSeason.getDaysInSeason() / 2) {
      DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_season_break));
    }

    if (currentGame.getWinnerTeam().getId().equals(DataContainer.INSTANCE.getPlayerTeamId())) {
      // Shutout
      if (currentGame.getLoserScore() == 0) {
        DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_shutout));
      }
      // Ruthian Win
      if (currentGame.getWinnerScore() - currentGame.getLoserScore() >= 15) {
        DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_ruthian_win));
      }
    } else if (currentGame.getWinnerScore() - currentGame.getLoserScore() >= 10) {
      // Lose with panache
      DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_lose_with_panache));
    }

    // Rookie starting pitcher
    BaseballPitcher playerStarter = (BaseballPitcher) playerTeam.getListStarters().get(0);
    if (playerStarter.getPlayerLevel() == 0) {
      DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_we_are_rookies));
    }
    if (getString(R.string.achievement_uid_king).equals(playerStarter.getUniqueId())) {
      DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_the_king));
    } else if (getString(R.string.achievement_uid_angel).equals(playerStarter.getUniqueId())) {
      DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_angel_sign));
    }

    double popularity = playerTeam.getPopularity();
    // Thresholds are nested, so a popularity of 60 unlocks the first two achievements and 100 or
    // more unlocks all three.
    if (popularity >= 10) {
      DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_with_love_from_the_bleachers));
      if (popularity >= 50) {
        DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_celebritys_coming));
        if (popularity >= 100) {
          DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_american_icons));
        }
      }
    }

    if (currentGame.getWinnerTeam().getId().equals(playerTeam.getId())) {
      // The streak must equal "W19" exactly, so this matches only on the game that makes the
      // winning streak reach 19.
      if (currentSeason.getTeamStatsById(playerTeam.getId()).getStreak().equals("W19")) {
        DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_we_might_never_lose_again));
      }
    }

    // Seattle
    if (playerTeam.getCity().equals("Seattle") && playerTeam.getName().equals("Astonishings")) {
      DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_astonishing_and_proud));
    }

    // The collected unlocks are saved once, after every check has run.
    DataContainer.INSTANCE.saveAchievementsToUnlock();
  }

  // ======================================
  // Tools
  // ======================================

  private void initGameTimer() {
    int gameLoopInterval = isFastGame ? GAMELOOP_INTERVAL_FAST : GAMELOOP_INTERVAL;
    gameTimer = new Timer();
    // The task runs on the Timer's background thread and only posts to the UI thread; the first
    // pitch comes after 625 ms whatever the speed, then one pitch every gameLoopInterval.
    gameTimer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // A pitch posted before the timer was cleared is skipped.
            if (gameTimer == null) return;
            // Exceptions are caught so that one failing pitch does not crash the app or stop
            // every later pitch.
            try {
              updateGameLoop();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
      }
    }, GAMELOOP_INTERVAL / 2, gameLoopInterval);
  }

  private void updateGameLoop() {
    playCurrentTurn();
  }

  private void clearGameTimer() {
    if (gameTimer != null) {
      try {
        // cancel stops future runs and purge drops the cancelled task; setting the field to null
        // is what the posted runnable checks to skip late pitches.
        gameTimer.cancel();
        gameTimer.purge();
        gameTimer = null;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The playoff flag and the player's team id are passed so the persona engine can build the
   * messages for this game.
   */
  private void addPersonaMessages(GameScore gameScore) {
    BaseballTeam homeTeam = currentGame.getHomeTeam();
    BaseballTeam visitorTeam = currentGame.getVisitorTeam();
    personaEngine.generateMessagesForGame(
        this, gameScore, homeTeam, visitorTeam,
        currentSeason.isInPlayoffs(), DataContainer.INSTANCE.getPlayerTeamId());
  }

  private void addNewGamePersonaMessage(BaseballGame game, GameScore gameScore) {
    personaEngine.addStartingSummaryForGame(this, game, gameScore, currentSeason.isInPlayoffs());
  }

  private void addBillyArticle(GameScore gameScore) {
    // The container's engine is cast to the baseball type; the article uses a random reporter from
    // the persona engine and the game's winner and loser.
    BaseballBillyEngine billyEngine = (BaseballBillyEngine) DataContainer.INSTANCE.getBillyEngine(this);
    billyEngine.getArticleAboutGame(this, personaEngine.getRandomReporter(), gameScore, currentGame.getWinnerTeam(), currentGame.getLoserTeam());
  }

  private void onScrollChanged(int scroll) {
    // Opacity grows by one step per 1.5 px of scroll and is clamped to 0..255; for example, 300 px
    // gives 200, and from 383 px on it stays at 255.
    int opacity = (int) (scroll / 1.5);
    if (opacity > 255) opacity = 255;
    else if (opacity < 0) opacity = 0;
    setActionBarDrawableOpacity(mActionBarBackgroundDrawable, opacity);
    // The status bar takes the action bar drawable's current colour, so both fade together.
    setStatusBarColor(mActionBarBackgroundDrawable.getColor());
  }
}
