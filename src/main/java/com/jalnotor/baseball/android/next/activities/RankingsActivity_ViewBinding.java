/*
 * Connects RankingsActivity's pager and title-strip fields to its layout by id, with the window's
 * decor view as the default root. unbind clears the stored target first and then nulls both
 * fields; a repeated call throws.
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

public class RankingsActivity_ViewBinding implements Unbinder {
  private RankingsActivity target;

  @UiThread
  public RankingsActivity_ViewBinding(RankingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingsActivity_ViewBinding(RankingsActivity target, View source) {
    this.target = target;

    // Both lookups are required and type-checked, so a missing id or wrong view class fails at
    // binding time rather than later in onCreate.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.pager_title_strip, "field 'pagerTitleStrip'", PagerTitleStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingsActivity target = this.target;
    // Because target is nulled right after, this check throws on every unbind after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pagerTitleStrip = null;
  }
}
