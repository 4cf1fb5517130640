/*
 * Connects the views of one lineup batter row to the fields of LineupBattersAdapter.ViewHolder and
 * later clears them. The constructor looks up each id in the row view and stores the result on the
 * holder; ButterKnife.bind in the holder's constructor finds this class by its name. unbind nulls
 * every field and the stored holder, and a second call throws.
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

public class LineupBattersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineupBattersAdapter.ViewHolder target;

  @UiThread
  public LineupBattersAdapter$ViewHolder_ViewBinding(LineupBattersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row layout or the view has another type, so a layout that lacks any of these ids cannot be
    // bound.
    target.playerRuns = Utils.findRequiredViewAsType(source, R.id.playerRuns, "field 'playerRuns'", TextView.class);
    // The energy and morale indicators are plain Views, so they are looked up without a type
    // check.
    target.moraleIndicator = Utils.findRequiredView(source, R.id.moraleIndicator, "field 'moraleIndicator'");
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.playerHits = Utils.findRequiredViewAsType(source, R.id.playerHits, "field 'playerHits'", TextView.class);
    target.playerHr = Utils.findRequiredViewAsType(source, R.id.playerHr, "field 'playerHr'", TextView.class);
    target.playerOps = Utils.findRequiredViewAsType(source, R.id.playerOps, "field 'playerOps'", TextView.class);
    target.playerIcon = Utils.findRequiredViewAsType(source, R.id.playerIcon, "field 'playerIcon'", ImageView.class);
    target.playerAverage = Utils.findRequiredViewAsType(source, R.id.playerAverage, "field 'playerAverage'", TextView.class);
    target.energyIndicator = Utils.findRequiredView(source, R.id.energyIndicator, "field 'energyIndicator'");
    target.playerAtBat = Utils.findRequiredViewAsType(source, R.id.playerAtBat, "field 'playerAtBat'", TextView.class);
    target.playerRbi = Utils.findRequiredViewAsType(source, R.id.playerRbi, "field 'playerRbi'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    LineupBattersAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerRuns = null;
    target.moraleIndicator = null;
    target.playerName = null;
    target.playerHits = null;
    target.playerHr = null;
    target.playerOps = null;
    target.playerIcon = null;
    target.playerAverage = null;
    target.energyIndicator = null;
    target.playerAtBat = null;
    target.playerRbi = null;
  }
}
