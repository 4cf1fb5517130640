/*
 * Connects the three views that BoxScoreActivity declares with BindView to the layout by their
 * ids, and clears them again on unbind.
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

public class BoxScoreActivity_ViewBinding implements Unbinder {
  private BoxScoreActivity target;

  @UiThread
  public BoxScoreActivity_ViewBinding(BoxScoreActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxScoreActivity_ViewBinding(BoxScoreActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error that Utils raises when the view is missing or
    // has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.pagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.pager_title_strip, "field 'pagerTitleStrip'", PagerTitleStrip.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxScoreActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.viewPager = null;
    target.pagerTitleStrip = null;
    target.loadingLayout = null;
  }
}
