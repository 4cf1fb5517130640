/*
 * Connects MpTeamDetailsActivity's view fields to the views of its layout and clears them again.
 * Each constructor looks up every field by id under a root view, which is the window's decor view
 * by default, and stores the view into the activity. unbind later sets those same fields to null
 * and detaches the binding, and it can be called only once.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class MpTeamDetailsActivity_ViewBinding implements Unbinder {
  private MpTeamDetailsActivity target;

  @UiThread
  public MpTeamDetailsActivity_ViewBinding(MpTeamDetailsActivity target) {
    // Using the decor view searches the whole window, so the layout must already be set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MpTeamDetailsActivity_ViewBinding(MpTeamDetailsActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent under the root and names the field in the
    // message, so a layout missing any of these views fails here rather than later with a null
    // field.
    target.nextGameCard = Utils.findRequiredView(source, R.id.nextGameCard, "field 'nextGameCard'");
    // The AsType variant also casts to the given class and fails if the view it finds is of
    // another type.
    target.nextGameAwayTeamLogo = Utils.findRequiredViewAsType(source, R.id.nextGameAwayTeamLogo, "field 'nextGameAwayTeamLogo'", ImageView.class);
    target.nextGameHomeTeamName = Utils.findRequiredViewAsType(source, R.id.nextGameHomeTeamName, "field 'nextGameHomeTeamName'", TextView.class);
    target.teamCoachName = Utils.findRequiredViewAsType(source, R.id.teamCoachName, "field 'teamCoachName'", TextView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.lastGameAwayTeamLogo = Utils.findRequiredViewAsType(source, R.id.lastGameAwayTeamLogo, "field 'lastGameAwayTeamLogo'", ImageView.class);
    target.lastGameScoreCard = Utils.findRequiredView(source, R.id.lastGameScoreCard, "field 'lastGameScoreCard'");
    target.nextGameHomeTeamLogo = Utils.findRequiredViewAsType(source, R.id.nextGameHomeTeamLogo, "field 'nextGameHomeTeamLogo'", ImageView.class);
    target.lastGameAwayTeamName = Utils.findRequiredViewAsType(source, R.id.lastGameAwayTeamName, "field 'lastGameAwayTeamName'", TextView.class);
    target.lastGameHomeTeamName = Utils.findRequiredViewAsType(source, R.id.lastGameHomeTeamName, "field 'lastGameHomeTeamName'", TextView.class);
    target.teamDivisionLabel = Utils.findRequiredViewAsType(source, R.id.teamDivisionLabel, "field 'teamDivisionLabel'", TextView.class);
    target.lastGameHomeTeamLogo = Utils.findRequiredViewAsType(source, R.id.lastGameHomeTeamLogo, "field 'lastGameHomeTeamLogo'", ImageView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.lastGameScore = Utils.findRequiredViewAsType(source, R.id.lastGameScore, "field 'lastGameScore'", TextView.class);
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.teamLogo, "field 'teamLogo'", ImageView.class);
    target.teamRankingLabel = Utils.findRequiredViewAsType(source, R.id.teamRankingLabel, "field 'teamRankingLabel'", TextView.class);
    target.nextGameAwayTeamName = Utils.findRequiredViewAsType(source, R.id.nextGameAwayTeamName, "field 'nextGameAwayTeamName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MpTeamDetailsActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; code that touches them
    // after unbind sees null.
    target.nextGameCard = null;
    target.nextGameAwayTeamLogo = null;
    target.nextGameHomeTeamName = null;
    target.teamCoachName = null;
    target.teamName = null;
    target.lastGameAwayTeamLogo = null;
    target.lastGameScoreCard = null;
    target.nextGameHomeTeamLogo = null;
    target.lastGameAwayTeamName = null;
    target.lastGameHomeTeamName = null;
    target.teamDivisionLabel = null;
    target.lastGameHomeTeamLogo = null;
    target.progressBar = null;
    target.lastGameScore = null;
    target.teamLogo = null;
    target.teamRankingLabel = null;
    target.nextGameAwayTeamName = null;
  }
}
