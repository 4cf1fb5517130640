/*
 * Binds DailyBonusView's bonus container and label to the views with the same ids and clears them
 * on unbind.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class DailyBonusView_ViewBinding implements Unbinder {
  private DailyBonusView target;

  @UiThread
  public DailyBonusView_ViewBinding(DailyBonusView target) {
    this(target, target);
  }

  @UiThread
  public DailyBonusView_ViewBinding(DailyBonusView target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or has the wrong type, naming the field in the
    // message.
    target.bonusContainer = Utils.findRequiredViewAsType(source, R.id.bonusContainer, "field 'bonusContainer'", ViewGroup.class);
    target.bonusLabel = Utils.findRequiredViewAsType(source, R.id.bonusLabel, "field 'bonusLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyBonusView target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bonusContainer = null;
    target.bonusLabel = null;
  }
}
