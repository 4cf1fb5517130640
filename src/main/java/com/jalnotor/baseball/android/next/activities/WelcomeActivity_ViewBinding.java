/*
 * Fills WelcomeActivity's two icon fields from the layout and sends clicks on the root layout to
 * onCreateTeamClick through a debouncing listener that drops rapid repeat taps. unbind nulls the
 * fields, detaches that listener, and throws if called twice.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * The root layout has no field in the activity, so this reference is kept only to remove its
   * click listener in unbind.
   */
  private View view2131362129;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    target.appIcon = Utils.findRequiredView(source, R.id.appIcon, "field 'appIcon'");
    target.appIconNumber = Utils.findRequiredView(source, R.id.appIconNumber, "field 'appIconNumber'");
    View view;
    // The description names only the method, since this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.layoutRoot, "method 'onCreateTeamClick'");
    view2131362129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeamClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.appIconNumber = null;

    view2131362129.setOnClickListener(null);
    view2131362129 = null;
  }
}
