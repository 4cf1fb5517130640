/*
 * Connects NextGameFragment's five view fields (loading screen, text and image, container and
 * pager) to the views with those ids inside a source view, and clears them all on unbind.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class NextGameFragment_ViewBinding implements Unbinder {
  private NextGameFragment target;

  @UiThread
  public NextGameFragment_ViewBinding(NextGameFragment target, View source) {
    this.target = target;

    // Fields typed as plain View use findRequiredView, with no type check; both lookups throw if
    // the id is missing.
    target.loadingScreen = Utils.findRequiredView(source, R.id.loadingScreen, "field 'loadingScreen'");
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.loadingImage = Utils.findRequiredView(source, R.id.loadingImage, "field 'loadingImage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NextGameFragment target = this.target;
    // Unbinding is allowed once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view fields are null, which is why the delayed hide in stopLoading checks
    // loadingScreen.
    target.loadingScreen = null;
    target.loadingText = null;
    target.container = null;
    target.pager = null;
    target.loadingImage = null;
  }
}
