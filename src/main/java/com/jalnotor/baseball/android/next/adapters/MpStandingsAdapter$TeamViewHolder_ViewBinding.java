/*
 * Connects a MpStandingsAdapter.TeamViewHolder to its standings row. The constructor finds the six
 * stat views by id and stores them in the holder, and unbind sets the same six fields to null.
 * Every lookup is required, so a layout lacking any of these ids fails at construction with a
 * message naming that field.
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

public class MpStandingsAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private MpStandingsAdapter.TeamViewHolder target;

  @UiThread
  public MpStandingsAdapter$TeamViewHolder_ViewBinding(MpStandingsAdapter.TeamViewHolder target,
      View source) {
    this.target = target;

    target.teamWins = Utils.findRequiredViewAsType(source, R.id.teamWins, "field 'teamWins'", TextView.class);
    target.teamStrk = Utils.findRequiredViewAsType(source, R.id.teamStrk, "field 'teamStrk'", TextView.class);
    target.teamPct = Utils.findRequiredViewAsType(source, R.id.teamPct, "field 'teamPct'", TextView.class);
    target.teamGb = Utils.findRequiredViewAsType(source, R.id.teamGb, "field 'teamGb'", TextView.class);
    // teamName is looked up as an AppCompatTextView, matching the field type the adapter uses when
    // it tints the team name background.
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", AppCompatTextView.class);
    target.teamLoses = Utils.findRequiredViewAsType(source, R.id.teamLoses, "field 'teamLoses'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MpStandingsAdapter.TeamViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamWins = null;
    target.teamStrk = null;
    target.teamPct = null;
    target.teamGb = null;
    target.teamName = null;
    target.teamLoses = null;
  }
}
