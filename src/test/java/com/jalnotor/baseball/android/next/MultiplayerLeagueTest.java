/*
 * Exercises the multiplayer league screens against the server that GameServerStandIn.start runs on
 * this machine. Before each test, NetworkManager's host setting is pointed at that server, a new
 * single-player game is created and the drawer's multiplayer page is opened. signIn walks the
 * dashboard message, the onboarding's sign-in and the result handed back to MainActivity. The
 * tests then build the division, titles and team details screens from the intents those steps
 * start. User data is read from the Realm each multiplayer screen holds, through RealmGuardian,
 * while find and record pull rows and numbers out of the shown lists.
 */
package com.jalnotor.baseball.android.next;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.activities.AbstractMpActivity;
import com.jalnotor.baseball.android.next.activities.BoxScoreActivity;
import com.jalnotor.baseball.android.next.activities.GameScoreActivity;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.activities.MpOnBoardingActivity;
import com.jalnotor.baseball.android.next.activities.MpTeamDetailsActivity;
import com.jalnotor.baseball.android.next.activities.MultiplayerDivisionActivity;
import com.jalnotor.baseball.android.next.activities.MultiplayerProfileTitlesActivity;
import com.jalnotor.baseball.android.next.api.ruth.NetworkManager;
import com.jalnotor.baseball.android.next.fragments.MultiplayerScoreboardFragment;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;

import gameserver.GameServerStandIn;
import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The multiplayer league from the drawer, against the stand-in game server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerLeagueTest {

  /**
   * The main screen created in gameServer for each test; signIn and openTitles start their screens
   * from it.
   */
  private MainActivity main;

  @Before
  public void gameServer() throws Exception {
    // The host is given as a system property and set before the game or any multiplayer screen is
    // created.
    System.setProperty(NetworkManager.HOST_SETTING, GameServerStandIn.start(RuntimeEnvironment.getApplication()));
    main = UserDriver.newGame().get();
    NavigationView drawer = main.findViewById(R.id.navigationView);
    // Selects the multiplayer drawer item by id, as a tap would; idle then lets the page settle
    // before a test reads its message.
    drawer.getMenu().performIdentifierAction(R.id.menu_multiplayer, 0);
    UserDriver.idle();
  }

  @Test
  public void signInFromTheDrawerOpensTheDivisionStandingsAndScores() throws Exception {
    signIn();
    // The session in DataContainer is where signedIn later reads the user's id.
    assertNotNull(DataContainer.INSTANCE.getCurrentUserSession());

    // The division screen is built from the intent that main started once it received the
    // onboarding's result at the end of signIn.
    MultiplayerDivisionActivity division = Robolectric.buildActivity(MultiplayerDivisionActivity.class,
        UserDriver.nextStartedActivity()).setup().get();
    RealmRuthUser user = signedIn(division);
    RecyclerView standings = division.findViewById(R.id.recyclerView);
    UserDriver.waitFor(() -> find(standings, user.getTeamName()) != null);
    assertEquals(1 + 4, standings.getAdapter().getItemCount()); // the header, the user and three rivals
    // each row's games behind the leader, the first row under the header
    int[] leader = record(standings.getChildAt(1));
    // Starts at 1 to skip the header row, so the leader's own row is also checked and must show
    // 0.0.
    for (int i = 1; i < standings.getChildCount(); i++) {
      int[] team = record(standings.getChildAt(i));
      // Games behind is half the win gap plus the loss gap to the leader: a leader at 3-0 and a
      // team at 1-2 give ((3 - 1) + (2 - 0)) / 2.0 = 2.0, shown as "2.0". Locale.US keeps the
      // decimal separator a dot whatever the JVM's default locale.
      assertEquals(String.format(Locale.US, "%.1f", ((leader[0] - team[0]) + (team[1] - leader[1])) / 2.0),
          ((TextView) standings.getChildAt(i).findViewById(R.id.teamGb)).getText().toString());
    }
    UserDriver.drainStartedActivities();
    // Tapping the user's own row must open that user's team details, keyed by the user id.
    UserDriver.click(find(standings, user.getTeamName()));
    Intent team = UserDriver.nextStartedActivity();
    assertEquals(MpTeamDetailsActivity.class.getName(), team.getComponent().getClassName());
    assertEquals(user.getId(), team.getStringExtra(MpTeamDetailsActivity.INTENT_USER_ID));

    // the scoreboard: the user's first game, its score, then its box score, both from the server
    ((ViewPager) division.findViewById(R.id.pager)).setCurrentItem(1, false);
    UserDriver.idle();
    // Stays null unless a scoreboard fragment without arguments is found; when several match, the
    // last one in the manager's list is kept.
    RecyclerView scoreboard = null;
    for (Fragment page : division.getSupportFragmentManager().getFragments()) {
      if (page instanceof MultiplayerScoreboardFragment && page.getArguments() == null) {
        scoreboard = page.getView().findViewById(R.id.recyclerView);
      }
    }
    assertEquals(4 * 2, scoreboard.getAdapter().getItemCount()); // three days played and today, two games each
    UserDriver.click(scoreboard.getChildAt(0));
    Intent game = UserDriver.nextStartedActivity();
    // The extra marks the game as a league game for the score screen.
    assertTrue(game.getBooleanExtra(GameScoreActivity.INTENT_MP_LEAGUE, false));
    GameScoreActivity score = Robolectric.buildActivity(GameScoreActivity.class, game).setup().get();
    // The box score button may not exist until the score has loaded, so the test waits for it
    // before clicking.
    UserDriver.waitFor(() -> score.findViewById(R.id.boxscoreButton) != null);
    UserDriver.click(score.findViewById(R.id.boxscoreButton));
    BoxScoreActivity box = Robolectric.buildActivity(BoxScoreActivity.class, UserDriver.nextStartedActivity()).setup().get();
    // The loading layout hides once the box score's data has arrived; only then are the pager's
    // titles read.
    UserDriver.waitFor(() -> box.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
    PagerAdapter teams = ((ViewPager) box.findViewById(R.id.pager)).getAdapter();
    // The user's team may be home or visitor, so both page titles are joined before checking for
    // its name.
    assertTrue((teams.getPageTitle(0) + " / " + teams.getPageTitle(1)).contains(user.getTeamName()));

    // signed in, the message opens the division at once
    UserDriver.click(main.findViewById(R.id.informationMessage));
    Intent again = UserDriver.nextStartedActivity();
    assertEquals(MultiplayerDivisionActivity.class.getName(), again.getComponent().getClassName());

    // after a restart (a new process opens the Realm again), the stored session's division still shows
    division.finish();
    // Realm.init runs again as a new process would, and the same intent builds a fresh division
    // screen, so its standings come from the stored session.
    Realm.init(RuntimeEnvironment.getApplication());
    MultiplayerDivisionActivity restarted = Robolectric.buildActivity(MultiplayerDivisionActivity.class, again).setup().get();
    RecyclerView rows = restarted.findViewById(R.id.recyclerView);
    UserDriver.waitFor(() -> find(rows, user.getTeamName()) != null);
    // The same header plus four teams as before the restart.
    assertEquals(1 + 4, rows.getAdapter().getItemCount());
  }

  @Test
  public void aTitleIsUnlockedWithMoneyThenSetAndShownInTeamDetails() throws Exception {
    MultiplayerProfileTitlesActivity titles = openTitles();
    RealmRuthUser user = signedIn(titles);
    // Money is read before the unlock so that the 250 it costs can be checked against it.
    int money = user.getMoney();

    // The first tap on a title not yet owned buys it; success is reported by a toast, which the
    // next lines wait for.
    UserDriver.click(find(titles.findViewById(R.id.recyclerView), "Ace"));
    UserDriver.waitFor(() -> titles.getString(R.string.mp_profile_titles_unlock_success).equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(titles.getString(R.string.mp_profile_titles_unlock_success), ShadowToast.getTextOfLatestToast());
    // The user object is read again after the unlock: a user holding 1000 before must hold 750
    // after.
    assertEquals(money - 250, user.getMoney());

    // A second tap on the now owned title sets it and closes the screen with RESULT_OK.
    UserDriver.click(find(titles.findViewById(R.id.recyclerView), "Ace"));
    UserDriver.waitFor(titles::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(titles).getResultCode());

    // Team details are opened directly by user id, so the shown coach name must come from the
    // user's stored title.
    Intent details = new Intent(titles, MpTeamDetailsActivity.class).putExtra(MpTeamDetailsActivity.INTENT_USER_ID, user.getId());
    MpTeamDetailsActivity team = Robolectric.buildActivity(MpTeamDetailsActivity.class, details).setup().get();
    UserDriver.waitFor(() -> team.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    assertTrue(((TextView) team.findViewById(R.id.teamCoachName)).getText().toString().endsWith("Ace"));
  }

  @Test
  public void anUnlockCostingMoreThanTheUserHasIsRefused() throws Exception {
    MultiplayerProfileTitlesActivity titles = openTitles();
    RealmRuthUser user = signedIn(titles);
    int money = user.getMoney();

    // Hall of famer is the title expected to cost more than a new user holds; a refusal toast must
    // appear and the money stay as it was.
    UserDriver.click(find(titles.findViewById(R.id.recyclerView), "Hall of famer"));
    UserDriver.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Not enough money"));
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not enough money"));
    assertEquals(money, user.getMoney());
  }

  /** The dashboard's message, the onboarding's sign-in with the stand-in account, back on the dashboard. */
  private void signIn() throws Exception {
    // Drained first so the started-activity checks below see only what this tap starts.
    UserDriver.drainStartedActivities();
    TextView message = main.findViewById(R.id.informationMessage);
    // Before sign-in, the dashboard message shows the league text that invites the user in.
    assertEquals(main.getString(R.string.mp_dashboard_league), message.getText().toString());
    UserDriver.click(message);
    ShadowActivity.IntentForResult onBoardingIntent = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(MpOnBoardingActivity.class.getName(), onBoardingIntent.intent.getComponent().getClassName());

    ActivityController<MpOnBoardingActivity> onBoarding = Robolectric.buildActivity(MpOnBoardingActivity.class, onBoardingIntent.intent).setup();
    UserDriver.click(onBoarding.get().findViewById(R.id.signInButton));
    // The sign-in screen the onboarding starts is answered with OK and its own intent as the data,
    // which the onboarding accepts before finishing.
    Intent signIn = shadowOf(onBoarding.get()).getNextStartedActivityForResult().intent;
    shadowOf(onBoarding.get()).receiveResult(signIn, Activity.RESULT_OK, signIn);
    UserDriver.waitFor(() -> onBoarding.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(onBoarding.get()).getResultCode());
    // The onboarding is taken through its lifecycle to destroyed before main gets its result, as
    // when it really closes.
    onBoarding.pause().stop().destroy();
    // Anything started while finishing is discarded, so the caller's nextStartedActivity reads
    // what main starts after its result.
    UserDriver.drainStartedActivities();
    // Hands main the onboarding's OK result; main answers by starting the division screen that the
    // first test builds.
    shadowOf(main).receiveResult(onBoardingIntent.intent, Activity.RESULT_OK, null);
  }

  private MultiplayerProfileTitlesActivity openTitles() throws Exception {
    signIn();
    UserDriver.drainStartedActivities();
    // A long press on the signed-in message opens the titles screen; performLongClick returns true
    // only when a listener handled the press.
    assertTrue(main.findViewById(R.id.informationMessage).performLongClick());
    ShadowActivity.IntentForResult titlesIntent = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(MultiplayerProfileTitlesActivity.class.getName(), titlesIntent.intent.getComponent().getClassName());
    MultiplayerProfileTitlesActivity titles = Robolectric.buildActivity(MultiplayerProfileTitlesActivity.class, titlesIntent.intent).setup().get();
    // The Hall of famer row is waited for as a sign that the titles list has loaded before a test
    // taps a row.
    UserDriver.waitFor(() -> find(titles.findViewById(R.id.recyclerView), "Hall of famer") != null);
    return titles;
  }

  /** The signed-in user as the screen's Realm holds it. */
  private static RealmRuthUser signedIn(AbstractMpActivity screen) {
    // Each screen holds its own Realm, so the user is looked up in that Realm by the session's id.
    return RealmGuardian.getUserById(screen.getRealm(), DataContainer.INSTANCE.getCurrentUserSession().getId());
  }

  /** A standings row's wins and losses. */
  private static int[] record(View row) {
    // Parses the wins and losses labels: a row showing 5 and 3 gives {5, 3}; a label that is not a
    // number throws NumberFormatException.
    return new int[] {Integer.parseInt(((TextView) row.findViewById(R.id.teamWins)).getText().toString()),
        Integer.parseInt(((TextView) row.findViewById(R.id.teamLoses)).getText().toString())};
  }

  /** The shown row (or view) holding a text view with this text. */
  private static View find(View view, String text) {
    // Matches the whole text exactly, not a part of it.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View child = ((ViewGroup) view).getChildAt(i);
        if (find(child, text) != null) {
          // Inside a RecyclerView the matching child itself is returned, so a click lands on the
          // whole row; in any other group the search goes on down to the TextView.
          return view instanceof RecyclerView ? child : find(child, text);
        }
      }
    }
    // Null when no view holds the text, which is what the waits poll on.
    return null;
  }
}
