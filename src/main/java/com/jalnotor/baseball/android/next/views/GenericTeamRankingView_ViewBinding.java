/*
 * Binds GenericTeamRankingView's RecyclerView field from the inflated layout and clears it on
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

public class GenericTeamRankingView_ViewBinding implements Unbinder {
  private GenericTeamRankingView target;

  @UiThread
  public GenericTeamRankingView_ViewBinding(GenericTeamRankingView target) {
    // With only the target, the view itself serves as the lookup root.
    this(target, target);
  }

  @UiThread
  public GenericTeamRankingView_ViewBinding(GenericTeamRankingView target, View source) {
    this.target = target;

    target.rankingRecyclerview = Utils.findRequiredViewAsType(source, R.id.rankingRecyclerview, "field 'rankingRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericTeamRankingView target = this.target;
    // Unbinding twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankingRecyclerview = null;
  }
}
