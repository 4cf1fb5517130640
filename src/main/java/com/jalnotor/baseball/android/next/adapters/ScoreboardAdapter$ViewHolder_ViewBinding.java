/*
 * Connects a scoreboard row's view fields to the views inside its layout and releases them again.
 * The constructor looks up each of the six views by id inside source, checks its type and stores
 * it on the holder. unbind nulls the same fields and forgets the holder, so each binding can be
 * cleared only once.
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

public class ScoreboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private ScoreboardAdapter.ViewHolder target;

  @UiThread
  public ScoreboardAdapter$ViewHolder_ViewBinding(ScoreboardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view is not of the stated
    // class. The quoted text names the field in that error.
    target.firstTeamScore = Utils.findRequiredViewAsType(source, R.id.firstTeamScore, "field 'firstTeamScore'", TextView.class);
    target.secondTeamName = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'secondTeamName'", TextView.class);
    target.secondTeamScore = Utils.findRequiredViewAsType(source, R.id.secondTeamScore, "field 'secondTeamScore'", TextView.class);
    target.firstTeamName = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'firstTeamName'", TextView.class);
    target.firstTeamLogo = Utils.findRequiredViewAsType(source, R.id.firstTeamLogo, "field 'firstTeamLogo'", ImageView.class);
    target.secondTeamLogo = Utils.findRequiredViewAsType(source, R.id.secondTeamLogo, "field 'secondTeamLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreboardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTeamScore = null;
    target.secondTeamName = null;
    target.secondTeamScore = null;
    target.firstTeamName = null;
    target.firstTeamLogo = null;
    target.secondTeamLogo = null;
  }
}
