/*
 * Fills the pager and title-strip fields of a MultiplayerDivisionActivity from a view tree and
 * clears them when unbind is called. The binding holds its target until then, and a second unbind
 * fails.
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
 * Writes the MultiplayerDivisionActivity view fields from its layout on binding and nulls them
 * again on unbind.
 */
public class MultiplayerDivisionActivity_ViewBinding implements Unbinder {
  private MultiplayerDivisionActivity target;

  @UiThread
  public MultiplayerDivisionActivity_ViewBinding(MultiplayerDivisionActivity target) {
    // Without an explicit source, the views are searched for in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiplayerDivisionActivity_ViewBinding(MultiplayerDivisionActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception thrown when the id is missing or the
    // view has another type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.pager_title_strip, "field 'pagerTitleStrip'", PagerTitleStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplayerDivisionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.pager = null;
    target.pagerTitleStrip = null;
  }
}
