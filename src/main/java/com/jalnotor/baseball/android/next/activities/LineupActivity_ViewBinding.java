/*
 * Connects LineupActivity's pager and pagerTitleStrip fields to the views with ids pager and
 * pager_title_strip using ButterKnife lookup helpers, which fail when a view is missing or of
 * another type. unbind clears both fields and the held activity, and a second call throws.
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

public class LineupActivity_ViewBinding implements Unbinder {
  private LineupActivity target;

  @UiThread
  public LineupActivity_ViewBinding(LineupActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineupActivity_ViewBinding(LineupActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.pager_title_strip, "field 'pagerTitleStrip'", PagerTitleStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.pagerTitleStrip = null;
  }
}
