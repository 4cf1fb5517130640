/*
 * Assigns a MultiplayerProfileTitlesActivity's recycler view and swipe-refresh layout from a view
 * tree, and nulls both on unbind so the activity keeps no views afterwards. Unbind may run only
 * once.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

/**
 * Writes the MultiplayerProfileTitlesActivity view fields from its layout on binding and nulls them
 * again on unbind.
 */
public class MultiplayerProfileTitlesActivity_ViewBinding implements Unbinder {
  private MultiplayerProfileTitlesActivity target;

  @UiThread
  public MultiplayerProfileTitlesActivity_ViewBinding(MultiplayerProfileTitlesActivity target) {
    // The one-argument form binds against the activity window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiplayerProfileTitlesActivity_ViewBinding(MultiplayerProfileTitlesActivity target, View source) {
    this.target = target;

    // Fails with an exception naming this field if the id is absent or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplayerProfileTitlesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
