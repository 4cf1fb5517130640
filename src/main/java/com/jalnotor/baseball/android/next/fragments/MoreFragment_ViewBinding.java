/*
 * Connects MoreFragment's click handlers to the rows of its inflated layout and detaches them
 * again. The constructor looks up each row by id and fails if one is missing. It wraps each
 * handler in a DebouncingOnClickListener and keeps each row in a field so unbind can clear its
 * listeners later. The rate row is the one view that also carries a long-click listener. unbind
 * runs once: it nulls target first, so a second call throws, and then removes every listener and
 * drops each view reference.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  /**
   * These fields keep the row references from construction until unbind, and each one pairs with
   * one handler set in the constructor.
   */
  private View view2131362472;

  private View view2131362301;

  private View view2131362382;

  private View view2131362521;

  private View view2131361799;

  private View view2131362091;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.termsLayout, "method 'onTermsClick'");
    view2131362472 = view;
    // DebouncingOnClickListener lets only the first of rapid repeated clicks through, so a quick
    // double tap does not start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    // The rate row is looked up once and given both listeners, and the lookup description names
    // both methods so a failure points at each.
    view = Utils.findRequiredView(source, R.id.rateLayout, "method 'onRateClick' and method 'onSecretExportGameSave'");
    view2131362301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick();
      }
    });
    // The long-click listener is not debounced and passes back MoreFragment's result, which
    // decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onSecretExportGameSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsLayout, "method 'onSettingsClick'");
    view2131362382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterLayout, "method 'onTwitterClick'");
    view2131362521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLayout, "method 'onAboutClick'");
    view2131361799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpLayout, "method 'onHelpClick'");
    view2131362091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so a repeated unbind fails at the check above before it
    // reaches the view fields that are already null.
    target = null;

    view2131362472.setOnClickListener(null);
    view2131362472 = null;
    view2131362301.setOnClickListener(null);
    // The rate row also drops its long-click listener, matching the two listeners set on it in the
    // constructor.
    view2131362301.setOnLongClickListener(null);
    view2131362301 = null;
    view2131362382.setOnClickListener(null);
    view2131362382 = null;
    view2131362521.setOnClickListener(null);
    view2131362521 = null;
    view2131361799.setOnClickListener(null);
    view2131361799 = null;
    view2131362091.setOnClickListener(null);
    view2131362091 = null;
  }
}
