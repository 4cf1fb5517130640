/*
 * Fills a BallparkShopAdapter view holder's shop name, image, price and description from the given
 * row view and clears them on unbind. The target field stays set between the two and marks the
 * binding as active.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

/**
 * Writes the BallparkShopAdapter.ViewHolder view fields from its layout on binding and nulls them
 * again on unbind.
 */
public class BallparkShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BallparkShopAdapter.ViewHolder target;

  @UiThread
  public BallparkShopAdapter$ViewHolder_ViewBinding(BallparkShopAdapter.ViewHolder target, View source) {
    // Only the row view passed in is searched, so the ids must belong to that row's layout.
    this.target = target;

    // A missing id or a view of another class throws, quoting the field description.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shopImage, "field 'shopImage'", ImageView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shopPrice, "field 'shopPrice'", TextView.class);
    target.shopDescription = Utils.findRequiredViewAsType(source, R.id.shopDescription, "field 'shopDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallparkShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes a repeat unbind throw.
    this.target = null;

    target.shopName = null;
    target.shopImage = null;
    target.shopPrice = null;
    target.shopDescription = null;
  }
}
