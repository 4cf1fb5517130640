/*
 * Connects the player-details screen's scroll view and container fields to its layout by id, using
 * the window's decor view as the default root. unbind releases the target and nulls both fields; a
 * second call throws IllegalStateException.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.views.ListenableScrollView;

public class PlayerDetailsActivity_ViewBinding implements Unbinder {
  private PlayerDetailsActivity target;

  @UiThread
  public PlayerDetailsActivity_ViewBinding(PlayerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerDetailsActivity_ViewBinding(PlayerDetailsActivity target, View source) {
    this.target = target;

    // Fails at binding time if the layout has no view with this id or it is not a
    // ListenableScrollView.
    target.listenableScrollView = Utils.findRequiredViewAsType(source, R.id.listenableScrollView, "field 'listenableScrollView'", ListenableScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDetailsActivity target = this.target;
    // target is set to null right after this check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listenableScrollView = null;
    target.container = null;
  }
}
