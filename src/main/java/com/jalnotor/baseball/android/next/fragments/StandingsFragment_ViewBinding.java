/*
 * The constructor keeps the fragment and sets its recyclerView at once; unbind drops that fragment
 * reference first, then clears the field, so a second unbind finds no target and throws.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

/**
 * Writes the StandingsFragment view fields from its layout on binding and nulls them
 * again on unbind.
 */
public class StandingsFragment_ViewBinding implements Unbinder {
  private StandingsFragment target;

  @UiThread
  public StandingsFragment_ViewBinding(StandingsFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the layout lacks a
    // RecyclerView with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
