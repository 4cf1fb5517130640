/*
 * Binds a SeasonStatsFragment's 24 logo and label fields to views inside a source view, and wires
 * 15 layouts and buttons so that a click calls the fragment's matching no-argument handler. The
 * constructor does every lookup and listener setup at once. unbind undoes both: it nulls the
 * fragment's fields and detaches each listener it added. The binding is single-use: unbind clears
 * the target, so a second call throws. The fragment depends on this pairing, since its fields stay
 * null until the constructor runs and become null again after unbind.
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

public class SeasonStatsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled and whose handlers are called; it is non-null from
   * construction until unbind, which uses null to mean the bindings are already cleared.
   */
  private SeasonStatsFragment target;

  /**
   * Each of the 15 view fields keeps one clickable view so unbind can remove the listener attached
   * to it, because the fragment has no field for these views itself.
   */
  private View view2131361908;

  private View view2131361896;

  private View view2131361890;

  private View view2131361914;

  private View view2131361920;

  private View view2131361905;

  private View view2131362244;

  private View view2131361902;

  private View view2131361917;

  private View view2131361899;

  private View view2131361911;

  private View view2131361879;

  private View view2131362459;

  private View view2131361893;

  private View view2131362544;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent from source, with
   * the quoted description ("field 'x'" or "method 'y'") naming what needed it.
   */
  @UiThread
  public SeasonStatsFragment_ViewBinding(final SeasonStatsFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view before it is copied into its own field.
    View view;
    // findRequiredViewAsType also casts, so a view whose class does not match ImageView or
    // TextView fails here rather than at first use in the fragment.
    target.bestRunsLogo = Utils.findRequiredViewAsType(source, R.id.bestRunsLogo, "field 'bestRunsLogo'", ImageView.class);
    target.bestSoLogo = Utils.findRequiredViewAsType(source, R.id.bestSoLogo, "field 'bestSoLogo'", ImageView.class);
    target.bestHrLabel = Utils.findRequiredViewAsType(source, R.id.bestHrLabel, "field 'bestHrLabel'", TextView.class);
    target.bestEraLogo = Utils.findRequiredViewAsType(source, R.id.bestEraLogo, "field 'bestEraLogo'", ImageView.class);
    target.bestTeamLabel = Utils.findRequiredViewAsType(source, R.id.bestTeamLabel, "field 'bestTeamLabel'", TextView.class);
    target.bestHitsLabel = Utils.findRequiredViewAsType(source, R.id.bestHitsLabel, "field 'bestHitsLabel'", TextView.class);
    target.worstTeamLogo = Utils.findRequiredViewAsType(source, R.id.worstTeamLogo, "field 'worstTeamLogo'", ImageView.class);
    target.bestWinsLogo = Utils.findRequiredViewAsType(source, R.id.bestWinsLogo, "field 'bestWinsLogo'", ImageView.class);
    target.bestAvgLabel = Utils.findRequiredViewAsType(source, R.id.bestAvgLabel, "field 'bestAvgLabel'", TextView.class);
    target.bestWhipLabel = Utils.findRequiredViewAsType(source, R.id.bestWhipLabel, "field 'bestWhipLabel'", TextView.class);
    target.bestSavesLabel = Utils.findRequiredViewAsType(source, R.id.bestSavesLabel, "field 'bestSavesLabel'", TextView.class);
    target.bestHitsLogo = Utils.findRequiredViewAsType(source, R.id.bestHitsLogo, "field 'bestHitsLogo'", ImageView.class);
    target.bestRbiLogo = Utils.findRequiredViewAsType(source, R.id.bestRbiLogo, "field 'bestRbiLogo'", ImageView.class);
    target.bestTeamLogo = Utils.findRequiredViewAsType(source, R.id.bestTeamLogo, "field 'bestTeamLogo'", ImageView.class);
    target.worstTeamLabel = Utils.findRequiredViewAsType(source, R.id.worstTeamLabel, "field 'worstTeamLabel'", TextView.class);
    target.bestRbiLabel = Utils.findRequiredViewAsType(source, R.id.bestRbiLabel, "field 'bestRbiLabel'", TextView.class);
    target.bestHrLogo = Utils.findRequiredViewAsType(source, R.id.bestHrLogo, "field 'bestHrLogo'", ImageView.class);
    target.bestEraLabel = Utils.findRequiredViewAsType(source, R.id.bestEraLabel, "field 'bestEraLabel'", TextView.class);
    target.bestRunsLabel = Utils.findRequiredViewAsType(source, R.id.bestRunsLabel, "field 'bestRunsLabel'", TextView.class);
    target.bestSoLabel = Utils.findRequiredViewAsType(source, R.id.bestSoLabel, "field 'bestSoLabel'", TextView.class);
    target.bestWhipLogo = Utils.findRequiredViewAsType(source, R.id.bestWhipLogo, "field 'bestWhipLogo'", ImageView.class);
    target.bestAvgLogo = Utils.findRequiredViewAsType(source, R.id.bestAvgLogo, "field 'bestAvgLogo'", ImageView.class);
    target.bestSavesLogo = Utils.findRequiredViewAsType(source, R.id.bestSavesLogo, "field 'bestSavesLogo'", ImageView.class);
    target.bestWinsLabel = Utils.findRequiredViewAsType(source, R.id.bestWinsLabel, "field 'bestWinsLabel'", TextView.class);
    // Only setOnClickListener is needed on the layouts and buttons, so the untyped lookup is
    // enough.
    view = Utils.findRequiredView(source, R.id.bestSavesLayout, "method 'onBestSavesClick'");
    view2131361908 = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on; every handler on the fragment takes no arguments.
        target.onBestSavesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bestHitsLayout, "method 'onBestHitsClick'");
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBestHitsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bestAvgLayout, "method 'onBestAvgClick'");
    view2131361890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBestAvgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bestTeamLayout, "method 'onBestTeamClick'");
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBestTeamClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bestWinsLayout, "method 'onBestWinsClick'");
    view2131361920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBestWinsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bestRunsLayout, "method 'onBestRunsClick'");
    view2131361905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBestRunsClick();
      }
    });
    // The ranking buttons follow the same pattern as the stat layouts; only the id and the handler
    // differ.
    view = Utils.findRequiredView(source, R.id.pitcherRankingsButton, "method 'onPitchersRankingClick'");
    view2131362244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPitchersRankingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bestRbiLayout, "method 'onBestRbiClick'");
    view2131361902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBestRbiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bestWhipLayout, "method 'onBestWhipClick'");
    view2131361917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBestWhipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bestHrLayout, "method 'onBestHrClick'");
    view2131361899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBestHrClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bestSoLayout, "method 'onBestSoClick'");
    view2131361911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBestSoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.batterRankingsButton, "method 'onBattersRankingClick'");
    view2131361879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBattersRankingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.teamRankingButton, "method 'onTeamRankingClick'");
    view2131362459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamRankingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bestEraLayout, "method 'onBestEraClick'");
    view2131361893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBestEraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.worstTeamLayout, "method 'onWorstTeamClick'");
    view2131362544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorstTeamClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonStatsFragment target = this.target;
    // The target is copied to a local first, because the field is nulled before the fragment's
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be freed while the fragment instance outlives its destroyed
    // view.
    target.bestRunsLogo = null;
    target.bestSoLogo = null;
    target.bestHrLabel = null;
    target.bestEraLogo = null;
    target.bestTeamLabel = null;
    target.bestHitsLabel = null;
    target.worstTeamLogo = null;
    target.bestWinsLogo = null;
    target.bestAvgLabel = null;
    target.bestWhipLabel = null;
    target.bestSavesLabel = null;
    target.bestHitsLogo = null;
    target.bestRbiLogo = null;
    target.bestTeamLogo = null;
    target.worstTeamLabel = null;
    target.bestRbiLabel = null;
    target.bestHrLogo = null;
    target.bestEraLabel = null;
    target.bestRunsLabel = null;
    target.bestSoLabel = null;
    target.bestWhipLogo = null;
    target.bestAvgLogo = null;
    target.bestSavesLogo = null;
    target.bestWinsLabel = null;

    // Removing each listener drops the anonymous class that captures target, so a lingering view
    // cannot keep the fragment reachable. The field is then nulled so this binding holds no views
    // either.
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131361896.setOnClickListener(null);
    view2131361896 = null;
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131361905.setOnClickListener(null);
    view2131361905 = null;
    view2131362244.setOnClickListener(null);
    view2131362244 = null;
    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131361917.setOnClickListener(null);
    view2131361917 = null;
    view2131361899.setOnClickListener(null);
    view2131361899 = null;
    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131361879.setOnClickListener(null);
    view2131361879 = null;
    view2131362459.setOnClickListener(null);
    view2131362459 = null;
    view2131361893.setOnClickListener(null);
    view2131361893 = null;
    view2131362544.setOnClickListener(null);
    view2131362544 = null;
  }
}
