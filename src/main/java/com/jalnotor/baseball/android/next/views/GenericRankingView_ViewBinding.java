/*
 * Binds GenericRankingView's single RecyclerView field from the inflated layout and clears it on
 * unbind, following the ButterKnife Unbinder contract.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class GenericRankingView_ViewBinding implements Unbinder {
  private GenericRankingView target;

  @UiThread
  public GenericRankingView_ViewBinding(GenericRankingView target) {
    // Uses the view itself as the root for the view lookup.
    this(target, target);
  }

  @UiThread
  public GenericRankingView_ViewBinding(GenericRankingView target, View source) {
    this.target = target;

    target.rankingRecyclerview = Utils.findRequiredViewAsType(source, R.id.rankingRecyclerview, "field 'rankingRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericRankingView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingRecyclerview = null;
  }
}
