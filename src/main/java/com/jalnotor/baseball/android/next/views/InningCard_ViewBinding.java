/*
 * Binds InningCard's seven TextViews from the inflated card layout and clears them on unbind,
 * following the ButterKnife Unbinder contract.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class InningCard_ViewBinding implements Unbinder {
  private InningCard target;

  @UiThread
  public InningCard_ViewBinding(InningCard target) {
    // The card itself is used as the root for every lookup.
    this(target, target);
  }

  @UiThread
  public InningCard_ViewBinding(InningCard target, View source) {
    // Each lookup below requires a TextView with that id in the source; a missing or mistyped view
    // makes ButterKnife throw, naming the field in its message.
    this.target = target;

    target.scoreAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.scoreAwayTeamScore, "field 'scoreAwayTeamScore'", TextView.class);
    target.scoreHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.scoreHomeTeamScore, "field 'scoreHomeTeamScore'", TextView.class);
    target.awayTeamLabel = Utils.findRequiredViewAsType(source, R.id.awayTeamLabel, "field 'awayTeamLabel'", TextView.class);
    target.homeTeamLabel = Utils.findRequiredViewAsType(source, R.id.homeTeamLabel, "field 'homeTeamLabel'", TextView.class);
    target.inningLabel = Utils.findRequiredViewAsType(source, R.id.inningLabel, "field 'inningLabel'", TextView.class);
    target.scoreHomeTeamHitsDetails = Utils.findRequiredViewAsType(source, R.id.scoreHomeTeamHitsDetails, "field 'scoreHomeTeamHitsDetails'", TextView.class);
    target.scoreAwayTeamHitsDetails = Utils.findRequiredViewAsType(source, R.id.scoreAwayTeamHitsDetails, "field 'scoreAwayTeamHitsDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InningCard target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreAwayTeamScore = null;
    target.scoreHomeTeamScore = null;
    target.awayTeamLabel = null;
    target.homeTeamLabel = null;
    target.inningLabel = null;
    target.scoreHomeTeamHitsDetails = null;
    target.scoreAwayTeamHitsDetails = null;
  }
}
