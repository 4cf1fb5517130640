/*
 * Connects a PlayerPitcherDetailsView to the child views inside a source view and routes their
 * clicks back to it. The constructor looks up each field by resource id through Butter Knife's
 * Utils and casts it to the field's declared type. It also installs click listeners on five views,
 * and a long-click listener on one of them, each calling a handler method on the target. It keeps
 * its own references to those five views so unbind can detach their listeners after clearing the
 * target's fields. An instance binds one target, and unbind may succeed only once.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class PlayerPitcherDetailsView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PlayerPitcherDetailsView target;

  /**
   * This and the next four fields hold the clickable views so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View view2131362349;

  private View view2131361958;

  private View view2131362350;

  private View view2131362371;

  /**
   * Only reference to the rankings button, which gets a click handler but no field on the target.
   */
  private View view2131362300;

  @UiThread
  public PlayerPitcherDetailsView_ViewBinding(PlayerPitcherDetailsView target) {
    // Uses the target itself as the root to search, so the bound views must lie inside it.
    this(target, target);
  }

  @UiThread
  public PlayerPitcherDetailsView_ViewBinding(final PlayerPitcherDetailsView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the binding in that error. A failure partway leaves the earlier fields already
    // set.
    target.playerTitlesLayout = Utils.findRequiredViewAsType(source, R.id.playerTitlesLayout, "field 'playerTitlesLayout'", ViewGroup.class);
    target.seasonWinsLabel = Utils.findRequiredViewAsType(source, R.id.seasonWinsLabel, "field 'seasonWinsLabel'", TextView.class);
    target.seasonStatsSeparator = Utils.findRequiredView(source, R.id.seasonStatsSeparator, "field 'seasonStatsSeparator'");
    target.careerStatsLayout = Utils.findRequiredView(source, R.id.careerStatsLayout, "field 'careerStatsLayout'");
    target.careerSaves = Utils.findRequiredViewAsType(source, R.id.careerSaves, "field 'careerSaves'", TextView.class);
    target.statsCard = Utils.findRequiredView(source, R.id.statsCard, "field 'statsCard'");
    target.seasonWalks = Utils.findRequiredViewAsType(source, R.id.seasonWalks, "field 'seasonWalks'", TextView.class);
    target.seasonStatsValues = Utils.findRequiredView(source, R.id.seasonStatsValues, "field 'seasonStatsValues'");
    target.bonusHitsLabel = Utils.findRequiredViewAsType(source, R.id.bonusHitsLabel, "field 'bonusHitsLabel'", TextView.class);
    target.playerDetailsHeader = Utils.findRequiredViewAsType(source, R.id.playerDetailsHeader, "field 'playerDetailsHeader'", PlayerDetailsHeaderView.class);
    target.leaguePieChart = Utils.findRequiredViewAsType(source, R.id.leaguePieChart, "field 'leaguePieChart'", PitcherPieChart.class);
    // Found untyped first because one view serves the field and two listeners; the message lists
    // all three so a missing id reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.seasonEra, "field 'seasonEra', method 'onSeasonEraClick', and method 'onSeasonEraLongClick'");
    target.seasonEra = Utils.castView(view, R.id.seasonEra, "field 'seasonEra'", TextView.class);
    view2131362349 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onSeasonEraClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeasonEraClick();
      }
    });
    // The handler's boolean is returned unchanged; true consumes the long press, so Android does
    // not also fire the click listener when the finger lifts.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onSeasonEraLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.careerWins, "field 'careerWins' and method 'onCareerWinsClick'");
    target.careerWins = Utils.castView(view, R.id.careerWins, "field 'careerWins'", TextView.class);
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCareerWinsClick();
      }
    });
    target.careerWalks = Utils.findRequiredViewAsType(source, R.id.careerWalks, "field 'careerWalks'", TextView.class);
    target.careerIp = Utils.findRequiredViewAsType(source, R.id.careerIp, "field 'careerIp'", TextView.class);
    target.seasonStrikeouts = Utils.findRequiredViewAsType(source, R.id.seasonStrikeouts, "field 'seasonStrikeouts'", TextView.class);
    target.careerWinsLabel = Utils.findRequiredViewAsType(source, R.id.careerWinsLabel, "field 'careerWinsLabel'", TextView.class);
    target.careerStrikeouts = Utils.findRequiredViewAsType(source, R.id.careerStrikeouts, "field 'careerStrikeouts'", TextView.class);
    target.seasonWhip = Utils.findRequiredViewAsType(source, R.id.seasonWhip, "field 'seasonWhip'", TextView.class);
    target.careerWhip = Utils.findRequiredViewAsType(source, R.id.careerWhip, "field 'careerWhip'", TextView.class);
    target.awardsTitle = Utils.findRequiredView(source, R.id.awardsTitle, "field 'awardsTitle'");
    target.seasonSaves = Utils.findRequiredViewAsType(source, R.id.seasonSaves, "field 'seasonSaves'", TextView.class);
    target.seasonStatsTitle = Utils.findRequiredView(source, R.id.seasonStatsTitle, "field 'seasonStatsTitle'");
    target.seasonStatsLabels = Utils.findRequiredView(source, R.id.seasonStatsLabels, "field 'seasonStatsLabels'");
    target.seasonSavesLabel = Utils.findRequiredViewAsType(source, R.id.seasonSavesLabel, "field 'seasonSavesLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seasonHits, "field 'seasonHits' and method 'onSeasonHitsClick'");
    target.seasonHits = Utils.castView(view, R.id.seasonHits, "field 'seasonHits'", TextView.class);
    view2131362350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeasonHitsClick();
      }
    });
    target.careerEra = Utils.findRequiredViewAsType(source, R.id.careerEra, "field 'careerEra'", TextView.class);
    target.seasonIp = Utils.findRequiredViewAsType(source, R.id.seasonIp, "field 'seasonIp'", TextView.class);
    target.careerSavesLabel = Utils.findRequiredViewAsType(source, R.id.careerSavesLabel, "field 'careerSavesLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seasonWins, "field 'seasonWins' and method 'onSeasonWinsClick'");
    target.seasonWins = Utils.castView(view, R.id.seasonWins, "field 'seasonWins'", TextView.class);
    view2131362371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeasonWinsClick();
      }
    });
    target.playerCard = Utils.findRequiredViewAsType(source, R.id.playerCard, "field 'playerCard'", PlayerCard.class);
    target.careerHits = Utils.findRequiredViewAsType(source, R.id.careerHits, "field 'careerHits'", TextView.class);
    target.pitcherPieChart = Utils.findRequiredViewAsType(source, R.id.pitcherPieChart, "field 'pitcherPieChart'", PitcherPieChart.class);
    // Bound for its click only: the message names no field, and nothing is cast or assigned on the
    // target.
    view = Utils.findRequiredView(source, R.id.rankingsButton, "method 'onRankingsClick'");
    view2131362300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankingsClick();
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this one, or the target keeps its views and the
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerPitcherDetailsView target = this.target;
    // A second call fails here instead of running the clearing code again on a released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    // Nulls each field set in the constructor, so code in the target that reads these views after
    // unbind sees null.
    target.playerTitlesLayout = null;
    target.seasonWinsLabel = null;
    target.seasonStatsSeparator = null;
    target.careerStatsLayout = null;
    target.careerSaves = null;
    target.statsCard = null;
    target.seasonWalks = null;
    target.seasonStatsValues = null;
    target.bonusHitsLabel = null;
    target.playerDetailsHeader = null;
    target.leaguePieChart = null;
    target.seasonEra = null;
    target.careerWins = null;
    target.careerWalks = null;
    target.careerIp = null;
    target.seasonStrikeouts = null;
    target.careerWinsLabel = null;
    target.careerStrikeouts = null;
    target.seasonWhip = null;
    target.careerWhip = null;
    target.awardsTitle = null;
    target.seasonSaves = null;
    target.seasonStatsTitle = null;
    target.seasonStatsLabels = null;
    target.seasonSavesLabel = null;
    target.seasonHits = null;
    target.careerEra = null;
    target.seasonIp = null;
    target.careerSavesLabel = null;
    target.seasonWins = null;
    target.playerCard = null;
    target.careerHits = null;
    target.pitcherPieChart = null;

    // Each anonymous listener captured the target, so leaving them attached would keep the target
    // reachable from these views and still forward clicks to it.
    view2131362349.setOnClickListener(null);
    // seasonEra is the only view given a long-click listener, so only it needs this extra clear.
    view2131362349.setOnLongClickListener(null);
    view2131362349 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131362350.setOnClickListener(null);
    view2131362350 = null;
    view2131362371.setOnClickListener(null);
    view2131362371 = null;
    view2131362300.setOnClickListener(null);
    view2131362300 = null;
  }
}
