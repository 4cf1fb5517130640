/*
 * Wires a ProfileTitleAdapter.ViewHolder to the views inside its row: the constructor finds each
 * required view in source by id and stores it in the holder's fields, and unbind nulls those
 * fields again. Construction must come first, and unbind can run only once, because it clears
 * target and a second call throws.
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

public class ProfileTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileTitleAdapter.ViewHolder target;

  @UiThread
  public ProfileTitleAdapter$ViewHolder_ViewBinding(ProfileTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.profilePrice = Utils.findRequiredViewAsType(source, R.id.profilePrice, "field 'profilePrice'", TextView.class);
    // lockImage is stored as a plain View, so unlike the three typed lookups no type is checked
    // for it.
    target.lockImage = Utils.findRequiredView(source, R.id.lockImage, "field 'lockImage'");
    target.profilePriceImage = Utils.findRequiredViewAsType(source, R.id.profilePriceImage, "field 'profilePriceImage'", ImageView.class);
    target.profileTitleName = Utils.findRequiredViewAsType(source, R.id.profileTitleName, "field 'profileTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePrice = null;
    target.lockImage = null;
    target.profilePriceImage = null;
    target.profileTitleName = null;
  }
}
