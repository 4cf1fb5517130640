/*
 * Wires a TradeOffersAdapter.ViewHolder to its row: the constructor finds the two buttons and the
 * two text views in the source view and stores them on the holder. unbind clears all four so the
 * holder stops referencing the row; it works once, and a second call throws.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class TradeOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeOffersAdapter.ViewHolder target;

  @UiThread
  public TradeOffersAdapter$ViewHolder_ViewBinding(TradeOffersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Buttons are looked up as plain View, so any view type with that id is accepted, while the
    // text fields must be TextViews.
    target.viewButton = Utils.findRequiredView(source, R.id.viewButton, "field 'viewButton'");
    target.offerDetails = Utils.findRequiredViewAsType(source, R.id.offerDetails, "field 'offerDetails'", TextView.class);
    target.offerPlayer = Utils.findRequiredViewAsType(source, R.id.offerPlayer, "field 'offerPlayer'", TextView.class);
    target.refuseButton = Utils.findRequiredView(source, R.id.refuseButton, "field 'refuseButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeOffersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewButton = null;
    target.offerDetails = null;
    target.offerPlayer = null;
    target.refuseButton = null;
  }
}
