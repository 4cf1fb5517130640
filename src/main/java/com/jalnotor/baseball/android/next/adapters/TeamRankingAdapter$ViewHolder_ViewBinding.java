/*
 * Wires a TeamRankingAdapter.ViewHolder to its row views: the constructor finds the two text views
 * in the source view and stores them on the holder, and unbind clears them again, so unbind is
 * only valid after construction and only once.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class TeamRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamRankingAdapter.ViewHolder target;

  @UiThread
  public TeamRankingAdapter$ViewHolder_ViewBinding(TeamRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from source or the view found
    // is not a TextView.
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.teamPct = Utils.findRequiredViewAsType(source, R.id.teamPct, "field 'teamPct'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRankingAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
    target.teamPct = null;
  }
}
