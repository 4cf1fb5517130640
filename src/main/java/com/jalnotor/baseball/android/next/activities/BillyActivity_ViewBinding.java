/*
 * Wires BillyActivity's view fields to views found under a root view and routes likeButton clicks
 * to onLikeClick; unbind clears everything again. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set. Each required lookup
 * fails if its view is missing; only articleAuthor is optional and may stay null.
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
import com.airbnb.lottie.LottieAnimationView;

public class BillyActivity_ViewBinding implements Unbinder {
  private BillyActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131362140;

  @UiThread public BillyActivity_ViewBinding(BillyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public BillyActivity_ViewBinding(final BillyActivity target, View source) {
    this.target = target;

    View view;
    target.likeImage = Utils.findRequiredViewAsType(source, R.id.likeImage, "field 'likeImage'", LottieAnimationView.class);
    target.articleContent = Utils.findRequiredViewAsType(source, R.id.articleContent, "field 'articleContent'", TextView.class);
    target.articleAuthor = Utils.findOptionalViewAsType(source, R.id.articleAuthor, "field 'articleAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.likeButton, "field 'likeButton' and method 'onLikeClick'");
    target.likeButton = view;
    view2131362140 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onLikeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.likeButtonLabel = Utils.findRequiredViewAsType(source, R.id.likeButtonLabel, "field 'likeButtonLabel'", TextView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'articleTitle'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    BillyActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeImage = null;
    target.articleContent = null;
    target.articleAuthor = null;
    target.likeButton = null;
    target.likeButtonLabel = null;
    target.articleTitle = null;

    view2131362140.setOnClickListener(null);
    view2131362140 = null;
  }
}
