/*
 * Connects the five views that CreateTeamActivity declares with BindView to the layout by their
 * ids, and clears them all on unbind.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;
import com.viewpagerindicator.CirclePageIndicator;

public class CreateTeamActivity_ViewBinding implements Unbinder {
  private CreateTeamActivity target;

  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target, View source) {
    this.target = target;

    // Each quoted field description appears in the error raised if its view is missing or of the
    // wrong type.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    target.layoutRootBackground = Utils.findRequiredView(source, R.id.layoutRootBackground, "field 'layoutRootBackground'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutRoot = Utils.findRequiredView(source, R.id.layoutRoot, "field 'layoutRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTeamActivity target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are nulled, so the activity no longer refers to the views.
    target.pagerIndicator = null;
    target.layoutRootBackground = null;
    target.viewPager = null;
    target.toolbar = null;
    target.layoutRoot = null;
  }
}
