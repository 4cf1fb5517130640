/*
 * Binds BootcampActivity's five view fields under a root view and routes videoAdButton clicks to
 * onVideoAdClick; unbind clears them again. The button itself is kept only in this class, not on
 * the activity, so its listener can be removed later. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. Each lookup fails if its view is
 * missing.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class BootcampActivity_ViewBinding implements Unbinder {
  private BootcampActivity target;

  private View view2131362531;

  @UiThread public BootcampActivity_ViewBinding(BootcampActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public BootcampActivity_ViewBinding(final BootcampActivity target, View source) {
    this.target = target;

    View view;
    target.trainingHint = Utils.findRequiredViewAsType(source, R.id.trainingHint, "field 'trainingHint'", TextView.class);
    target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.trainingTimer = Utils.findRequiredViewAsType(source, R.id.trainingTimer, "field 'trainingTimer'", TextView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.adCard = Utils.findRequiredView(source, R.id.adCard, "field 'adCard'");
    view = Utils.findRequiredView(source, R.id.videoAdButton, "method 'onVideoAdClick'");
    view2131362531 = view;
    // Rapid repeat taps are dropped before they reach onVideoAdClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onVideoAdClick();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    BootcampActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trainingHint = null;
    target.loadingLayout = null;
    target.trainingTimer = null;
    target.playerName = null;
    target.adCard = null;

    view2131362531.setOnClickListener(null);
    view2131362531 = null;
  }
}
