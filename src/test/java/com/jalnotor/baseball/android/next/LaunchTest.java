/*
 * Drives the app's first start through Robolectric as a user would. With no player, the launcher
 * sends the user to WelcomeActivity and finishes itself. A team created from Welcome becomes the
 * saved player's team, and a later launcher then stays open on that team's screen. Each test
 * clears the in-memory player first, so any player the launcher finds must come from storage.
 * Results pass between the built activities through the shadows' receiveResult, not through a real
 * activity stack.
 */
package com.jalnotor.baseball.android.next;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.activities.CreateTeamActivity;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.activities.WelcomeActivity;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user makes it: the manifest's launcher, the welcome screen, the team creation,
 * then the launcher again with the saved player.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Before
  public void noSavedGame() {
    // DataContainer outlives a test in this JVM; a new install has no player in memory either
    DataContainer.INSTANCE.setPlayer(null);
  }

  @Test
  public void launcherSendsANewUserToWelcome() {
    // With no player in memory and none saved, the launcher is expected to start Welcome and
    // finish itself, which the next lines check.
    Activity launcher = launch();

    Intent next = shadowOf(launcher).getNextStartedActivity();
    assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(launcher.isFinishing());
  }

  @Test
  public void createdTeamIsSavedAndTheLauncherShowsItsTeamScreen() throws Exception {
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    // A tap anywhere on the welcome root opens team creation, started for a result so that Welcome
    // can react when it ends.
    welcome.findViewById(R.id.layoutRoot).performClick();
    ShadowActivity.IntentForResult createTeam = shadowOf(welcome).getNextStartedActivityForResult();
    assertEquals(CreateTeamActivity.class.getName(), createTeam.intent.getComponent().getClassName());

    CreateTeamActivity creation = Robolectric.buildActivity(CreateTeamActivity.class, createTeam.intent).setup().get();
    // validateTeam fills in the city and name and confirms; the returned team's id must become the
    // player's team id, showing that creation stored the player.
    BaseballTeam team = UserDriver.validateTeam(creation, "Glenwood", "Comets");
    assertEquals(Activity.RESULT_OK, shadowOf(creation).getResultCode());
    assertEquals(team.getId(), DataContainer.INSTANCE.getPlayer().getPlayerTeamId());

    // Hands Welcome the creation's OK result by hand, since the activities are built one by one;
    // Welcome answers by starting MainActivity.
    shadowOf(welcome).receiveResult(createTeam.intent, Activity.RESULT_OK, null);
    Intent main = shadowOf(welcome).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

    // The saved player is read back from storage, as on the next start of the app
    DataContainer.INSTANCE.setPlayer(null);
    Activity launcher = launch();
    // A saved player keeps the launcher open instead of redirecting; the team name view may not
    // exist until loading ends, hence the wait before reading it.
    assertTrue(!launcher.isFinishing());
    UserDriver.waitFor(() -> launcher.findViewById(R.id.teamName) != null);
    TextView teamName = launcher.findViewById(R.id.teamName);
    assertNotNull(teamName);
    assertTrue(teamName.getText().toString().contains(team.getName()));
  }

  /**
   * Builds the launcher through UserDriver's shared launch path and returns the activity itself.
   */
  private static Activity launch() {
    return UserDriver.launch().get();
  }
}
