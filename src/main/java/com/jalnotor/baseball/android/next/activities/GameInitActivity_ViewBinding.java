/*
 * Connects a GameInitActivity to its layout by finding the GameHeaderView with id gameHeaderView
 * and storing it in the activity's field. The lookup throws if the view is absent or has a
 * different type. unbind clears the field, and calling it a second time throws.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.views.GameHeaderView;

public class GameInitActivity_ViewBinding implements Unbinder {
  private GameInitActivity target;

  @UiThread
  public GameInitActivity_ViewBinding(GameInitActivity target) {
    // Uses the window's decor view as the root, so the view must already be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameInitActivity_ViewBinding(GameInitActivity target, View source) {
    this.target = target;

    target.gameHeaderView = Utils.findRequiredViewAsType(source, R.id.gameHeaderView, "field 'gameHeaderView'", GameHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target is what makes a repeated unbind throw.
    this.target = null;

    target.gameHeaderView = null;
  }
}
