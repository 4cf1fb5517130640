/*
 * Wires CoachingFragment to its layout. The constructor assigns the five text views and routes the
 * edit button's clicks to editCoaching, failing through the required-view lookups when an id is
 * missing. unbind nulls those fields and removes the click listener; it may run only once per
 * binding.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class CoachingFragment_ViewBinding implements Unbinder {
  private CoachingFragment target;

  private View coachingEditButton;

  @UiThread
  public CoachingFragment_ViewBinding(final CoachingFragment target, View source) {
    this.target = target;

    target.adviceContent = Utils.findRequiredViewAsType(source, R.id.adviceContent, "field 'adviceContent'", TextView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.currentStyleDescription = Utils.findRequiredViewAsType(source, R.id.currentStyleDescription, "field 'currentStyleDescription'", TextView.class);
    target.coachingStyleTitle = Utils.findRequiredViewAsType(source, R.id.coachingStyleTitle, "field 'coachingStyleTitle'", TextView.class);
    target.currentStyleLabel = Utils.findRequiredViewAsType(source, R.id.currentStyleLabel, "field 'currentStyleLabel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.coachingEditButton, "method 'editCoaching'");
    coachingEditButton = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCoaching();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachingFragment target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adviceContent = null;
    target.teamName = null;
    target.currentStyleDescription = null;
    target.coachingStyleTitle = null;
    target.currentStyleLabel = null;

    // Removing the listener drops the button's last link to the fragment through this binding.
    coachingEditButton.setOnClickListener(null);
    coachingEditButton = null;
  }
}
