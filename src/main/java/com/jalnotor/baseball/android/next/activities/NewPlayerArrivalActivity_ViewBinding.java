/*
 * Connects the arrival screen's view fields to its layout and clears them again. Each field is
 * found by id under a root view, which defaults to the window's decor view. unbind nulls the
 * fields and the stored target, so a second unbind call throws.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class NewPlayerArrivalActivity_ViewBinding implements Unbinder {
  private NewPlayerArrivalActivity target;

  @UiThread
  public NewPlayerArrivalActivity_ViewBinding(NewPlayerArrivalActivity target) {
    // Uses the whole window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPlayerArrivalActivity_ViewBinding(NewPlayerArrivalActivity target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing or the view has the wrong type, so a layout
    // lacking any of these views fails right here at binding time.
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.teamLogo, "field 'teamLogo'", ImageView.class);
    target.playerLevelIcon = Utils.findRequiredViewAsType(source, R.id.playerLevelIcon, "field 'playerLevelIcon'", ImageView.class);
    // These three views are used only for alpha, translation and background, so plain View is
    // enough and no type check is needed.
    target.celebrationLeft = Utils.findRequiredView(source, R.id.celebrationLeft, "field 'celebrationLeft'");
    target.celebrationRight = Utils.findRequiredView(source, R.id.celebrationRight, "field 'celebrationRight'");
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.opaqueBackground = Utils.findRequiredView(source, R.id.opaqueBackground, "field 'opaqueBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPlayerArrivalActivity target = this.target;
    // Clearing target first makes this the guard: any later unbind finds null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamLogo = null;
    target.playerLevelIcon = null;
    target.celebrationLeft = null;
    target.celebrationRight = null;
    target.playerName = null;
    target.opaqueBackground = null;
  }
}
