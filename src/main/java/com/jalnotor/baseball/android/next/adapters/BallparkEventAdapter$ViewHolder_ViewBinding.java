/*
 * Fills the four row views of a BallparkEventAdapter view holder (name, image, description and
 * price) from the row's view, and nulls them on unbind. Unlike the activity bindings it has no
 * decor-view constructor, so the caller always passes the row view.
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
 * Writes the BallparkEventAdapter.ViewHolder view fields from its layout on binding and nulls them
 * again on unbind.
 */
public class BallparkEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BallparkEventAdapter.ViewHolder target;

  @UiThread
  public BallparkEventAdapter$ViewHolder_ViewBinding(BallparkEventAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with its quoted field description if the id is missing from the row or
    // the view has another type.
    target.eventName = Utils.findRequiredViewAsType(source, R.id.eventName, "field 'eventName'", TextView.class);
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.eventImage, "field 'eventImage'", ImageView.class);
    target.eventDescription = Utils.findRequiredViewAsType(source, R.id.eventDescription, "field 'eventDescription'", TextView.class);
    target.eventPrice = Utils.findRequiredViewAsType(source, R.id.eventPrice, "field 'eventPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BallparkEventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind fails the check above.
    this.target = null;

    target.eventName = null;
    target.eventImage = null;
    target.eventDescription = null;
    target.eventPrice = null;
  }
}
