/*
 * Drives a new user's first screens under Robolectric: team creation in CreateTeamActivity,
 * MainActivity's launch while the league is generated, the tutorial, the daily bonus and
 * money-pack offers, and the More tab's screens. UserDriver sets up a fresh install or a new game,
 * and each activity a click starts is built from its recorded Intent. Checks read the shared
 * DataContainer.INSTANCE, the Realm message list and prefs kept through PrefsHelper.
 * pickInLatestDialog taps a row of the latest AlertDialog by its text, and bonusStatOf gives the
 * team stat a bonus changes, so the stat can be compared before and after a claim.
 */
package com.jalnotor.baseball.android.next;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.activities.AboutActivity;
import com.jalnotor.baseball.android.next.activities.CreateTeamActivity;
import com.jalnotor.baseball.android.next.activities.GameActivity;
import com.jalnotor.baseball.android.next.activities.LineupActivity;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.activities.SettingsActivity;
import com.jalnotor.baseball.android.next.activities.TermsActivity;
import com.jalnotor.baseball.android.next.activities.TutorialActivity;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DailyBonus;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.tools.PrefsHelper;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.jalnotor.baseball.android.next.UserDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first jobs of a new user: the team created with the name and city pickers, the league and
 * tutorial that follow, the daily bonus and the money pack on the team page, the More screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

  @Test
  public void pickedNameAndKnownCitiesGiveTheirLogoAndConference() throws Exception {
    UserDriver.freshInstall();
    CreateTeamActivity creation = UserDriver.openCreateTeam();
    // The conference spinner is hidden once the typed or picked city is known, and its selection
    // follows that city's conference.
    Spinner conferences = creation.findViewById(R.id.conferencesSpinner);

    // The name icon opens a list dialog; picking "Bandits" fills the name field.
    click(creation.findViewById(R.id.pickTeamNameIcon));
    pickInLatestDialog("Bandits");
    assertEquals("Bandits", ((TextView) creation.findViewById(R.id.teamNameField)).getText().toString());

    // typed: Glenwood is a city of the data in the Central Conference (1)
    ((TextView) creation.findViewById(R.id.cityField)).setText("Glenwood");
    // A known city hides the spinner and selects its conference, 1 for Glenwood.
    assertEquals(View.GONE, conferences.getVisibility());
    assertEquals(1, conferences.getSelectedItemPosition());
    // the last page's preview names the team in its typed city
    assertEquals("Glenwood Bandits", ((TextView) creation.findViewById(R.id.teamName)).getText().toString());

    // picked: Millbrook is in the West Conference (2)
    click(creation.findViewById(R.id.pickCityIcon));
    // The picked city replaces the typed one; the team returned below must carry Millbrook and its
    // conference, 2.
    pickInLatestDialog("Millbrook");
    assertEquals(View.GONE, conferences.getVisibility());

    // The name and city checked on the returned team are the ones picked above, so null is passed
    // for both.
    BaseballTeam team = UserDriver.validateTeam(creation, null, null);
    assertEquals("Bandits", team.getName());
    assertEquals(1, team.getLogo()); // Bandits' logo in data/teams.json
    assertEquals("Millbrook", team.getCity());
    assertEquals(2, team.getConference());
  }

  @Test
  public void creationTypedBeforeARotationIsValidated() throws Exception {
    UserDriver.freshInstall();
    // The test builds its own controller from the creation Intent so it can call recreate on it.
    ActivityController<CreateTeamActivity> creation =
        Robolectric.buildActivity(CreateTeamActivity.class, UserDriver.openCreateTeam().getIntent()).setup();
    ((TextView) creation.get().findViewById(R.id.cityField)).setText("Glenwood");
    ((TextView) creation.get().findViewById(R.id.teamNameField)).setText("Comets");
    creation.recreate(); // the device turns: the pages come back from the saved state

    BaseballTeam team = UserDriver.validateTeam(creation.get(), null, null);
    assertEquals("Glenwood", team.getCity());
    assertEquals("Comets", team.getName());
  }

  @Test
  public void leavingWhileTheLeagueIsGeneratedKeepsTheNewSeasonMessage() throws Exception {
    UserDriver.freshInstall();
    UserDriver.validateTeam(UserDriver.openCreateTeam(), "Glenwood", "Comets");
    Realm realm = RealmGuardian.getRealm();
    // Messages are counted before the launch so exactly one new one can be checked after leaving.
    int messages = RealmGuardian.getPersonnaMessages(realm).size();
    ActivityController<MainActivity> main = UserDriver.launch();
    main.get().onBackPressed(); // the user leaves while the league is generated
    // The activity is taken through pause, stop and destroy before the saved season is read.
    main.pause().stop().destroy();

    BaseballSeason saved = UserDriver.savedSeason();
    assertEquals(saved.getId(), DataContainer.INSTANCE.getPlayer().getCurrentSeasonId());
    // Exactly one new-season message is added although the user left during generation.
    assertEquals(messages + 1, RealmGuardian.getPersonnaMessages(realm).size());
    // The Realm instance opened by the test is closed here.
    realm.close();
  }

  @Test
  public void firstCreationGeneratesTheLeagueThenTheTutorial() throws Exception {
    UserDriver.freshInstall();
    UserDriver.validateTeam(UserDriver.openCreateTeam(), "Glenwood", "Comets");
    UserDriver.drainStartedActivities();
    MainActivity main = UserDriver.launch().get();
    // Waits until the season exists and the play button is laid out, since generation finishes
    // after launch.
    UserDriver.waitFor(() -> DataContainer.INSTANCE.getSeason() != null && main.findViewById(R.id.playButton) != null);

    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    // The generated league has 15 teams and 124 days, each a game day.
    assertEquals(15, season.getListTeams().size());
    assertEquals(124, season.getDaysInSeason());
    assertEquals(124, season.getGameDaysCount());
    assertEquals(season.getId(), DataContainer.INSTANCE.getPlayer().getCurrentSeasonId());
    // Glenwood's conference, 1, is shown as "Central Conference".
    assertEquals("Central Conference", ((TextView) main.findViewById(R.id.rankConference)).getText().toString());

    Intent intent = UserDriver.nextStartedActivity();
    assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
    TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
    // The tutorial's first menu item reads "skip" until the last page, then "finish".
    assertEquals(tutorial.getString(R.string.skip), shadowOf(tutorial).getOptionsMenu().getItem(0).getTitle());
    ViewPager pager = tutorial.findViewById(R.id.pager);
    pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
    UserDriver.idle();
    assertEquals(tutorial.getString(R.string.finish), shadowOf(tutorial).getOptionsMenu().getItem(0).getTitle());
    assertTrue(shadowOf(tutorial).clickMenuItem(R.id.menu_finish));
    assertTrue(tutorial.isFinishing());
  }

  @Test
  public void dailyBonusIsAppliedOnceThenOfferedAgainADayLater() throws Exception {
    MainActivity main = UserDriver.newGame().get();
    ViewGroup offers = main.findViewById(R.id.bonusContainer);
    // A new game shows two offers.
    assertEquals(2, offers.getChildCount());
    String title = ((TextView) offers.getChildAt(0).findViewById(R.id.bonusTitle)).getText().toString();
    DailyBonus bonus = null;
    // The bonus shown first is found by its title; with equal titles the last match is kept.
    for (DailyBonus each : DataContainer.INSTANCE.getListDailyBonus()) {
      if (each.getTitle().equals(title)) bonus = each;
    }
    // The expected stat is computed before the claim, with the bonus value already added.
    double expected = bonusStatOf(bonus.getBonusType(), bonus.getBonusValue());

    click(offers.getChildAt(0));
    // The second offer is refused after the first claim, so the latest toast still shows the first
    // offer's title.
    click(offers.getChildAt(1)); // the other offer: the day's bonus is taken already
    assertEquals(title, ShadowToast.getTextOfLatestToast());
    assertEquals(expected, bonusStatOf(bonus.getBonusType(), 0), 0.001);
    assertEquals(View.GONE, offers.getVisibility());
    // Just after a claim the countdown starts from 23:59.
    assertTrue(((TextView) main.findViewById(R.id.bonusLabel)).getText().toString().startsWith("Next bonus in 23:59:"));

    // a day later, as the saved time of the claim tells it (the wall clock is the machine's)
    PrefsHelper.edit("PREFS_DAILY_BONUS", PrefsHelper.getLong("PREFS_DAILY_BONUS", 0) - 24 * 60 * 60 * 1000L);
    // The offers come back without any click once the day has passed.
    UserDriver.waitFor(() -> offers.getVisibility() == View.VISIBLE);
    assertEquals(2, offers.getChildCount());
    assertEquals(main.getString(R.string.daily_bonus_label), ((TextView) main.findViewById(R.id.bonusLabel)).getText().toString());
  }

  @Test
  public void unpaidMoneyPackTellsTheUserAndLeavesTheMoney() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
    double money = team.getTeamMoney();
    String moneyShown = ((TextView) main.get().findViewById(R.id.moneyLabel)).getText().toString();

    // The purchase fails in the test, so a toast is the only effect.
    click(main.get().findViewById(R.id.buyMoneyButton));

    assertEquals(main.get().getString(R.string.in_app_purchase_failed), ShadowToast.getTextOfLatestToast());
    // The team's money must stay exactly equal, with a delta of 0.
    assertEquals(money, team.getTeamMoney(), 0);
    assertEquals(moneyShown, ((TextView) main.get().findViewById(R.id.moneyLabel)).getText().toString());
  }

  @Test
  public void moreScreenSettingsTermsAboutAndExport() throws Exception {
    ActivityController<MainActivity> controller = UserDriver.newGame();
    MainActivity main = controller.get();
    View bottomBar = main.findViewById(R.id.bottomBar);
    click(bottomBar.findViewById(R.id.menu_more));

    // Settings: both prefs turned on
    UserDriver.drainStartedActivities();
    click(main.findViewById(R.id.settingsLayout));
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, UserDriver.nextStartedActivity()).setup().get();
    ListView prefs = settings.findViewById(android.R.id.list);
    // The first two preference rows are each clicked once through the list's item click.
    for (int i = 0; i < 2; i++) {
      prefs.performItemClick(prefs.getAdapter().getView(i, null, prefs), i, prefs.getAdapter().getItemId(i));
    }

    click(main.findViewById(R.id.termsLayout));
    TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, UserDriver.nextStartedActivity()).setup().get();
    // The terms page loads its bundled asset URL, and the asset must not be empty.
    assertEquals("file:///android_asset/about/terms.html", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
    assertTrue(terms.getAssets().open("about/terms.html").available() > 0);

    click(main.findViewById(R.id.aboutLayout));
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class, UserDriver.nextStartedActivity()).setup().get();
    // The about page is loaded as data, which must contain "Version 1.0".
    assertTrue(shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Version 1.0"));

    // the long press on rate exports the save
    assertTrue(main.findViewById(R.id.rateLayout).performLongClick());
    // String.valueOf turns a missing toast text into "null", so the wait keeps polling until the
    // export toast appears.
    UserDriver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("File exported at "));
    // The file path is the toast text after the "File exported at " prefix.
    File export = new File(ShadowToast.getTextOfLatestToast().substring("File exported at ".length()));
    String saved = new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8);
    // The exported file must hold the user's team id and the quoted team name "Comets".
    assertTrue(saved.contains(DataContainer.INSTANCE.getPlayerTeamId()) && saved.contains("\"Comets\""));

    // the lineup shows the fielding positions, the game is a fast one
    click(bottomBar.findViewById(R.id.menu_next_game));
    UserDriver.waitFor(() -> main.findViewById(R.id.playButton) != null);
    click(main.findViewById(R.id.lineupButton));
    LineupActivity lineup = Robolectric.buildActivity(LineupActivity.class, UserDriver.nextStartedActivity()).setup().get();
    BaseballBatter first = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId()).getListBatters().get(0);
    // A lineup row shows a batter's name followed by the preferred position in parentheses.
    assertTrue(((TextView) lineup.findViewById(R.id.playerName)).getText().toString().contains(first.getName() + " (" + first.getPreferedPosition() + ")"));

    click(main.findViewById(R.id.playButton));
    ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, UserDriver.nextStartedActivity()).setup();
    // isFastGame is private, so it is read through reflection.
    Field fast = GameActivity.class.getDeclaredField("isFastGame");
    fast.setAccessible(true);
    assertTrue(fast.getBoolean(game.get()));
    // The game activity is taken down so it does not run past the test.
    game.pause().stop().destroy();
  }

  private static void pickInLatestDialog(String row) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ListView rows = dialog.getListView();
    List<Object> items = new ArrayList<>();
    // Rows are compared by toString, and indexOf picks the first row with the exact text.
    for (int i = 0; i < rows.getAdapter().getCount(); i++) items.add(rows.getAdapter().getItem(i).toString());
    shadowOf(dialog).clickOnItem(items.indexOf(row));
    // idle() runs after the tap, before the caller reads the view.
    UserDriver.idle();
  }

  /** The user's team's stat that a bonus type raises, with the bonus's value added as it would be. */
  private static double bonusStatOf(int bonusType, double value) {
    BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
    // Popularity and money add the value straight to the team's total.
    if (bonusType == DailyBonus.BONUS_TYPE_POPULARITY) return team.getPopularity() + value;
    if (bonusType == DailyBonus.BONUS_TYPE_MONEY) return team.getTeamMoney() + value;
    List<SportsPlayer> players = new ArrayList<>(team.getListBatters());
    players.addAll(team.getListPitchers());
    double sum = 0;
    // Every other type sums over all batters and pitchers, using morale for the morale type and
    // energy otherwise, each player capped at 100: energy 95 with value 10 counts as 100.
    for (SportsPlayer player : players) {
      int stat = bonusType == DailyBonus.BONUS_TYPE_MORALE ? player.getMorale() : player.getEnergy();
      sum += Math.min(100, stat + value);
    }
    // Called with value 0 after a claim, it returns the current total for comparison.
    return sum;
  }
}
