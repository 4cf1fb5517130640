/*
 * Connects LineupBattersFragment's bound fields to views in its inflated layout and clears them
 * again. The constructor looks up the list and the three stat labels by id and fails if any is
 * missing from the layout. unbind nulls the same fields and may run only once, because a second
 * call finds target already cleared and throws.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class LineupBattersFragment_ViewBinding implements Unbinder {
  private LineupBattersFragment target;

  @UiThread
  public LineupBattersFragment_ViewBinding(LineupBattersFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.hrLabel = Utils.findRequiredView(source, R.id.hrLabel, "field 'hrLabel'");
    target.opsLabel = Utils.findRequiredView(source, R.id.opsLabel, "field 'opsLabel'");
    target.rbiLabel = Utils.findRequiredView(source, R.id.rbiLabel, "field 'rbiLabel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupBattersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.hrLabel = null;
    target.opsLabel = null;
    target.rbiLabel = null;
  }
}
