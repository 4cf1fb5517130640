/*
 * Wires a RankingBattersAdapter.ViewHolder to its row views: the constructor looks up each
 * required view in source by id and assigns it, and unbind nulls the same five fields and its
 * target reference. The ViewHolder constructor relies on this having run, since it hides the two
 * indicators right after binding. A second unbind throws.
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

public class RankingBattersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingBattersAdapter.ViewHolder target;

  @UiThread
  public RankingBattersAdapter$ViewHolder_ViewBinding(RankingBattersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.playerIcon = Utils.findRequiredViewAsType(source, R.id.playerIcon, "field 'playerIcon'", ImageView.class);
    target.playerAverage = Utils.findRequiredViewAsType(source, R.id.playerAverage, "field 'playerAverage'", TextView.class);
    // energyIndicator and moraleIndicator are kept as plain Views, since the holder only changes
    // their visibility.
    target.energyIndicator = Utils.findRequiredView(source, R.id.energyIndicator, "field 'energyIndicator'");
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.moraleIndicator = Utils.findRequiredView(source, R.id.moraleIndicator, "field 'moraleIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingBattersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerIcon = null;
    target.playerAverage = null;
    target.energyIndicator = null;
    target.playerName = null;
    target.moraleIndicator = null;
  }
}
