/*
 * Acts as the entry screen. A user without a player is sent to WelcomeActivity and this activity
 * closes. Otherwise it shows one drawer screen at a time in mainContainer and keeps the drawer,
 * the bottom bar and the title in step with it through selectDrawerItem and selectedItemId;
 * Ballpark and Schedule open as separate activities instead. It also owns the lazily created Play
 * Games engine, connecting on resume and sending queued achievements. Daily bonuses and in-app
 * purchases are applied to the player's team here, followed by a season save and a refresh of the
 * next game screen.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;

import billing.BillingStandIn;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.ballpark.BallparkActivity;
import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;
import com.jalnotor.baseball.android.next.api.inapp.InAppHelper;
import com.jalnotor.baseball.android.next.api.social.ISocialEngine;
import com.jalnotor.baseball.android.next.api.social.google.PlayGamesEngine;
import com.jalnotor.baseball.android.next.fragments.CoachingFragment;
import com.jalnotor.baseball.android.next.fragments.DrawerFragment;
import com.jalnotor.baseball.android.next.fragments.EndSeasonFragment;
import com.jalnotor.baseball.android.next.fragments.MoreFragment;
import com.jalnotor.baseball.android.next.fragments.MultiplayerDashboardFragment;
import com.jalnotor.baseball.android.next.fragments.NextGameFragment;
import com.jalnotor.baseball.android.next.fragments.PlayGamesFragment;
import com.jalnotor.baseball.android.next.fragments.SeasonFragment;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DailyBonus;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Launcher: sends a new user to the welcome screen, otherwise hosts the drawer screens.
 */
public class MainActivity extends SportsActivity
    implements NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener {

  /**
   * Bundle key for selectedItemId, so a recreated activity knows which drawer screen is shown.
   */
  private static final String STATE_SELECTED_ITEM = "STATE_SELECTED_ITEM";
  /**
   * Money added to the player's team for each money pack purchase.
   */
  private static final int MONEY_PACK_AMOUNT = 100;

  private DrawerLayout drawerLayout;
  private NavigationView navigationView;
  private BottomNavigationView bottomBar;
  private ActionBarDrawerToggle drawerToggle;

  /**
   * Menu id of the drawer screen shown in mainContainer; selectDrawerItem skips rebuilding when
   * asked for the same id without force.
   */
  private int selectedItemId;
  private ISocialEngine socialEngine;

  @Override protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs before any view lookup, so when there is no player the drawer fields stay null, and the
    // later handlers that touch them check for null.
    if (DataContainer.INSTANCE.getPlayer() == null) {
      startActivity(new Intent(this, WelcomeActivity.class));
      finish();
      return;
    }

    drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
    navigationView = (NavigationView) findViewById(R.id.navigationView);
    bottomBar = (BottomNavigationView) findViewById(R.id.bottomBar);
    navigationView.setNavigationItemSelectedListener(this);
    bottomBar.setOnNavigationItemSelectedListener(this);

    initActionBar();
    // The toggle is registered as a drawer listener and synced, so the action bar icon matches the
    // drawer's open state from the start.
    drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
    drawerLayout.addDrawerListener(drawerToggle);
    drawerToggle.syncState();

    updateBottomBarColor();

    // On a fresh start the next game screen is built. After recreation only the id is restored,
    // because the fragment manager brings back the shown fragment itself.
    if (savedInstanceState == null) {
      selectDrawerItem(R.id.menu_next_game, true);
    } else {
      selectedItemId = savedInstanceState.getInt(STATE_SELECTED_ITEM, R.id.menu_next_game);
    }

    sendEvent(AnalyticsUtils.EVENT_MAIN_PAGE);
  }

  @Override protected void onResume() {
    super.onResume();
    // Play Games opens its screens (saved games, achievements) only once connected
    if (DataContainer.INSTANCE.getPlayer() != null && DataContainer.INSTANCE.hasEnabledPlayGames()) {
      // Connects on every resume while Play Games is enabled, because Play Games opens its screens
      // only once connected.
      getSocialEngine().connect();
      // The background task starts only when achievements are actually queued.
      if (!DataContainer.INSTANCE.getListAchievementsToUnlock().isEmpty()) {
        unlockQueuedAchievements();
      }
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so that the restored id matches the fragment the fragment manager restores.
    outState.putInt(STATE_SELECTED_ITEM, selectedItemId);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The engine exists only if getSocialEngine was called, so it is disconnected only in that
    // case.
    if (socialEngine != null) {
      socialEngine.disconnect();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // drawerToggle is null when onCreate sent the user to the welcome screen. Otherwise the toggle
    // consumes the home button to open or close the drawer.
    if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onBackPressed() {
    // Back closes an open drawer first, and leaves the activity only when the drawer is already
    // closed.
    if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
      drawerLayout.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Play Games opens its screens from this activity, so their results are handed to the shown
   * fragment.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only load and save game results are forwarded, and only to the fragment that currently fills
    // mainContainer; other request codes stop at the superclass.
    if (requestCode == PlayGamesEngine.REQUEST_LOAD_GAME || requestCode == PlayGamesEngine.REQUEST_SAVE_GAME) {
      Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainContainer);
      if (fragment != null) {
        fragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  //////////////
  // DRAWER   //
  //////////////

  @Override public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    // The drawer closes even when the switch is refused below.
    drawerLayout.closeDrawer(GravityCompat.START);

    // A screen doing long work (league creation, game save) keeps the focus until it is done.
    Fragment current = getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    // Returning false leaves the previous item highlighted while the blocking screen stays shown.
    if (current instanceof DrawerFragment && ((DrawerFragment) current).isBlocking()) {
      return false;
    }

    selectDrawerItem(item.getItemId(), false);
    // Ballpark and schedule open separate activities, so returning false keeps the current
    // screen's item checked.
    return item.getItemId() != R.id.menu_ballpark && item.getItemId() != R.id.menu_schedule;
  }

  /**
   * Shows the screen of a drawer item; the next game item shows the end of season once the season
   * is complete. With force, the screen is rebuilt even when it is already shown.
   */
  public void selectDrawerItem(int menuItemId, boolean force) {
    // These two items start an activity and return before selectedItemId changes, so the drawer
    // screen underneath stays recorded as the one shown.
    if (menuItemId == R.id.menu_ballpark) {
      startActivity(new Intent(this, BallparkActivity.class));
      return;
    }
    if (menuItemId == R.id.menu_schedule) {
      startActivity(new Intent(this, ScheduleActivity.class));
      return;
    }
    // Example: tapping Season while Season is shown does nothing, whereas onCreate passes force so
    // the first screen is always built.
    if (!force && menuItemId == selectedItemId) {
      return;
    }

    DrawerFragment fragment;
    if (menuItemId == R.id.menu_season) {
      fragment = new SeasonFragment();
    } else if (menuItemId == R.id.menu_coaching) {
      fragment = new CoachingFragment();
    } else if (menuItemId == R.id.menu_play_games) {
      fragment = new PlayGamesFragment();
    } else if (menuItemId == R.id.menu_multiplayer) {
      fragment = new MultiplayerDashboardFragment();
    } else if (menuItemId == R.id.menu_more) {
      fragment = new MoreFragment();
    } else {
      // Any id not matched above, the next game item included, falls back to next game and is
      // rewritten, so selectedItemId, the checked items and the title all agree. When the season
      // is complete, the end of season screen takes its place under the same id.
      menuItemId = R.id.menu_next_game;
      BaseballSeason season = DataContainer.INSTANCE.getSeason();
      fragment = season != null && season.isSeasonComplete() ? new EndSeasonFragment() : new NextGameFragment();
    }

    selectedItemId = menuItemId;
    // commitAllowingStateLoss lets the switch go through even after state has been saved, for
    // example from a callback arriving while the activity is stopped, instead of throwing.
    getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, fragment).commitAllowingStateLoss();

    navigationView.setCheckedItem(menuItemId);
    // The bottom bar may not contain every drawer item, so an item is checked there only when it
    // exists.
    MenuItem bottomItem = bottomBar.getMenu().findItem(menuItemId);
    if (bottomItem != null) {
      bottomItem.setChecked(true);
    }
    // The title comes from the drawer menu, so every id that reaches this point must exist in
    // navigationView's menu.
    setActionbarTitle(navigationView.getMenu().findItem(menuItemId).getTitle().toString());
  }

  /**
   * Tints the bars with the player's team colour, once the season exists.
   */
  public void updateBottomBarColor() {
    // Does nothing when there is no season or the player's team is not found, so the bars keep
    // their current colours.
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    if (season == null) {
      return;
    }
    BaseballTeam team = season.getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
    if (team != null) {
      bottomBar.setBackgroundColor(team.getColorAsInt());
      initCustomActionBar(team.getColorAsInt());
      setStatusBarColor(team.getColorAsInt());
    }
  }

  ////////////////
  // PLAY GAMES //
  ////////////////

  public ISocialEngine getSocialEngine() {
    // Created on first use and initialized with this activity; onDestroy disconnects it.
    if (socialEngine == null) {
      socialEngine = new PlayGamesEngine();
      socialEngine.init(this);
    }
    return socialEngine;
  }

  /**
   * Unlocks on Play Games the achievements queued while it was not connected.
   */
  private void unlockQueuedAchievements() {
    final ISocialEngine engine = getSocialEngine();
    // Runs on the background pool, so blockingConnect and the unlock calls never block the main
    // thread.
    Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
      @Override public Void call() throws Exception {
        // If the connection fails, nothing is unlocked and nothing is saved.
        if (engine.blockingConnect()) {
          // Iterates over a copy, so any change to the queue during the loop cannot disturb the
          // iteration.
          List<String> achievements = new ArrayList<>(DataContainer.INSTANCE.getListAchievementsToUnlock());
          for (String achievement : achievements) {
            // Only achievements that the engine reports as unlocked are passed to
            // onAchievementUnlocked.
            if (engine.unlockAchievement(achievement)) {
              DataContainer.INSTANCE.onAchievementUnlocked(achievement, false);
            }
          }
          // The queue is saved once after the loop, even when no unlock succeeded.
          DataContainer.INSTANCE.saveAchievementsToUnlock();
        }
        return null;
      }
    });
  }

  /////////////
  // BONUSES //
  /////////////

  public void onBonusSelected(DailyBonus bonus) {
    // Applies a chosen daily bonus to the player's team, consumes it, saves the season in the
    // background, then toasts, logs and refreshes the shown screen.
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    BaseballTeam team = season.getTeamById(DataContainer.INSTANCE.getPlayerTeamId());

    // Morale and energy bonuses reach every batter and every pitcher on the team, so both lists
    // are gathered first.
    List<SportsPlayer> players = new ArrayList<>();
    players.addAll(team.getListBatters());
    players.addAll(team.getListPitchers());

    if (bonus.getBonusType() == DailyBonus.BONUS_TYPE_POPULARITY) {
      team.addPopularity(bonus.getBonusValue());
    } else if (bonus.getBonusType() == DailyBonus.BONUS_TYPE_MONEY) {
      team.addMoneyBonus(bonus.getBonusValue());
      // The analytics source takes the value cast to int, which drops any fraction (12.9 becomes
      // 12), while the team receives the full value.
      sendMoneySource((int) bonus.getBonusValue());
    } else if (bonus.getBonusType() == DailyBonus.BONUS_TYPE_MORALE) {
      for (SportsPlayer player : players) {
        // The same cast truncates toward zero for each player, so a value of -3.5 becomes -3.
        player.addOrRemoveMorale((int) bonus.getBonusValue());
      }
    } else if (bonus.getBonusType() == DailyBonus.BONUS_TYPE_ENERGY) {
      for (SportsPlayer player : players) {
        player.addOrRemoveEnergy((int) bonus.getBonusValue());
      }
    }

    // Reached for every bonus type, so a bonus of an unknown type is still consumed, with no
    // effect.
    DataContainer.INSTANCE.consumeDailyBonus();
    DataContainer.INSTANCE.saveCurrentSeasonInBackground(false);
    UIHelper.toast(this, bonus.getTitle());

    sendEvent(AnalyticsUtils.EVENT_DAILY_BONUS);
    sendEvent(String.format(Locale.US, AnalyticsUtils.EVENT_DAILY_BONUS_INDEX, bonus.getId()));

    // Only the next game screen is redrawn; other screens keep what they show.
    refreshShownFragment();
  }

  //////////////
  // IN-APPS  //
  //////////////

  public void purchaseInAppItem(final String sku) {
    // The offer events are sent before the purchase starts; the success events are sent only after
    // it is paid.
    sendEvent(AnalyticsUtils.EVENT_IN_APP_DIALOG);
    sendEvent(String.format(AnalyticsUtils.EVENT_IN_APP_DIALOG_DETAILS, sku));

    BillingStandIn.purchase(sku, new BillingStandIn.PurchaseListener() {
      @Override public void onPurchaseFinished(String purchasedSku, boolean purchased) {
        if (!purchased) {
          UIHelper.toast(MainActivity.this, getString(R.string.in_app_purchase_failed));
          return;
        }

        // Only the money pack changes game data here, adding MONEY_PACK_AMOUNT (100) to the team;
        // other SKUs only log, toast and refresh.
        if (InAppHelper.MONEY_PACK_ID.equals(purchasedSku)) {
          BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
          team.addMoneyBonus(MONEY_PACK_AMOUNT);
          DataContainer.INSTANCE.saveCurrentSeasonInBackground(false);
        }

        sendEvent(AnalyticsUtils.EVENT_IN_APP_SUCCESS);
        sendEvent(String.format(AnalyticsUtils.EVENT_IN_APP_SUCCESS_DETAILS, purchasedSku));
        UIHelper.toast(MainActivity.this, getString(R.string.in_app_purchase_success));
        refreshShownFragment();
      }
    });
  }

  private void refreshShownFragment() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    // Fragments of other types are left as they are.
    if (fragment instanceof NextGameFragment) {
      ((NextGameFragment) fragment).updateUi();
    }
  }
}
