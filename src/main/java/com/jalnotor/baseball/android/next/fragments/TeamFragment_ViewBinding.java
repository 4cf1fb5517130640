/*
 * Connects a TeamFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view in source, stores most of them in the fragment's fields,
 * and attaches debounced click listeners that forward to the fragment's handler methods. The nine
 * view fields here keep every view that got a listener, so unbind can detach those listeners
 * again. Construction must come before unbind, and unbind may run only once, after which the
 * fragment's bound fields are null.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.views.DailyBonusView;
import com.jalnotor.baseball.android.next.views.FabulousFab;
import com.jalnotor.baseball.android.next.views.ListenableScrollView;

public class TeamFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null here marks the bindings as already cleared.
   */
  private TeamFragment target;

  /**
   * Each of these view fields keeps one view that received a click listener, so unbind can remove
   * it; some of these views are never stored on the fragment itself.
   */
  private View view2131362466;

  private View view2131362253;

  private View view2131362054;

  private View view2131361935;

  private View view2131361936;

  private View view2131362193;

  private View view2131362198;

  private View view2131362145;

  private View view2131362161;

  /**
   * Must run on the UI thread because it touches views. Every lookup is required: if source has no
   * view with the given id, or it is of the wrong type, Butterknife throws, and the quoted text
   * naming the field or method is what appears in that error.
   */
  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    // Scratch slot reused for each view that needs a listener, whether or not it also fills a
    // fragment field.
    View view;
    target.awayPlayerIcon = Utils.findRequiredViewAsType(source, R.id.awayPlayerIcon, "field 'awayPlayerIcon'", ImageView.class);
    target.homeTeamPlayerName = Utils.findRequiredViewAsType(source, R.id.homeTeamPlayerName, "field 'homeTeamPlayerName'", TextView.class);
    target.rankConference = Utils.findRequiredViewAsType(source, R.id.rankConference, "field 'rankConference'", TextView.class);
    target.rankLabel = Utils.findRequiredViewAsType(source, R.id.rankLabel, "field 'rankLabel'", TextView.class);
    // Looked up as a plain View because it both fills a field and receives a click handler; the
    // description names both so an error points at either use.
    view = Utils.findRequiredView(source, R.id.teamStatsLineupButton, "field 'teamStatsLineupButton' and method 'onLineupClick'");
    target.teamStatsLineupButton = view;
    view2131362466 = view;
    // DebouncingOnClickListener drops clicks that arrive before a pending one has been handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not this.target, so the listener still
        // reaches the fragment after unbind nulls the field; only removing the listener in unbind
        // ends that.
        target.onLineupClick();
      }
    });
    target.awayTeamPlayerName = Utils.findRequiredViewAsType(source, R.id.awayTeamPlayerName, "field 'awayTeamPlayerName'", TextView.class);
    target.dailyBonusCard = Utils.findRequiredViewAsType(source, R.id.dailyBonusCard, "field 'dailyBonusCard'", DailyBonusView.class);
    target.nextGameAwayTeamName = Utils.findRequiredViewAsType(source, R.id.nextGameAwayTeamName, "field 'nextGameAwayTeamName'", TextView.class);
    // Stored as a plain View, so any view type with this id is accepted.
    target.viewPagerIndicator = Utils.findRequiredView(source, R.id.vpi, "field 'viewPagerIndicator'");
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.teamLogo, "field 'teamLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.playButton, "field 'playButton' and method 'onPlayClick'");
    // castView checks that the found view is a FabulousFab before it is stored; the uncast view is
    // the one kept for listener removal.
    target.playButton = Utils.castView(view, R.id.playButton, "field 'playButton'", FabulousFab.class);
    view2131362253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    target.nextGameCardTitle = Utils.findRequiredViewAsType(source, R.id.nextGameCardTitle, "field 'nextGameCardTitle'", TextView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.statsPitchersLabel = Utils.findRequiredViewAsType(source, R.id.statsPitchersLabel, "field 'statsPitchersLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fansLabel, "field 'fansLabel' and method 'onFansClick'");
    // The label is clickable: it is type-checked as a TextView and also routed to onFansClick.
    target.fansLabel = Utils.castView(view, R.id.fansLabel, "field 'fansLabel'", TextView.class);
    view2131362054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansClick();
      }
    });
    target.moneyLabel = Utils.findRequiredViewAsType(source, R.id.moneyLabel, "field 'moneyLabel'", TextView.class);
    target.nextGameHomeTeamLogo = Utils.findRequiredViewAsType(source, R.id.nextGameHomeTeamLogo, "field 'nextGameHomeTeamLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buyLegendaryPlayerButton, "field 'buyLegendaryPlayerButton' and method 'onBuyLegendaryPlayerClick'");
    target.buyLegendaryPlayerButton = view;
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyLegendaryPlayerClick();
      }
    });
    target.rankPercentage = Utils.findRequiredViewAsType(source, R.id.rankPercentage, "field 'rankPercentage'", TextView.class);
    target.listenableScrollView = Utils.findRequiredViewAsType(source, R.id.listenableScrollView, "field 'listenableScrollView'", ListenableScrollView.class);
    target.nextGameHomeTeamName = Utils.findRequiredViewAsType(source, R.id.nextGameHomeTeamName, "field 'nextGameHomeTeamName'", TextView.class);
    target.homePlayerIcon = Utils.findRequiredViewAsType(source, R.id.homePlayerIcon, "field 'homePlayerIcon'", ImageView.class);
    target.statsBattersLabel = Utils.findRequiredViewAsType(source, R.id.statsBattersLabel, "field 'statsBattersLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyMoneyButton, "field 'buyMoneyButton' and method 'onBuyMoneyClick'");
    target.buyMoneyButton = view;
    view2131361936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyMoneyClick();
      }
    });
    target.nextGameCard = Utils.findRequiredView(source, R.id.nextGameCard, "field 'nextGameCard'");
    target.nextGameAwayTeamLogo = Utils.findRequiredViewAsType(source, R.id.nextGameAwayTeamLogo, "field 'nextGameAwayTeamLogo'", ImageView.class);
    target.homeTeamPlayerStats = Utils.findRequiredViewAsType(source, R.id.homeTeamPlayerStats, "field 'homeTeamPlayerStats'", TextView.class);
    target.tradePeriodEndLabel = Utils.findRequiredViewAsType(source, R.id.tradePeriodEndLabel, "field 'tradePeriodEndLabel'", TextView.class);
    target.teamButtonsContainer = Utils.findRequiredView(source, R.id.teamButtonsContainer, "field 'teamButtonsContainer'");
    target.awayTeamPlayerStats = Utils.findRequiredViewAsType(source, R.id.awayTeamPlayerStats, "field 'awayTeamPlayerStats'", TextView.class);
    // Bound only for its click handler; the fragment has no field for this layout.
    view = Utils.findRequiredView(source, R.id.nextGameAwayTeamLayout, "method 'onNextGameAwayTeamClick'");
    view2131362193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextGameAwayTeamClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextGameHomeTeamLayout, "method 'onNextGameHomeTeamClick'");
    view2131362198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextGameHomeTeamClick();
      }
    });
    // A second view routed to onLineupClick, the same handler as teamStatsLineupButton, so a tap
    // on either runs the same code.
    view = Utils.findRequiredView(source, R.id.lineupButton, "method 'onLineupClick'");
    view2131362145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.manageTeamButton, "method 'onManageTeamClick'");
    view2131362161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageTeamClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awayPlayerIcon = null;
    target.homeTeamPlayerName = null;
    target.rankConference = null;
    target.rankLabel = null;
    target.teamStatsLineupButton = null;
    target.awayTeamPlayerName = null;
    target.dailyBonusCard = null;
    target.nextGameAwayTeamName = null;
    target.viewPagerIndicator = null;
    target.teamLogo = null;
    target.playButton = null;
    target.nextGameCardTitle = null;
    target.teamName = null;
    target.statsPitchersLabel = null;
    target.fansLabel = null;
    target.moneyLabel = null;
    target.nextGameHomeTeamLogo = null;
    target.buyLegendaryPlayerButton = null;
    target.rankPercentage = null;
    target.listenableScrollView = null;
    target.nextGameHomeTeamName = null;
    target.homePlayerIcon = null;
    target.statsBattersLabel = null;
    target.buyMoneyButton = null;
    target.nextGameCard = null;
    target.nextGameAwayTeamLogo = null;
    target.homeTeamPlayerStats = null;
    target.tradePeriodEndLabel = null;
    target.teamButtonsContainer = null;
    target.awayTeamPlayerStats = null;

    // Removing each listener drops the anonymous listener, and with it the captured fragment, from
    // that view before the reference here is cleared.
    view2131362466.setOnClickListener(null);
    view2131362466 = null;
    view2131362253.setOnClickListener(null);
    view2131362253 = null;
    view2131362054.setOnClickListener(null);
    view2131362054 = null;
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
    view2131362193.setOnClickListener(null);
    view2131362193 = null;
    view2131362198.setOnClickListener(null);
    view2131362198 = null;
    view2131362145.setOnClickListener(null);
    view2131362145 = null;
    view2131362161.setOnClickListener(null);
    view2131362161 = null;
  }
}
