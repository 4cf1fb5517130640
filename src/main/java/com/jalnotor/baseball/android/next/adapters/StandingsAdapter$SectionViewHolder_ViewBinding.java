/*
 * Binds a standings section header's conferenceName field to its TextView by id and clears it
 * again on unbind. Calling unbind a second time throws IllegalStateException, because target is
 * already null.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class StandingsAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private StandingsAdapter.SectionViewHolder target;

  @UiThread
  public StandingsAdapter$SectionViewHolder_ViewBinding(StandingsAdapter.SectionViewHolder target, View source) {
    this.target = target;

    // Fails immediately if the id is absent from source or the view is not a TextView.
    target.conferenceName = Utils.findRequiredViewAsType(source, R.id.conferenceName, "field 'conferenceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandingsAdapter.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conferenceName = null;
  }
}
