/*
 * Connects a BatterPieChart to its layout. The constructor finds each required view by id in a
 * source view and stores it in the chart's matching field. It also gives the six statistic labels
 * a debouncing click listener and a long-click listener, both calling the chart's handlers. unbind
 * reverses this once, clearing the chart's fields and removing the listeners from the label views
 * kept here.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class BatterPieChart_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null first, which makes a second unbind call throw.
   */
  private BatterPieChart target;

  /**
   * Each label view is kept here as well as in the chart, because unbind clears the chart's fields
   * before it removes the listeners.
   */
  private View view2131362461;

  private View view2131362462;

  private View view2131362437;

  private View view2131362446;

  private View view2131362447;

  private View view2131362457;

  @UiThread
  public BatterPieChart_ViewBinding(BatterPieChart target) {
    // Uses the chart itself as the view tree to search, so its layout must already be inflated
    // into it.
    this(target, target);
  }

  @UiThread
  public BatterPieChart_ViewBinding(final BatterPieChart target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description string when the id is
    // missing from source, so a layout lacking any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.teamRbiLabel, "field 'teamRbiLabel', method 'pieTeamRbiClick', and method 'pieTeamRbiLongClick'");
    // castView checks that the found view is a TextView before assigning it to the chart's field.
    target.teamRbiLabel = Utils.castView(view, R.id.teamRbiLabel, "field 'teamRbiLabel'", TextView.class);
    view2131362461 = view;
    // DebouncingOnClickListener forwards each accepted click to doClick, and the chart's handler
    // is called from there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pieTeamRbiClick();
      }
    });
    // The handler's boolean is returned unchanged, so the chart decides whether the long press is
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.pieTeamRbiLongClick();
      }
    });
    // Views with no handlers are found and type-checked in a single step.
    target.fullCircle = Utils.findRequiredViewAsType(source, R.id.fullCircle, "field 'fullCircle'", ImageView.class);
    // Each remaining label repeats the same pattern: lookup, cast, store, then attach both
    // listeners.
    view = Utils.findRequiredView(source, R.id.teamRunsLabel, "field 'teamRunsLabel', method 'pieTeamRunsClick', and method 'pieTeamRunsLongClick'");
    target.teamRunsLabel = Utils.castView(view, R.id.teamRunsLabel, "field 'teamRunsLabel'", TextView.class);
    view2131362462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pieTeamRunsClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.pieTeamRunsLongClick();
      }
    });
    target.opsPie = Utils.findRequiredViewAsType(source, R.id.opsPie, "field 'opsPie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teamAvgLabel, "field 'teamAvgLabel', method 'pieTeamAvgClick', and method 'pieTeamAvgLongClick'");
    target.teamAvgLabel = Utils.castView(view, R.id.teamAvgLabel, "field 'teamAvgLabel'", TextView.class);
    view2131362437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pieTeamAvgClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.pieTeamAvgLongClick();
      }
    });
    target.hitsPie = Utils.findRequiredViewAsType(source, R.id.hitsPie, "field 'hitsPie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teamHitsLabel, "field 'teamHitsLabel', method 'pieTeamHitsClick', and method 'pieTeamHitsLongClick'");
    target.teamHitsLabel = Utils.castView(view, R.id.teamHitsLabel, "field 'teamHitsLabel'", TextView.class);
    view2131362446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pieTeamHitsClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.pieTeamHitsLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.teamHrLabel, "field 'teamHrLabel', method 'pieTeamHrClick', and method 'pieTeamHrLongClick'");
    target.teamHrLabel = Utils.castView(view, R.id.teamHrLabel, "field 'teamHrLabel'", TextView.class);
    view2131362447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pieTeamHrClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.pieTeamHrLongClick();
      }
    });
    target.rbiPie = Utils.findRequiredViewAsType(source, R.id.rbiPie, "field 'rbiPie'", ImageView.class);
    target.avgPie = Utils.findRequiredViewAsType(source, R.id.avgPie, "field 'avgPie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teamOpsLabel, "field 'teamOpsLabel', method 'pieTeamOpsClick', and method 'pieTeamOpsLongClick'");
    target.teamOpsLabel = Utils.castView(view, R.id.teamOpsLabel, "field 'teamOpsLabel'", TextView.class);
    view2131362457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pieTeamOpsClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.pieTeamOpsLongClick();
      }
    });
    target.hrPie = Utils.findRequiredViewAsType(source, R.id.hrPie, "field 'hrPie'", ImageView.class);
    target.runsPie = Utils.findRequiredViewAsType(source, R.id.runsPie, "field 'runsPie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatterPieChart target = this.target;
    // Guards against a second unbind, since the fields are already cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the chart no longer references any bound view.
    target.teamRbiLabel = null;
    target.fullCircle = null;
    target.teamRunsLabel = null;
    target.opsPie = null;
    target.teamAvgLabel = null;
    target.hitsPie = null;
    target.teamHitsLabel = null;
    target.teamHrLabel = null;
    target.rbiPie = null;
    target.avgPie = null;
    target.teamOpsLabel = null;
    target.hrPie = null;
    target.runsPie = null;

    // Listeners are removed through the views kept here, so the labels stop calling into the
    // chart. Each stored reference is then dropped.
    view2131362461.setOnClickListener(null);
    view2131362461.setOnLongClickListener(null);
    view2131362461 = null;
    view2131362462.setOnClickListener(null);
    view2131362462.setOnLongClickListener(null);
    view2131362462 = null;
    view2131362437.setOnClickListener(null);
    view2131362437.setOnLongClickListener(null);
    view2131362437 = null;
    view2131362446.setOnClickListener(null);
    view2131362446.setOnLongClickListener(null);
    view2131362446 = null;
    view2131362447.setOnClickListener(null);
    view2131362447.setOnLongClickListener(null);
    view2131362447 = null;
    view2131362457.setOnClickListener(null);
    view2131362457.setOnLongClickListener(null);
    view2131362457 = null;
  }
}
