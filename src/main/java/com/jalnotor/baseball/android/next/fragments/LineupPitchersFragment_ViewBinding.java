/*
 * Binds LineupPitchersFragment's two lists and its whipLabel by id from the inflated layout, and
 * fails if any of these views is missing. unbind clears those fields again and may run only once,
 * because after the first call target is null and a second call throws IllegalStateException.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class LineupPitchersFragment_ViewBinding implements Unbinder {
  private LineupPitchersFragment target;

  @UiThread
  public LineupPitchersFragment_ViewBinding(LineupPitchersFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bullpenRecyclerView = Utils.findRequiredViewAsType(source, R.id.bullpenRecyclerView, "field 'bullpenRecyclerView'", RecyclerView.class);
    target.whipLabel = Utils.findRequiredView(source, R.id.whipLabel, "field 'whipLabel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupPitchersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bullpenRecyclerView = null;
    target.whipLabel = null;
  }
}
