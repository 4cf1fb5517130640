/*
 * Fills the four text fields of a PlayerDetailsHeaderView from views found under a source view,
 * and clears them on unbind. The one-argument constructor searches the header view itself. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class PlayerDetailsHeaderView_ViewBinding implements Unbinder {
  private PlayerDetailsHeaderView target;

  @UiThread
  public PlayerDetailsHeaderView_ViewBinding(PlayerDetailsHeaderView target) {
    this(target, target);
  }

  @UiThread
  public PlayerDetailsHeaderView_ViewBinding(PlayerDetailsHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not a TextView.
    target.playerType = Utils.findRequiredViewAsType(source, R.id.playerType, "field 'playerType'", TextView.class);
    target.playerFeaturedStats = Utils.findRequiredViewAsType(source, R.id.playerFeaturedStats, "field 'playerFeaturedStats'", TextView.class);
    target.playerTitle = Utils.findRequiredViewAsType(source, R.id.playerTitle, "field 'playerTitle'", TextView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDetailsHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.playerType = null;
    target.playerFeaturedStats = null;
    target.playerTitle = null;
    target.playerName = null;
  }
}
