/*
 * Connects MultiplayerStandingsFragment's refresh layout and recycler view fields to the views
 * with those ids inside a source view, and clears both fields on unbind.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class MultiplayerStandingsFragment_ViewBinding implements Unbinder {
  private MultiplayerStandingsFragment target;

  @UiThread
  public MultiplayerStandingsFragment_ViewBinding(MultiplayerStandingsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the source view
    // or has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplayerStandingsFragment target = this.target;
    // Unbinding is allowed once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its callback checks getView
    // before touching them.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
