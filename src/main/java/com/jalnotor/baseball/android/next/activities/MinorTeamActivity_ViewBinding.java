/*
 * Connects MinorTeamActivity's seven view fields to their layout views by id and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given source view. findRequiredViewAsType fails when a view is
 * missing or of another type, naming the field through the description string. unbind nulls the
 * target reference and every field so the views are no longer held by the activity.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class MinorTeamActivity_ViewBinding implements Unbinder {
  private MinorTeamActivity target;

  @UiThread
  public MinorTeamActivity_ViewBinding(MinorTeamActivity target) {
    // Uses the whole window content as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinorTeamActivity_ViewBinding(MinorTeamActivity target, View source) {
    this.target = target;

    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.teamLogo, "field 'teamLogo'", ImageView.class);
    target.playersContainer = Utils.findRequiredViewAsType(source, R.id.playersContainer, "field 'playersContainer'", ViewGroup.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.emptyListPlayers = Utils.findRequiredViewAsType(source, R.id.emptyListPlayers, "field 'emptyListPlayers'", TextView.class);
    target.teamWins = Utils.findRequiredViewAsType(source, R.id.teamWins, "field 'teamWins'", TextView.class);
    target.teamDescription = Utils.findRequiredViewAsType(source, R.id.teamDescription, "field 'teamDescription'", TextView.class);
    target.teamWinningRecord = Utils.findRequiredViewAsType(source, R.id.teamWinningRecord, "field 'teamWinningRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinorTeamActivity target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamLogo = null;
    target.playersContainer = null;
    target.teamName = null;
    target.emptyListPlayers = null;
    target.teamWins = null;
    target.teamDescription = null;
    target.teamWinningRecord = null;
  }
}
