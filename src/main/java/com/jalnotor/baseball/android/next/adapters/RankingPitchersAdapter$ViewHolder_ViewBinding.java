/*
 * Wires a RankingPitchersAdapter.ViewHolder to its row views: the constructor finds each required
 * view in source by id and assigns it, and unbind nulls the five fields and the target reference,
 * so a second unbind throws.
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

public class RankingPitchersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingPitchersAdapter.ViewHolder target;

  @UiThread
  public RankingPitchersAdapter$ViewHolder_ViewBinding(RankingPitchersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The two indicators are stored as plain Views, so no type is checked for them.
    target.energyIndicator = Utils.findRequiredView(source, R.id.energyIndicator, "field 'energyIndicator'");
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.playerIcon = Utils.findRequiredViewAsType(source, R.id.playerIcon, "field 'playerIcon'", ImageView.class);
    // playerCharac is looked up by R.id.playerStrikeouts, the id the holder declares for it, even
    // though it shows whichever statistic is chosen.
    target.playerCharac = Utils.findRequiredViewAsType(source, R.id.playerStrikeouts, "field 'playerCharac'", TextView.class);
    target.moraleIndicator = Utils.findRequiredView(source, R.id.moraleIndicator, "field 'moraleIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingPitchersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.energyIndicator = null;
    target.playerName = null;
    target.playerIcon = null;
    target.playerCharac = null;
    target.moraleIndicator = null;
  }
}
