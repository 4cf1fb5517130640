/*
 * Base activity for the app's screens. onCreate sets the layout returned by getLayoutId and binds
 * the annotated views, so subclasses must call it before using those fields. It also offers
 * helpers for the action bar and status bar, orientation locking, and intents that open the
 * player, team, game score and new-player screens. It further provides a player search dialog and
 * analytics events, which are dropped while the application has no analytics object.
 */
package com.jalnotor.baseball.android.next.activities;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.SportsApplication;
import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.cyengine.models.GameDay;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: sets the layout and binds its views, dresses the action bar, opens the
 * detail screens and sends analytics events.
 */
public abstract class SportsActivity extends AppCompatActivity {

  protected ColorDrawable mActionBarBackgroundDrawable;

  /**
   * Layout resource set as content in onCreate; each subclass supplies its own.
   */
  protected abstract int getLayoutId();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view must exist before binding, since the views are looked up in it.
    setContentView(getLayoutId());
    ButterKnife.bind(this);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow enabled by initActionBar closes the screen rather than navigating to a parent.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public SportsApplication getParentApplication() {
    return (SportsApplication) getApplication();
  }

  ////////////////
  // ACTION BAR //
  ////////////////

  public void initActionBar() {
    // Every action bar helper checks for null, because a theme without an action bar returns none.
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  public void initActionBar(int stringRes) {
    initActionBar(getString(stringRes));
  }

  public void initActionBar(String title) {
    initActionBar();
    setActionbarTitle(title);
  }

  public void setActionbarTitle(String title) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(title);
    }
  }

  public void setActionbarTitle(int stringRes) {
    setActionbarTitle(getString(stringRes));
  }

  public ColorDrawable initCustomActionBar(int color) {
    // Returns the drawable so that callers can later change its alpha with
    // setActionBarDrawableOpacity.
    ColorDrawable drawable = new ColorDrawable(color);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setBackgroundDrawable(drawable);
    }
    return drawable;
  }

  public ColorDrawable initCustomTransparentActionBar(int color) {
    ColorDrawable drawable = initCustomActionBar(color);
    // Alpha 0 makes the bar fully transparent while keeping its colour for later fades.
    drawable.setAlpha(0);
    return drawable;
  }

  public void setActionBarDrawableOpacity(ColorDrawable drawable, int alpha) {
    // Alpha runs from 0 to 255, and the drawable is set on the bar again after the change.
    drawable.setAlpha(alpha);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setBackgroundDrawable(drawable);
    }
  }

  public void setStatusBarColor(int color) {
    // Status bar colouring needs API 21, so on older devices the call does nothing. The flag is
    // required for the window to draw the colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().setStatusBarColor(color);
    }
  }

  public void enableTranslucentStatusBar() {
    // Translucent status needs API 19 or later; earlier versions are left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  /////////////////
  // ORIENTATION //
  /////////////////

  public void lockCurrentOrientation() {
    // Only landscape maps to landscape; portrait and any other value lock to portrait.
    setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  public void unlockForcedOrientation() {
    // Hands the orientation choice back to the system.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  ////////////////
  // NAVIGATION //
  ////////////////

  public void seePlayerDetails(BaseballTeam team, SportsPlayer player) {
    // No minor-team flag is added, so the player is looked up in the given team.
    Intent intent = new Intent(this, PlayerDetailsActivity.class);
    intent.putExtra(PlayerDetailsActivity.INTENT_TEAM_ID, team.getId());
    intent.putExtra(PlayerDetailsActivity.INTENT_PLAYER_ID, player.getId());
    startActivity(intent);
  }

  public void seeTeamDetails(String teamId) {
    sendEvent(AnalyticsUtils.EVENT_TEAM_DETAILS);
    Intent intent = new Intent(this, LineupActivity.class);
    intent.putExtra(LineupActivity.INTENT_TEAM_ID, teamId);
    startActivity(intent);
  }

  public void seeGamescoreDetails(GameDay gameDay, GameScore gameScore) {
    // Zero money is passed when the caller has no amount to show.
    seeGamescoreDetails(gameDay, gameScore, 0);
  }

  public void seeGamescoreDetails(GameDay gameDay, GameScore gameScore, double money) {
    Intent intent = new Intent(this, GameScoreActivity.class);
    // Only the two ids and the money amount travel in the intent.
    intent.putExtra(GameScoreActivity.INTENT_GAMEDAY_ID, gameDay.id);
    intent.putExtra(GameScoreActivity.INTENT_GAMESCORE_ID, gameScore.getId());
    intent.putExtra(GameScoreActivity.INTENT_MONEY, money);
    startActivity(intent);
  }

  public void displayPlayerArrival(String playerId) {
    Intent intent = new Intent(this, NewPlayerArrivalActivity.class);
    intent.putExtra(NewPlayerArrivalActivity.INTENT_PLAYER_ID, playerId);
    startActivity(intent);
  }

  /**
   * Asks for a player name among the league's players and opens the details of the one picked.
   */
  public void openSearch() {
    sendEvent(AnalyticsUtils.EVENT_SEARCH);

    final BaseballSeason season = DataContainer.INSTANCE.getSeason();
    // Batters are listed before pitchers, and duplicates are kept, so a shared name appears more
    // than once.
    List<String> names = new ArrayList<>();
    for (SportsPlayer player : season.getAllListBatters()) {
      names.add(player.getName());
    }
    for (SportsPlayer player : season.getAllListPitchers()) {
      names.add(player.getName());
    }

    final AutoCompleteTextView searchField = new AutoCompleteTextView(this);
    searchField.setHint(R.string.search_player_hint);
    searchField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));

    // The dialog is created before the listener so that the listener can dismiss it.
    final AlertDialog dialog = new AlertDialog.Builder(this)
        .setTitle(R.string.search_player)
        .setView(searchField)
        .create();

    searchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = (String) parent.getItemAtPosition(position);
        dialog.dismiss();
        // The first team in list order that holds a player with that name wins. If no team does,
        // the dialog simply closes.
        for (BaseballTeam team : season.getListTeams()) {
          SportsPlayer player = team.getPlayerByName(name);
          if (player != null) {
            seePlayerDetails(team, player);
            return;
          }
        }
      }
    });

    dialog.show();
  }

  ///////////////
  // ANALYTICS //
  ///////////////

  public void sendEvent(String name) {
    FirebaseAnalytics analytics = getParentApplication().getAnalytics();
    // The application creates its analytics off the main thread, so early events are dropped.
    if (analytics != null) {
      AnalyticsUtils.logEvent(this, analytics, name);
    }
  }

  public void sendEvent(String name, Bundle bundle) {
    // Events with extra parameters follow the same rule and are dropped while analytics is null.
    FirebaseAnalytics analytics = getParentApplication().getAnalytics();
    if (analytics != null) {
      AnalyticsUtils.logEvent(this, analytics, name, bundle);
    }
  }

  /**
   * Logs money earned, with the amount under ARG_MONEY; sendMoneySink logs money spent the same
   * way.
   */
  public void sendMoneySource(int money) {
    Bundle bundle = new Bundle();
    bundle.putInt(AnalyticsUtils.ARG_MONEY, money);
    sendEvent(AnalyticsUtils.EVENT_MONEY_SOURCE, bundle);
  }

  public void sendMoneySink(int money) {
    Bundle bundle = new Bundle();
    bundle.putInt(AnalyticsUtils.ARG_MONEY, money);
    sendEvent(AnalyticsUtils.EVENT_MONEY_SINK, bundle);
  }

  /////////////
  // STATICS //
  /////////////

  public static boolean isMarshmallow() {
    // True from API 23 on.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  /**
   * Shows the view with a circle growing from its middle, or at once before Lollipop.
   */
  @TargetApi(21)
  public static void revealWithCircularViewFromMiddle(View view, int duration) {
    // The view is made visible first, so it appears even when the animation is skipped.
    view.setVisibility(View.VISIBLE);
    // The SDK check runs first, so isAttachedToWindow is only called on API 21 and later. A
    // detached view is shown without animation.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !view.isAttachedToWindow()) {
      return;
    }

    int centerX = view.getWidth() / 2;
    int centerY = view.getHeight() / 2;
    // The radius runs from the centre to a corner, so the circle covers the whole view. For
    // example, a 200 by 100 view gives a centre of 100,50 and a radius of about 111.8.
    float radius = (float) Math.hypot(centerX, centerY);
    Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0, radius);
    animator.setDuration(duration);
    animator.start();
  }
}
