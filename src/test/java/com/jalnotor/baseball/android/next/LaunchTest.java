package com.jalnotor.baseball.android.next;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;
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
    Activity launcher = launch();

    Intent next = shadowOf(launcher).getNextStartedActivity();
    assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(launcher.isFinishing());
  }

  @Test
  public void createdTeamIsSavedAndTheLauncherShowsItsTeamScreen() throws Exception {
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    welcome.findViewById(R.id.layoutRoot).performClick();
    ShadowActivity.IntentForResult createTeam = shadowOf(welcome).getNextStartedActivityForResult();
    assertEquals(CreateTeamActivity.class.getName(), createTeam.intent.getComponent().getClassName());

    CreateTeamActivity creation = Robolectric.buildActivity(CreateTeamActivity.class, createTeam.intent).setup().get();
    ((TextView) creation.findViewById(R.id.cityField)).setText("Glenwood");
    ((TextView) creation.findViewById(R.id.teamNameField)).setText("Comets");
    ((ViewPager) creation.findViewById(R.id.viewPager)).setCurrentItem(2, false);
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) creation.findViewById(R.id.coachNameField)).setText("Casey");
    creation.findViewById(R.id.validateButton).performClick();

    assertTrue(creation.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(creation).getResultCode());
    BaseballTeam team = (BaseballTeam) DataContainer.INSTANCE.getTempTeam();
    assertEquals(team.getId(), DataContainer.INSTANCE.getPlayer().getPlayerTeamId());

    shadowOf(welcome).receiveResult(createTeam.intent, Activity.RESULT_OK, null);
    Intent main = shadowOf(welcome).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

    // The saved player is read back from storage, as on the next start of the app
    DataContainer.INSTANCE.setPlayer(null);
    Activity launcher = launch();
    assertTrue(!launcher.isFinishing());
    waitFor(() -> launcher.findViewById(R.id.teamName) != null);
    TextView teamName = launcher.findViewById(R.id.teamName);
    assertNotNull(teamName);
    assertTrue(teamName.getText().toString().contains(team.getName()));
  }

  private static Activity launch() {
    android.app.Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
  }

  /** The league is generated on a background thread; its result comes back on the main thread. */
  static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
    for (int i = 0; i < 200 && !condition.call(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
