/*
 * Connects a MultiplayerScoreboardAdapter.ViewHolder to the six views of its scoreboard row. The
 * constructor looks each view up by id in the source view and stores it on the holder. Later,
 * unbind drops those references; the pair is meant to be used once, in that order.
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

public class MultiplayerScoreboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiplayerScoreboardAdapter.ViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from source or the
   * view has another type, so the row layout must contain all six ids.
   */
  @UiThread
  public MultiplayerScoreboardAdapter$ViewHolder_ViewBinding(MultiplayerScoreboardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.firstTeamName = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'firstTeamName'", TextView.class);
    target.firstTeamScore = Utils.findRequiredViewAsType(source, R.id.firstTeamScore, "field 'firstTeamScore'", TextView.class);
    target.secondTeamName = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'secondTeamName'", TextView.class);
    target.secondTeamScore = Utils.findRequiredViewAsType(source, R.id.secondTeamScore, "field 'secondTeamScore'", TextView.class);
    target.secondTeamLogo = Utils.findRequiredViewAsType(source, R.id.secondTeamLogo, "field 'secondTeamLogo'", ImageView.class);
    target.firstTeamLogo = Utils.findRequiredViewAsType(source, R.id.firstTeamLogo, "field 'firstTeamLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplayerScoreboardAdapter.ViewHolder target = this.target;
    // Because target is read into a local and cleared before the views are nulled, a second unbind
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTeamName = null;
    target.firstTeamScore = null;
    target.secondTeamName = null;
    target.secondTeamScore = null;
    target.secondTeamLogo = null;
    target.firstTeamLogo = null;
  }
}
