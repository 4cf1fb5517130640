/*
 * Connects a MpStandingsAdapter.SectionViewHolder to its header layout by finding the
 * conferenceName text view in the source view and storing it in the holder; unbind clears that
 * field and drops the holder reference.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class MpStandingsAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private MpStandingsAdapter.SectionViewHolder target;

  @UiThread
  public MpStandingsAdapter$SectionViewHolder_ViewBinding(MpStandingsAdapter.SectionViewHolder target,
      View source) {
    this.target = target;

    target.conferenceName = Utils.findRequiredViewAsType(source, R.id.conferenceName, "field 'conferenceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MpStandingsAdapter.SectionViewHolder target = this.target;
    // Calling unbind twice throws, because the holder reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conferenceName = null;
  }
}
