/*
 * Connects MpOnBoardingActivity's four view fields to layout views and wires the sign-in and terms
 * buttons to onSignInClick and onTermsClick through debouncing click listeners. The button views
 * are also kept in this object's own fields so unbind can detach their listeners after the
 * activity's fields are cleared. The constructors and the double-unbind check behave as in the
 * minor team binding.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class MpOnBoardingActivity_ViewBinding implements Unbinder {
  private MpOnBoardingActivity target;

  /**
   * Kept separately because target.signInButton is nulled during unbind while its listener still
   * has to be removed.
   */
  private View signInButtonView;

  private View termsButtonView;

  @UiThread
  public MpOnBoardingActivity_ViewBinding(MpOnBoardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MpOnBoardingActivity_ViewBinding(final MpOnBoardingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.signInButton, "field 'signInButton' and method 'onSignInClick'");
    target.signInButton = view;
    signInButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not launch the
    // sign-in intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
    target.stadiumBackground = Utils.findRequiredView(source, R.id.stadiumBackground, "field 'stadiumBackground'");
    view = Utils.findRequiredView(source, R.id.termsButton, "field 'termsButton' and method 'onTermsClick'");
    target.termsButton = view;
    termsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MpOnBoardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInButton = null;
    target.stadiumBackground = null;
    target.termsButton = null;
    target.loadingLayout = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so the views
    // no longer keep the activity reachable.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    termsButtonView.setOnClickListener(null);
    termsButtonView = null;
  }
}
