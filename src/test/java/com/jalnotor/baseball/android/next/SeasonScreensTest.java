/*
 * Drives the season screens under Robolectric from a MainActivity that UserDriver sets up. Each
 * test clicks views and builds any activity a click starts from the Intent recorded for it.
 * Assertions compare what the views show with the season in the shared DataContainer.INSTANCE, so
 * each check reads that state after the setup calls that change it. drainStartedActivities comes
 * just before each click whose started activity is read next, so the Intent read belongs to that
 * click. The private helpers find pager pages, read row texts, match a shown name to a team, and
 * reread the saved season from Paper.
 */
package com.jalnotor.baseball.android.next;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.activities.GameScoreActivity;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.activities.PlayerDetailsActivity;
import com.jalnotor.baseball.android.next.activities.RankingsActivity;
import com.jalnotor.baseball.android.next.activities.ScheduleActivity;
import com.jalnotor.baseball.android.next.fragments.ScoreboardFragment;
import com.jalnotor.baseball.android.next.fragments.StandingsFragment;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.SportsTeamStats;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.jalnotor.baseball.android.next.UserDriver.click;
import static com.jalnotor.baseball.android.next.UserDriver.idle;
import static com.jalnotor.baseball.android.next.UserDriver.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The season's views as the drawer opens them: the season pager, the rankings and their search,
 * the schedule, and the coaching page with its edit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SeasonScreensTest {

  @Test
  public void seasonPageShowsTheRecordsAndOpensAPlayedGame() throws Exception {
    // One game is played and its day finished before any check; the later assertion that the
    // user's team has exactly one result depends on this sequence.
    ActivityController<MainActivity> main = UserDriver.newGame();
    UserDriver.playGame(main.get());
    UserDriver.finishDay(main);
    BaseballSeason season = DataContainer.INSTANCE.getSeason();

    click(main.get().findViewById(R.id.menu_season));
    ViewPager pager = main.get().findViewById(R.id.pager);
    // The season pager has three pages: standings at 0, the scoreboard at 1 and the rankings
    // buttons at 2, as the other tests select them.
    assertEquals(3, pager.getAdapter().getCount());

    // Each standings row shows its team's record
    RecyclerView standings = page(main.get(), StandingsFragment.class).findViewById(R.id.recyclerView);
    // Only laid-out children of the RecyclerView are visited, and children without a teamName view
    // are skipped, so only team rows are counted.
    int rows = 0;
    for (int i = 0; i < standings.getChildCount(); i++) {
      View row = standings.getChildAt(i);
      TextView name = row.findViewById(R.id.teamName);
      if (name == null) continue;
      // The row shows a combined name; teamNamed matches it by containing both the team's name and
      // its city.
      BaseballTeam team = teamNamed(season, name.getText().toString());
      SportsTeamStats stats = season.getTeamStatsById(team.getId());
      assertEquals(String.valueOf(stats.getWins()), text(row, R.id.teamWins));
      assertEquals(String.valueOf(stats.getLoses()), text(row, R.id.teamLoses));
      rows++;
    }
    // At least three team rows must have been laid out and checked, so an empty or unbound list
    // cannot pass.
    assertTrue(rows >= 3);
    SportsTeamStats userStats = season.getTeamStatsById(DataContainer.INSTANCE.getPlayerTeamId());
    // Wins plus losses equals 1 because exactly one game was played before the day was finished.
    assertEquals(1, userStats.getWins() + userStats.getLoses());

    // The scoreboard lists the last played day, the user's game first; a tap opens its score
    pager.setCurrentItem(1, false);
    // The page switch has no smooth scroll, and idle() runs before the scoreboard page's views are
    // read.
    idle();
    RecyclerView scoreboard = page(main.get(), ScoreboardFragment.class).findViewById(R.id.scoreboard);
    UserDriver.drainStartedActivities();
    click(scoreboard.getChildAt(0));
    // The tap's Intent carries a game-day id and a game-score id, and the played game is looked up
    // in the season by both.
    Intent intent = nextStartedActivity();
    assertEquals(GameScoreActivity.class.getName(), intent.getComponent().getClassName());
    GameScore played = season.getGameDayById(intent.getStringExtra(GameScoreActivity.INTENT_GAMEDAY_ID))
        .getGameScoreById(intent.getStringExtra(GameScoreActivity.INTENT_GAMESCORE_ID));
    // The first row must be the user's game, whichever side the user's team played on.
    assertTrue(played.homeTeamId.equals(DataContainer.INSTANCE.getPlayerTeamId())
        || played.visitorTeamId.equals(DataContainer.INSTANCE.getPlayerTeamId()));
    // The score screen is built from the recorded Intent; not finishing and a non-empty list show
    // it found the game from the extras.
    GameScoreActivity score = Robolectric.buildActivity(GameScoreActivity.class, intent).setup().get();
    assertFalse(score.isFinishing());
    assertTrue(((RecyclerView) score.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
  }

  @Test
  public void rankingsListBattersAndPitchersAndSearchOpensAPlayer() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    click(main.get().findViewById(R.id.menu_season));
    ViewPager pager = main.get().findViewById(R.id.pager);
    // Page 2 holds the batter and pitcher rankings buttons.
    pager.setCurrentItem(2, false);
    idle();

    // Batter rankings open with 10 pages and pitcher rankings with 7; the first row of each must
    // be "1. " followed by a player of the matching list.
    RankingsActivity batters = openRankings(main.get(), R.id.batterRankingsButton, 10);
    assertTrue(isPlayer(season.getAllListBatters(), firstRanked(batters)));
    RankingsActivity pitchers = openRankings(main.get(), R.id.pitcherRankingsButton, 7);
    assertTrue(isPlayer(season.getAllListPitchers(), firstRanked(pitchers)));

    // The search: a name typed, its completion picked, the player's details open
    SportsPlayer sought = season.getAllListBatters().get(7);
    // The search menu action of the pitcher rankings opens a dialog whose custom container's first
    // child is the field.
    shadowOf(pitchers).clickMenuItem(R.id.action_search);
    // the dialog's own view is the search field
    AutoCompleteTextView search = (AutoCompleteTextView)
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0);
    // The completion count before typing is kept so the wait below ends once typing has filtered
    // the list down.
    int names = search.getAdapter().getCount();
    search.setText(sought.getName());
    UserDriver.waitFor(() -> search.getAdapter().getCount() < names);
    // a completion can also hold the name as a later word ("Hank Carter" for "Carter")
    int row = 0;
    while (row < search.getAdapter().getCount() - 1 && !((String) search.getAdapter().getItem(row)).startsWith(sought.getName())) row++;
    String picked = (String) search.getAdapter().getItem(row);
    assertTrue(picked.startsWith(sought.getName()));
    // the completion tapped in the list that drops down
    search.showDropDown();
    UserDriver.drainStartedActivities();
    idle();
    // The drop-down's row is clicked through the field's private mPopup, at the same index as the
    // completion picked above.
    assertTrue(ReflectionHelpers.<ListPopupWindow>getField(search, "mPopup").performItemClick(row));
    Intent intent = nextStartedActivity();
    assertEquals(PlayerDetailsActivity.class.getName(), intent.getComponent().getClassName());
    PlayerDetailsActivity details = Robolectric.buildActivity(PlayerDetailsActivity.class, intent).setup().get();
    assertFalse(details.isFinishing());
    // The details screen's title must equal the exact completion text that was tapped.
    assertEquals(picked, details.getSupportActionBar().getTitle());
  }

  @Test
  public void scheduleHasADayPerPageOpenedAtToday() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    UserDriver.drainStartedActivities();
    click(UserDriver.drawerItem(main.get(), R.id.menu_schedule));
    Intent intent = nextStartedActivity();
    assertEquals(ScheduleActivity.class.getName(), intent.getComponent().getClassName());

    ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
    ViewPager pager = schedule.findViewById(R.id.pager);
    // The schedule has one page per season day and opens at the current day's index.
    assertEquals(season.getDaysInSeason(), pager.getAdapter().getCount());
    assertEquals(season.getCurrentDay(), pager.getCurrentItem());
    // Today's page lists today's games, the user's next game first
    GameScore next = season.getTodayTeamGameScore(DataContainer.INSTANCE.getPlayerTeamId());
    // The fragment is found by the "android:switcher:<pagerId>:<position>" tag that
    // FragmentPagerAdapter gives its pages, here for the current page.
    RecyclerView today = schedule.getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem()).getView()
        .findViewById(R.id.scoreboard);
    assertEquals(season.getCurrentGameDay().getListGameScores().size(), today.getAdapter().getItemCount());
    // The first row's two team names are joined so the check holds whichever side the user's next
    // home team is shown on; the joined text is also the failure message.
    String firstGame = text(today.getChildAt(0), R.id.firstTeamName) + text(today.getChildAt(0), R.id.secondTeamName);
    assertTrue(firstGame, firstGame.contains(season.getTeamById(next.homeTeamId).getName()));
  }

  @Test
  public void coachingAdviceNamesTheWeakestArea() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    // A lineup hitting .300 with power, a perfect bullpen, and starters giving up 5 runs a game
    BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
    // Each batter gets 3 hits and 3 home runs in 10 at-bats, a .300 average.
    for (BaseballBatter batter : team.getListBatters()) {
      batter.setSeasonAtBat(10);
      for (int i = 0; i < 3; i++) { batter.increaseHits(); batter.increaseHomeruns(); }
    }
    // Every pitcher logs 9 innings; only starters not set as relievers also give up 5 runs, an ERA
    // of 5 × 9 / 9 = 5.00 against 0.00 for the bullpen.
    for (BaseballPitcher pitcher : team.getListPitchers()) {
      for (int i = 0; i < 9; i++) pitcher.increaseInningsPlayed();
      if (pitcher.isStarter() && !pitcher.isSetAsReliever()) for (int i = 0; i < 5; i++) pitcher.increaseRuns();
    }
    click(main.get().findViewById(R.id.menu_coaching));
    // An id of 0 makes text() read the adviceContent view itself.
    assertEquals(main.get().getString(R.string.advice_era), text(main.get().findViewById(R.id.adviceContent), 0));
  }

  @Test
  public void coachingEditSavesTheChoicesAndRefusesAnEmptyName() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    click(main.get().findViewById(R.id.menu_coaching));
    click(main.get().findViewById(R.id.coachingEditButton));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    EditText coachName = dialog.findViewById(R.id.coachNameField);
    // A new game's coach is named "Casey".
    assertEquals("Casey", coachName.getText().toString());

    coachName.setText("");
    click(dialog.findViewById(R.id.validateCoachingButton));
    // With an empty name the dialog stays open and the shown title keeps the old name.
    assertTrue(dialog.isShowing());
    assertTrue(text(main.get().findViewById(R.id.coachingStyleTitle), 0).contains("Casey"));

    coachName.setText("Bobby");
    ((Spinner) dialog.findViewById(R.id.coachingStylesSpinner)).setSelection(2);
    ((Spinner) dialog.findViewById(R.id.stealStrategySpinner)).setSelection(1);
    // Spinner positions 2 for style and 1 for steal strategy are chosen before validating.
    click(dialog.findViewById(R.id.validateCoachingButton));
    assertFalse(dialog.isShowing());
    assertTrue(text(main.get().findViewById(R.id.coachingStyleTitle), 0).contains("Bobby"));
    // The style label must contain the entry at position 2 of the coaching_styles array.
    String style = main.get().getResources().getStringArray(R.array.coaching_styles)[2];
    assertTrue(text(main.get().findViewById(R.id.currentStyleLabel), 0).contains(style));

    // The saved season holds the choices
    String teamId = DataContainer.INSTANCE.getPlayerTeamId();
    // The save can land after the click, so the test waits until the saved season shows the new
    // name, then rereads it.
    UserDriver.waitFor(() -> "Bobby".equals(savedTeam(teamId).getCoachName()));
    BaseballTeam saved = savedTeam(teamId);
    assertEquals("Bobby", saved.getCoachName());
    assertEquals(2, saved.getCoachingStyle());
    // The steal strategy saved is 2 for spinner position 1.
    assertEquals(2, saved.getStealStrategy());
  }

  /** The rankings that a season stats button opens, with their count of pages. */
  private static RankingsActivity openRankings(MainActivity main, int button, int pages) {
    // Clears earlier started activities so the Intent read below is the one this button click
    // launched.
    UserDriver.drainStartedActivities();
    click(main.findViewById(button));
    RankingsActivity rankings = Robolectric.buildActivity(RankingsActivity.class, nextStartedActivity()).setup().get();
    assertEquals(pages, ((ViewPager) rankings.findViewById(R.id.viewPager)).getAdapter().getCount());
    return rankings;
  }

  /** The first row of the rankings' shown page. */
  private static String firstRanked(RankingsActivity rankings) {
    return text(((RecyclerView) rankings.findViewById(R.id.rankingRecyclerview)).getChildAt(0), R.id.playerName);
  }

  /** The season pager's page of that kind. */
  private static View page(MainActivity main, Class<? extends Fragment> kind) {
    // The season screen sits in mainContainer, and its pager pages are child fragments of it.
    Fragment season = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    for (Fragment page : season.getChildFragmentManager().getFragments()) {
      if (kind.isInstance(page)) return page.getView();
    }
    // No page of that class fails the test with the class name.
    throw new AssertionError(kind.getName());
  }

  private static BaseballTeam savedTeam(String teamId) {
    // Reads the whole saved season from Paper's default book under "PREFS_SEASON" on every call,
    // so a wait loop sees each new save.
    return Paper.book().<BaseballSeason>read("PREFS_SEASON").getTeamById(teamId);
  }

  private static BaseballTeam teamNamed(BaseballSeason season, String completeName) {
    for (BaseballTeam team : season.getListTeams()) {
      // Returns the first team whose name and city both appear in the text, and fails with that
      // text if none does.
      if (completeName.contains(team.getName()) && completeName.contains(team.getCity())) return team;
    }
    throw new AssertionError(completeName);
  }

  /** Whether the rankings' first row names one of these players. */
  private static boolean isPlayer(List<? extends SportsPlayer> players, String firstRow) {
    for (SportsPlayer player : players) {
      // Matches only when the row text is exactly "1. " followed by the player's name.
      if (("1. " + player.getName()).equals(firstRow)) return true;
    }
    return false;
  }

  private static String text(View view, int id) {
    // An id of 0 means the given view is itself the TextView.
    return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
  }
}
