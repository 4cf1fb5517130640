/*
 * Fills TradesListActivity's recycler view field from the layout and clears it on unbind, which
 * throws if called a second time.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TradesListActivity_ViewBinding implements Unbinder {
  private TradesListActivity target;

  @UiThread
  public TradesListActivity_ViewBinding(TradesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradesListActivity_ViewBinding(TradesListActivity target, View source) {
    this.target = target;

    // The id is passed as a raw integer rather than through R; the view found must be a
    // RecyclerView or the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131362305, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
