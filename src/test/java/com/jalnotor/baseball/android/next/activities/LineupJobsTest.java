/*
 * Each test starts a new game through UserDriver, opens the lineup from the team page, and then
 * drives the screens with clicks, touch events and options-menu items. Every screen after the
 * first is built with Robolectric from the intent that the screen before it started. State is
 * shared through DataContainer.INSTANCE: the tests read the user's team from its live season,
 * check changes on those objects, and then check them again on the season that
 * UserDriver.savedSeason reads back from storage. Helpers drain the started intents before an
 * action, so the next started intent is the one that action produced.
 */
package com.jalnotor.baseball.android.next.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.UserDriver;
import com.jalnotor.baseball.android.next.fragments.LineupBattersFragment;
import com.jalnotor.baseball.android.next.fragments.LineupPitchersFragment;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lineup and what its menu and rows open: field positions, team training, player details with
 * the card's training, the minor team and the bootcamp.
 */
@RunWith(RobolectricTestRunner.class)
public class LineupJobsTest {

  @Test
  public void lineupChangesAreSavedAndAFieldPositionIsSet() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballTeam team = userTeam();
    // These references are kept so the reorder can be checked by identity on the live lists, and
    // by id on the saved copy.
    BaseballBatter first = team.getListBatters().get(0);
    BaseballBatter second = team.getListBatters().get(1);
    BaseballPitcher firstStarter = team.getListStarters().get(0);
    BaseballPitcher secondStarter = team.getListStarters().get(1);

    ActivityController<LineupActivity> lineup = openLineup(main.get());
    // Row 0 is dragged just past row 1, which swaps the first two batters in the team's own list,
    // so the same object is now at index 0.
    dragRow(page(lineup.get(), LineupBattersFragment.class, R.id.recyclerView), 0, 1);
    assertSame(second, team.getListBatters().get(0));
    ((ViewPager) lineup.get().findViewById(R.id.pager)).setCurrentItem(1, false);
    UserDriver.idle();
    dragRow(page(lineup.get(), LineupPitchersFragment.class, R.id.recyclerView), 0, 1);
    assertSame(secondStarter, team.getListStarters().get(0));

    // Field positions, from the lineup's menu: the first base goes to a batter who plays elsewhere
    ActivityController<FieldPositionActivity> field = Robolectric.buildActivity(FieldPositionActivity.class, menu(lineup.get(), R.id.action_field)).setup();
    // The current first baseman is the batter who is expected to take over the chosen batter's old
    // position.
    BaseballBatter firstBase = team.getBatterByPosition("1B");
    int chosen = 0;
    while (team.getBattingLineup().get(chosen) == firstBase) chosen++;
    BaseballBatter newFirstBase = team.getBattingLineup().get(chosen);
    // The position is read before the change so it can be compared with the former first baseman's
    // new position.
    String formerPosition = newFirstBase.getCurrentPosition();
    UserDriver.click(field.get().findViewById(R.id.firstBaseFieldLabel));
    // The dialog's list positions are taken to follow the batting lineup, so position chosen picks
    // newFirstBase; the label checked next confirms it.
    chooseInList((AlertDialog) ShadowDialog.getLatestDialog(), chosen);
    assertEquals(newFirstBase.getName(), ((TextView) field.get().findViewById(R.id.firstBasePlayer)).getText().toString());
    assertEquals(formerPosition, firstBase.getCurrentPosition());

    // Leaving the screens saves the season; the next start of the app reads it back
    field.pause().stop();
    lineup.pause().stop();
    // The team is looked up by id because the saved season is made of different objects from the
    // live one.
    BaseballTeam saved = UserDriver.savedSeason().getTeamById(team.getId());
    assertEquals(second.getId(), saved.getListBatters().get(0).getId());
    assertEquals(first.getId(), saved.getListBatters().get(1).getId());
    assertEquals(secondStarter.getId(), saved.getListStarters().get(0).getId());
    assertEquals(firstStarter.getId(), saved.getListStarters().get(1).getId());
    assertEquals("1B", ((BaseballBatter) saved.getPlayerById(newFirstBase.getId())).getCurrentPosition());
  }

  @Test
  public void teamTrainingIsRefusedWhenMoneyIsShortThenPaid() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballTeam team = userTeam();
    ActivityController<LineupActivity> lineup = openLineup(main.get());

    // A new team's 5 cannot pay the batting camp (40): the dialog stays open and nothing changes
    Dialog dialog = openTeamTraining(lineup.get(), 4);
    UserDriver.click(dialog.findViewById(R.id.trainingValidateButton));
    assertEquals(lineup.get().getString(R.string.training_not_enough_money), ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
    // The money is a double, compared exactly with a delta of 0.
    assertEquals(5, team.getTeamMoney(), 0);
    dialog.dismiss();

    // With 100, the camp's 40 leaves exactly 60, which is checked both live and in the saved
    // season.
    team.setTeamMoney(100);
    // The first batter is watched for the camp's effect: one more hit bonus and energy down to 0.
    BaseballBatter batter = team.getListBatters().get(0);
    double bonus = batter.getBonusHits();
    dialog = openTeamTraining(lineup.get(), 4);
    UserDriver.click(dialog.findViewById(R.id.trainingValidateButton));
    assertEquals(lineup.get().getString(R.string.training_complete), ShadowToast.getTextOfLatestToast());
    assertEquals(60, team.getTeamMoney(), 0);
    assertEquals(bonus + 1, batter.getBonusHits(), 0);
    assertEquals(0, batter.getEnergy());
    assertEquals(60, UserDriver.savedSeason().getTeamById(team.getId()).getTeamMoney(), 0);
  }

  @Test
  public void playerDetailsFromALineupRowShowTheBatterCardAndApplyATraining() throws Exception {
    // With 30 to start, intense training at 20 leaves the 10 checked below.
    ActivityController<LineupActivity> lineup = newGameLineup(30);
    BaseballTeam team = userTeam();
    int row = 0;
    while (team.getListBatters().get(row).getPlayerLevel() > 1) row++;
    BaseballBatter batter = team.getListBatters().get(row);

    PlayerDetailsActivity details = openDetails(lineup.get(), row);
    assertEquals(batter.getName(), ((TextView) details.findViewById(R.id.nameLabel)).getText().toString());
    ImageView icon = details.findViewById(R.id.playerIcon);
    // The icon is compared by the resource id its drawable was created from. The flag is true here
    // for a batter and false in the draft test for a pitcher.
    assertEquals(BaseballGameHelper.getLevelIconFromPlayerLevel(true, batter.getPlayerLevel()),
        shadowOf(icon.getDrawable()).getCreatedFromResId());

    // Intense training (20): a hit bonus for half the energy
    double bonus = batter.getBonusHits();
    int energy = batter.getEnergy();
    UserDriver.click(details.findViewById(R.id.trainingButton));
    // Position 2 of the training list is the intense training.
    chooseInList((AlertDialog) ShadowDialog.getLatestDialog(), 2);
    assertEquals(details.getString(R.string.training_complete), ShadowToast.getTextOfLatestToast());
    assertEquals(bonus + 0.5, batter.getBonusHits(), 0);
    // Energy is floored at zero: a batter with 30 ends at 0, and one with 80 ends at 30.
    assertEquals(Math.max(energy - 50, 0), batter.getEnergy());
    assertEquals(10, team.getTeamMoney(), 0);
    assertEquals(bonus + 0.5, ((BaseballPlayer) UserDriver.savedSeason().getTeamById(team.getId())
        .getPlayerById(batter.getId())).getBonusHits(), 0);
  }

  @Test
  public void aFreeAgentSignedIntoTheMinorTeamIsListedThere() throws Exception {
    // With 1000, the agent's price can be paid; the money left is checked against that price.
    ActivityController<LineupActivity> lineup = newGameLineup(1000);
    BaseballTeam team = userTeam();

    // The free-agents item opens another LineupActivity that shows the free agents' team.
    LineupActivity freeAgents = Robolectric.buildActivity(LineupActivity.class, menu(lineup.get(), R.id.action_free_agents)).setup().get();
    // The first free-agent batter is row 0 of the batters page that openDetails taps.
    BaseballBatter agent = DataContainer.INSTANCE.getSeason().getFreeAgentsTeam(freeAgents).getListBatters().get(0);
    PlayerDetailsActivity details = openDetails(freeAgents, 0);
    UserDriver.click(details.findViewById(R.id.enrolValidateButton));
    assertTrue(details.isFinishing());
    assertEquals(1000 - agent.getPlayerPrice(), team.getTeamMoney(), 0);

    MinorTeamActivity minor = Robolectric.buildActivity(MinorTeamActivity.class, menu(lineup.get(), R.id.action_minor_team)).setup().get();
    ViewGroup players = minor.findViewById(R.id.playersContainer);
    // Exactly one row is expected: the new team's minor team holds only the signed agent.
    assertEquals(1, players.getChildCount());
    assertEquals(agent.getName(), ((TextView) players.getChildAt(0).findViewById(R.id.playerName)).getText().toString());
    // Once signed, the agent is no longer in the free agents' team.
    assertNull(DataContainer.INSTANCE.getSeason().getFreeAgentsTeam(minor).getPlayerById(agent.getId()));
  }

  @Test
  public void aBootcampShortenedByRewardedVideosEndsWithItsBonus() throws Exception {
    // With 60 to start, the bootcamp's cost leaves the 10 checked below, so the bootcamp costs 50.
    ActivityController<LineupActivity> lineup = newGameLineup(60);
    BaseballTeam team = userTeam();
    BaseballBatter batter = team.getListBatters().get(0);
    double bonus = batter.getBonusHits();

    PlayerDetailsActivity details = openDetails(lineup.get(), 0);
    // Draining first makes the next started intent the bootcamp's.
    UserDriver.drainStartedActivities();
    UserDriver.click(details.findViewById(R.id.trainingButton));
    // Position 3 of the training list starts the bootcamp.
    chooseInList((AlertDialog) ShadowDialog.getLatestDialog(), 3);
    ActivityController<BootcampActivity> bootcamp = Robolectric.buildActivity(BootcampActivity.class, UserDriver.nextStartedActivity()).setup();
    assertEquals(batter.getId(), DataContainer.INSTANCE.getPlayer().getTrainingPlayerId());
    assertEquals(10, team.getTeamMoney(), 0);
    // The end time is kept to check each video's reduction from it.
    long end = DataContainer.INSTANCE.getPlayer().getTrainingEndTime();

    // Each video takes six hours off the day that the bootcamp lasts
    UserDriver.click(bootcamp.get().findViewById(R.id.videoAdButton));
    // Six hours are 6 × 3600 × 1000 = 21,600,000 ms.
    assertEquals(end - 6 * 3600 * 1000, DataContainer.INSTANCE.getPlayer().getTrainingEndTime());
    // Three more videos make four in all, 4 × 6 = 24 hours, which is enough to end a day-long
    // bootcamp.
    for (int video = 2; video <= 4; video++) {
      UserDriver.click(bootcamp.get().findViewById(R.id.videoAdButton));
    }
    // waitFor returns without failing once its polls run out, so the assertion that follows is
    // what fails a bootcamp that never ends.
    UserDriver.waitFor(() -> bootcamp.get().isFinishing());
    assertTrue(bootcamp.get().isFinishing());
    assertEquals(bootcamp.get().getString(R.string.training_bootcamp_end, batter.getName()), ShadowToast.getTextOfLatestToast());
    assertEquals(bonus + 1, batter.getBonusHits(), 0);
    // Once the bootcamp ends, the container no longer names a training player.
    assertNull(DataContainer.INSTANCE.getPlayer().getTrainingPlayerId());
    // The screen is taken through the rest of its lifecycle before the saved season is read.
    bootcamp.pause().stop().destroy();
    assertEquals(bonus + 1, ((BaseballPlayer) UserDriver.savedSeason().getTeamById(team.getId())
        .getPlayerById(batter.getId())).getBonusHits(), 0);
  }

  private static BaseballTeam userTeam() {
    return DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
  }

  /** A new game whose team has the money, and its lineup opened from the team page. */
  private static ActivityController<LineupActivity> newGameLineup(double money) throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    // The money is set on the live team object, so the screens opened next use it and later saves
    // write it.
    userTeam().setTeamMoney(money);
    return openLineup(main.get());
  }

  /** The team page's lineup button. */
  private static ActivityController<LineupActivity> openLineup(Activity main) {
    UserDriver.drainStartedActivities();
    UserDriver.click(main.findViewById(R.id.lineupButton));
    // setup() takes the lineup through create, start and resume, so its pages exist when the test
    // looks for them.
    return Robolectric.buildActivity(LineupActivity.class, UserDriver.nextStartedActivity()).setup();
  }

  /** An item of the screen's options menu; returns the screen it starts, if any. */
  private static Intent menu(Activity activity, int itemId) {
    UserDriver.drainStartedActivities();
    shadowOf(activity).clickMenuItem(itemId);
    // This returns null when the item starts no screen.
    return UserDriver.nextStartedActivity();
  }

  /**
   * The helper searches the support fragment manager's fragments for one of the page's class and
   * returns the list in its view. It throws AssertionError when no such fragment is attached.
   */
  private static RecyclerView page(LineupActivity lineup, Class<? extends Fragment> pageClass, int listId) {
    for (Fragment fragment : lineup.getSupportFragmentManager().getFragments()) {
      if (pageClass.isInstance(fragment)) return fragment.getView().findViewById(listId);
    }
    throw new AssertionError(pageClass.getSimpleName() + " is not shown");
  }

  /** A tap on a lineup row opens the player's details. */
  private static PlayerDetailsActivity openDetails(LineupActivity lineup, int row) {
    // Details are opened from the batters page only, so row indexes the batters.
    RecyclerView list = page(lineup, LineupBattersFragment.class, R.id.recyclerView);
    // findViewByPosition gives null for rows that are not laid out, so the row must be on screen.
    View view = list.getLayoutManager().findViewByPosition(row);
    float x = view.getWidth() / 2f;
    // The touch is at the middle of the row, in the list's coordinates.
    float y = view.getTop() + view.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    UserDriver.drainStartedActivities();
    list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    // A down and an up at the same point 50 ms apart are shorter than a long press, so the row
    // reads them as a tap.
    list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    Intent intent = UserDriver.nextStartedActivity();
    assertEquals(PlayerDetailsActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(PlayerDetailsActivity.class, intent).setup().get();
  }

  /** A long press on a row, then the finger drags it just past the next row and lets go. */
  private static void dragRow(RecyclerView list, int from, int to) {
    View source = list.getLayoutManager().findViewByPosition(from);
    View target = list.getLayoutManager().findViewByPosition(to);
    float x = source.getWidth() / 2f;
    float y = source.getTop() + source.getHeight() / 2f;
    // One pixel above the target's bottom edge, the finger ends inside the target row, past its
    // middle.
    float targetY = target.getBottom() - 1;
    long down = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
    // The looper's clock is moved past the long-press and tap timeouts, with 50 ms to spare, so
    // the long press that starts the drag fires.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 50));
    for (int step = 1; step <= 10; step++) {
      // The finger moves in ten equal steps: from y 50 to 199, each step is 14.9 pixels, with 20
      // ms of looper time after each one.
      list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (targetY - y) * step / 10, 0));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
    list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, targetY, 0));
    // The 500 ms lets the drop's posted work run before the test reads the team's lists.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  /** The lineup menu's team training, with the given training chosen in its spinner. */
  private static Dialog openTeamTraining(LineupActivity lineup, int training) {
    shadowOf(lineup).clickMenuItem(R.id.action_team_training);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((Spinner) dialog.findViewById(R.id.trainingSpinner)).setSelection(training);
    // Idling lets the spinner's selection reach its listener before the test taps the validate
    // button.
    UserDriver.idle();
    return dialog;
  }

  private static void chooseInList(AlertDialog dialog, int position) {
    assertNotNull(dialog);
    ListView list = dialog.getListView();
    // The item view is built by the adapter for that position, and the position doubles as the id.
    // The assertion requires a listener to handle the click, and the idle that follows runs what
    // the click posted.
    assertTrue(list.performItemClick(list.getAdapter().getView(position, null, list), position, position));
    UserDriver.idle();
  }
}
