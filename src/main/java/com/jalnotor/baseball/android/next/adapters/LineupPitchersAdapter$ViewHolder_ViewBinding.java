/*
 * Wires a LineupPitchersAdapter.ViewHolder to its row layout. The constructor looks up each of the
 * seven child views by resource id in the source view and stores them in the holder's fields, and
 * unbind later sets those same fields back to null. Lookups use ButterKnife's required-view
 * helpers, so a layout missing an id fails during binding with an error naming the field instead
 * of leaving that field null.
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

public class LineupPitchersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineupPitchersAdapter.ViewHolder target;

  @UiThread
  public LineupPitchersAdapter$ViewHolder_ViewBinding(LineupPitchersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.playerIcon = Utils.findRequiredViewAsType(source, R.id.playerIcon, "field 'playerIcon'", ImageView.class);
    target.playerEra = Utils.findRequiredViewAsType(source, R.id.playerEra, "field 'playerEra'", TextView.class);
    target.energyIndicator = Utils.findRequiredView(source, R.id.energyIndicator, "field 'energyIndicator'");
    target.playerStrikeouts = Utils.findRequiredViewAsType(source, R.id.playerStrikeouts, "field 'playerStrikeouts'", TextView.class);
    target.moraleIndicator = Utils.findRequiredView(source, R.id.moraleIndicator, "field 'moraleIndicator'");
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.playerWhip = Utils.findRequiredViewAsType(source, R.id.playerWhip, "field 'playerWhip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupPitchersAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerIcon = null;
    target.playerEra = null;
    target.energyIndicator = null;
    target.playerStrikeouts = null;
    target.moraleIndicator = null;
    target.playerName = null;
    target.playerWhip = null;
  }
}
