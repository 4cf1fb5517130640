/*
 * Binds a PitcherBoxScoreAdapter.ViewHolder to the eleven views of its row layout. The constructor
 * resolves each id in source and stores the view on the holder, and unbind clears them once
 * afterwards.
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

public class PitcherBoxScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PitcherBoxScoreAdapter.ViewHolder target;

  /**
   * Nine lookups check the view's type, while energyIndicator and moraleIndicator are taken as
   * plain View. Any missing id throws with the field name, so the row must hold all eleven views,
   * even the ones the holder later hides.
   */
  @UiThread
  public PitcherBoxScoreAdapter$ViewHolder_ViewBinding(PitcherBoxScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.playerOps = Utils.findRequiredViewAsType(source, R.id.playerOps, "field 'playerOps'", TextView.class);
    target.playerHits = Utils.findRequiredViewAsType(source, R.id.playerHits, "field 'playerHits'", TextView.class);
    target.energyIndicator = Utils.findRequiredView(source, R.id.energyIndicator, "field 'energyIndicator'");
    target.playerHr = Utils.findRequiredViewAsType(source, R.id.playerHr, "field 'playerHr'", TextView.class);
    target.playerRbi = Utils.findRequiredViewAsType(source, R.id.playerRbi, "field 'playerRbi'", TextView.class);
    target.moraleIndicator = Utils.findRequiredView(source, R.id.moraleIndicator, "field 'moraleIndicator'");
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.playerAtBat = Utils.findRequiredViewAsType(source, R.id.playerAtBat, "field 'playerAtBat'", TextView.class);
    target.playerIcon = Utils.findRequiredViewAsType(source, R.id.playerIcon, "field 'playerIcon'", ImageView.class);
    target.playerAverage = Utils.findRequiredViewAsType(source, R.id.playerAverage, "field 'playerAverage'", TextView.class);
    target.playerRuns = Utils.findRequiredViewAsType(source, R.id.playerRuns, "field 'playerRuns'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PitcherBoxScoreAdapter.ViewHolder target = this.target;
    // Target is emptied before the fields are, so calling unbind twice throws
    // IllegalStateException rather than repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerOps = null;
    target.playerHits = null;
    target.energyIndicator = null;
    target.playerHr = null;
    target.playerRbi = null;
    target.moraleIndicator = null;
    target.playerName = null;
    target.playerAtBat = null;
    target.playerIcon = null;
    target.playerAverage = null;
    target.playerRuns = null;
  }
}
