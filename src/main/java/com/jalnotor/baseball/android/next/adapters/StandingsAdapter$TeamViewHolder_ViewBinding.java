/*
 * Binds the six text views of a standings team row to the holder's fields by id, and clears them
 * on unbind. Construction finds each view under source with a type check. unbind nulls the fields
 * and the stored holder, so a second call throws.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class StandingsAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private StandingsAdapter.TeamViewHolder target;

  @UiThread
  public StandingsAdapter$TeamViewHolder_ViewBinding(StandingsAdapter.TeamViewHolder target, View source) {
    this.target = target;

    target.teamWins = Utils.findRequiredViewAsType(source, R.id.teamWins, "field 'teamWins'", TextView.class);
    target.teamStrk = Utils.findRequiredViewAsType(source, R.id.teamStrk, "field 'teamStrk'", TextView.class);
    target.teamLoses = Utils.findRequiredViewAsType(source, R.id.teamLoses, "field 'teamLoses'", TextView.class);
    target.teamGb = Utils.findRequiredViewAsType(source, R.id.teamGb, "field 'teamGb'", TextView.class);
    target.teamPct = Utils.findRequiredViewAsType(source, R.id.teamPct, "field 'teamPct'", TextView.class);
    // The team name is fetched as AppCompatTextView to match the holder field's type; a plain
    // TextView with this id would fail the check.
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandingsAdapter.TeamViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamWins = null;
    target.teamStrk = null;
    target.teamLoses = null;
    target.teamGb = null;
    target.teamPct = null;
    target.teamName = null;
  }
}
