package com.jalnotor.baseball.android.next;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.MenuView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.activities.CreateTeamActivity;
import com.jalnotor.baseball.android.next.activities.GameActivity;
import com.jalnotor.baseball.android.next.activities.GameScoreActivity;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.activities.TutorialActivity;
import com.jalnotor.baseball.android.next.activities.WelcomeActivity;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;

import io.paperdb.Paper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does, for the job tests: a fresh install, a team created through
 * Welcome and CreateTeam, the launcher with its league, games played from the team page.
 */
public final class UserDriver {

  private UserDriver() {
  }

  /** A new install: nothing saved on disk, nothing cached by the app-wide holder of this JVM. */
  public static void freshInstall() throws Exception {
    Paper.book().destroy();
    for (Field field : DataContainer.class.getDeclaredFields()) {
      int modifiers = field.getModifiers();
      if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()
          && field.getType() != int[].class && !field.getName().equals("gson")) {
        field.setAccessible(true);
        field.set(DataContainer.INSTANCE, null);
      }
    }
    drainStartedActivities();
  }

  /** Welcome, then CreateTeam's three pages as LaunchTest fills them; returns the finished creation. */
  public static CreateTeamActivity openCreateTeam() {
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    click(welcome.findViewById(R.id.layoutRoot));
    Intent intent = shadowOf(welcome).getNextStartedActivityForResult().intent;
    assertEquals(CreateTeamActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(CreateTeamActivity.class, intent).setup().get();
  }

  /** Fills the name and city, goes to the last page, names the coach and validates. */
  public static BaseballTeam validateTeam(CreateTeamActivity creation, String city, String name) {
    if (city != null) ((TextView) creation.findViewById(R.id.cityField)).setText(city);
    if (name != null) ((TextView) creation.findViewById(R.id.teamNameField)).setText(name);
    ((ViewPager) creation.findViewById(R.id.viewPager)).setCurrentItem(2, false);
    idle();
    ((EditText) creation.findViewById(R.id.coachNameField)).setText("Casey");
    click(creation.findViewById(R.id.validateButton));
    assertTrue(creation.isFinishing());
    return (BaseballTeam) DataContainer.INSTANCE.getTempTeam();
  }

  /** The user's team as CreateTeamActivity builds it from the pages that validateTeam fills. */
  public static BaseballTeam createdTeam() {
    BaseballTeam team = new BaseballTeam("Glenwood", "Comets", "#1A237E");
    team.setConference(1);
    team.setLogo(3);
    team.setCoachName("Casey");
    return team;
  }

  /** A new user's team, then the launcher with the league generated and the tutorial left. */
  public static ActivityController<MainActivity> newGame() throws Exception {
    freshInstall();
    validateTeam(openCreateTeam(), "Glenwood", "Comets");
    drainStartedActivities();
    ActivityController<MainActivity> main = launch();
    waitFor(() -> DataContainer.INSTANCE.getSeason() != null && main.get().findViewById(R.id.playButton) != null);
    assertEquals(TutorialActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    waitForUserGame();
    return main;
  }

  /** The launcher, as the home screen's icon starts it. */
  public static ActivityController<MainActivity> launch() {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    return Robolectric.buildActivity(MainActivity.class, launch).setup();
  }

  /**
   * The team page's play button, the game pitch by pitch as GameActivity's timer plays it, then
   * the game score screen that the game's end opens.
   */
  public static GameScoreActivity playGame(Activity main) throws Exception {
    drainStartedActivities();
    click(main.findViewById(R.id.playButton));
    Intent intent = nextStartedActivity();
    assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
    ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
    // the test plays the timer's pitches itself, one after the other (its first comes after 625 ms)
    Method clearTimer = GameActivity.class.getDeclaredMethod("clearGameTimer");
    clearTimer.setAccessible(true);
    clearTimer.invoke(game.get());
    Method turn = GameActivity.class.getDeclaredMethod("playCurrentTurn");
    turn.setAccessible(true);
    for (int pitch = 0; pitch < 5000 && !game.get().isFinishing(); pitch++) {
      turn.invoke(game.get());
      idle();
    }
    assertTrue(game.get().isFinishing());
    game.pause().stop().destroy();
    Intent score = nextStartedActivity();
    assertEquals(GameScoreActivity.class.getName(), score.getComponent().getClassName());
    return Robolectric.buildActivity(GameScoreActivity.class, score).setup().get();
  }

  /** Back on the launcher: its day is finished in the background; waits for the next day. */
  public static void finishDay(ActivityController<MainActivity> main) throws Exception {
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    int day = season.getCurrentDay();
    main.pause().resume();
    waitFor(() -> season.getCurrentDay() > day && !season.getHasToFinishDay());
    waitForUserGame();
  }

  /** Rest days are finished on their own; waits for a day with the user's game, saved and shown. */
  static void waitForUserGame() throws Exception {
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    waitFor(() -> season.isSeasonComplete()
        || season.getTodayTeamGameScore(DataContainer.INSTANCE.getPlayerTeamId()) != null);
    settle(1500); // the day's save, the pages' refresh and the loading screen's hide
  }

  public static void click(View view) {
    assertNotNull(view);
    assertTrue(view.performClick());
    idle();
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static Intent nextStartedActivity() {
    idle();
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  public static void drainStartedActivities() {
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
      // started intents are kept app-wide
    }
  }

  public static void settle(long millis) throws Exception {
    for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
      Thread.sleep(50);
      idle();
    }
  }

  /** Work done in the background comes back on the main thread. */
  public static void waitFor(Callable<Boolean> condition) throws Exception {
    for (int i = 0; i < 200 && !condition.call(); i++) {
      Thread.sleep(50);
      idle();
    }
  }

  /** The drawer's row of a menu item, as the user taps it. */
  public static View drawerItem(Activity main, int itemId) {
    return itemView(main.findViewById(R.id.navigationView), itemId);
  }

  private static View itemView(View view, int itemId) {
    if (view instanceof MenuView.ItemView && ((MenuView.ItemView) view).getItemData() != null
        && ((MenuView.ItemView) view).getItemData().getItemId() == itemId) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = itemView(((ViewGroup) view).getChildAt(i), itemId);
      if (found != null) return found;
    }
    return null;
  }

  /** The season as the app's next start reads it from storage, once the background saves are written. */
  public static BaseballSeason savedSeason() throws Exception {
    ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
    // idle twice in a row: a task just taken from the queue is not counted as active yet
    for (int quiet = 0, wait = 0; quiet < 2 && wait < 200; wait++) {
      settle(50);
      quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
    }
    return Paper.book().read("PREFS_SEASON");
  }
}
