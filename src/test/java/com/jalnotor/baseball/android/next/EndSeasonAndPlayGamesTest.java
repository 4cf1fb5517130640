package com.jalnotor.baseball.android.next;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.activities.WelcomeActivity;
import com.jalnotor.baseball.android.next.activities.ballpark.BallparkActivity;
import com.jalnotor.baseball.android.next.api.social.google.PlayGamesEngine;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.ballpark.Ballpark;
import com.google.android.gms.games.snapshot.Snapshots;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.jalnotor.baseball.android.next.UserDriver.click;
import static com.jalnotor.baseball.android.next.UserDriver.drawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The end of a season (keep the team, or start anew) and the Play Games saved games, from the
 * drawer's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class EndSeasonAndPlayGamesTest {

  @Test
  public void keptTeamStartsSeasonTwoAndALoadedEndedSeasonStartsANewTeam() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    assertEquals("Comets Park", ballparkName(main.get()));
    String teamId = DataContainer.INSTANCE.getPlayerTeamId();
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    // The season and its playoffs played to their end, as the day loop finishes each day
    while (!season.isSeasonComplete()) {
      season.finishCurrentGameDay(RuntimeEnvironment.getApplication(), teamId);
    }
    DataContainer.INSTANCE.saveCurrentSeason();
    click(drawerItem(main.get(), R.id.menu_play_games));
    click(main.get().findViewById(R.id.enablePlayGamesButton));
    pickSavedGame(main.get(), R.id.saveGameButton);

    // The next game's page is the end of the season; keeping the team starts season two
    click(main.get().findViewById(R.id.menu_next_game));
    double money = season.getTeamById(teamId).getTeamMoney();
    int lastDay = season.getCurrentDay();
    click(main.get().findViewById(R.id.endSeasonKeepTeam));
    UserDriver.waitFor(() -> main.get().findViewById(R.id.playButton) != null);
    assertEquals(2, DataContainer.INSTANCE.getPlayer().getSeasonsCount());
    assertFalse(season.isSeasonComplete());
    assertEquals(money + 120, season.getTeamById(teamId).getTeamMoney(), 0);
    // rest days at the start of season two are finished on their own, up to the user's first game
    UserDriver.waitForUserGame();
    assertTrue(season.getCurrentDay() < lastDay);
    assertEquals(season.getCurrentDay(), Paper.book().<BaseballSeason>read("PREFS_SEASON").getCurrentDay());

    // The ended season loaded back: a new team goes back to Welcome, with nothing left saved
    click(drawerItem(main.get(), R.id.menu_play_games));
    pickSavedGame(main.get(), R.id.loadGameButton);
    assertTrue(DataContainer.INSTANCE.getSeason().isSeasonComplete());
    click(main.get().findViewById(R.id.menu_next_game));
    UserDriver.drainStartedActivities();
    click(main.get().findViewById(R.id.endSeasonNewTeam));
    UserDriver.waitFor(() -> main.get().isFinishing());
    assertEquals(WelcomeActivity.class.getName(), UserDriver.nextStartedActivity().getComponent().getClassName());
    assertNull(DataContainer.INSTANCE.getSeason());
    assertEquals(WelcomeActivity.class.getName(),
        shadowOf(UserDriver.launch().get()).getNextStartedActivity().getComponent().getClassName());

    // The new team gets its own ballpark, not the old team's
    UserDriver.validateTeam(UserDriver.openCreateTeam(), "Myville", "Griffins");
    UserDriver.drainStartedActivities();
    ActivityController<MainActivity> next = UserDriver.launch();
    UserDriver.waitFor(() -> next.get().findViewById(R.id.playButton) != null);
    assertEquals("Griffins Park", ballparkName(next.get()));
    UserDriver.settle(500);
    assertEquals("Griffins Park", Paper.book().<Ballpark>read("PREFS_BALLPARK").getName());
  }

  /** The drawer's Ballpark, and the stadium name that its screen shows. */
  private static String ballparkName(MainActivity main) {
    UserDriver.drainStartedActivities();
    click(drawerItem(main, R.id.menu_ballpark));
    BallparkActivity ballpark = Robolectric.buildActivity(BallparkActivity.class, UserDriver.nextStartedActivity()).setup().get();
    return ((TextView) ballpark.findViewById(R.id.ballparkName)).getText().toString();
  }

  @Test
  public void savedGameIsLoadedBackAfterADayPlayedFromAFreshStart() throws Exception {
    ActivityController<MainActivity> first = UserDriver.newGame();
    click(drawerItem(first.get(), R.id.menu_play_games));
    click(first.get().findViewById(R.id.enablePlayGamesButton));
    first.pause().stop().destroy();

    // The app started again: the team page, then Play Games' save
    ActivityController<MainActivity> main = UserDriver.launch();
    UserDriver.settle(500);
    String money = ((TextView) main.get().findViewById(R.id.moneyLabel)).getText().toString();
    int day = DataContainer.INSTANCE.getSeason().getCurrentDay();
    click(drawerItem(main.get(), R.id.menu_play_games));
    pickSavedGame(main.get(), R.id.saveGameButton);

    click(main.get().findViewById(R.id.menu_next_game));
    UserDriver.playGame(main.get());
    UserDriver.finishDay(main);
    assertTrue(DataContainer.INSTANCE.getSeason().getCurrentDay() > day);

    click(drawerItem(main.get(), R.id.menu_play_games));
    pickSavedGame(main.get(), R.id.loadGameButton);
    assertEquals(day, DataContainer.INSTANCE.getSeason().getCurrentDay());
    assertEquals(day, Paper.book().<BaseballSeason>read("PREFS_SEASON").getCurrentDay());
    click(main.get().findViewById(R.id.menu_next_game));
    UserDriver.settle(500);
    assertEquals(money, ((TextView) main.get().findViewById(R.id.moneyLabel)).getText().toString());
  }

  /**
   * Play Games' save or load button, then its saved-game picker answered as the user answers it:
   * a new save, or the newest saved game to load. Waits for the loading screen to go.
   */
  private static void pickSavedGame(MainActivity main, int button) throws Exception {
    click(main.findViewById(button));
    ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
    assertNotNull("no saved-game picker", picker);
    assertEquals(Snapshots.ACTION_SELECT_SNAPSHOT, picker.intent.getAction());
    Intent picked = new Intent();
    if (button == R.id.saveGameButton) {
      assertEquals(PlayGamesEngine.REQUEST_SAVE_GAME, picker.requestCode);
      picked.putExtra(Snapshots.EXTRA_SNAPSHOT_NEW, true);
    } else {
      assertEquals(PlayGamesEngine.REQUEST_LOAD_GAME, picker.requestCode);
      picked.putExtra(Snapshots.EXTRA_SNAPSHOT_METADATA,
          picker.intent.getParcelableArrayListExtra(Snapshots.EXTRA_SNAPSHOTS_LISTED).get(0));
    }
    shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    View loading = main.findViewById(R.id.loadingScreen);
    assertEquals(View.VISIBLE, loading.getVisibility());
    UserDriver.waitFor(() -> loading.getVisibility() == View.GONE);
    assertEquals(View.GONE, loading.getVisibility());
  }
}
