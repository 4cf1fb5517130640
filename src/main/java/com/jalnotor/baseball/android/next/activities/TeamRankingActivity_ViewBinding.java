/*
 * Binds a TeamRankingActivity's title strip and view pager, held here in the field viewPager, from
 * a view tree and clears them on unbind.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

/**
 * Writes the TeamRankingActivity view fields from its layout on binding and nulls them
 * again on unbind.
 */
public class TeamRankingActivity_ViewBinding implements Unbinder {
  private TeamRankingActivity target;

  @UiThread
  public TeamRankingActivity_ViewBinding(TeamRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamRankingActivity_ViewBinding(TeamRankingActivity target, View source) {
    this.target = target;

    // The strip is looked up before the pager, and a missing or mistyped view throws with the
    // quoted field description.
    target.pagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.pager_title_strip, "field 'pagerTitleStrip'", PagerTitleStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the binding cannot be reused, because the next unbind throws.
    this.target = null;

    target.pagerTitleStrip = null;
    // Nulling the fields drops the activity's references to the views.
    target.viewPager = null;
  }
}
