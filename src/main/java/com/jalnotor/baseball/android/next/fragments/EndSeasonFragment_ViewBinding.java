/*
 * Binds EndSeasonFragment to its layout in Butter Knife style. The constructor finds every
 * required view, casts it where a type is declared, assigns the fragment's fields, and attaches
 * debounced click listeners that call the keep-team, new-team and edit-lineup handlers. Each
 * clickable view is also kept in a field so that unbind can clear its listener, null the
 * fragment's fields and drop the target.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class EndSeasonFragment_ViewBinding implements Unbinder {
  private EndSeasonFragment target;

  /**
   * The new-team option, kept so its click listener can be cleared.
   */
  private View view2131362033;

  /**
   * The keep-team option, kept so its click listener can be cleared.
   */
  private View view2131362031;

  /**
   * The edit-lineup button, bound only for its click and never assigned to a fragment field.
   */
  private View view2131362023;

  @UiThread
  public EndSeasonFragment_ViewBinding(final EndSeasonFragment target, View source) {
    this.target = target;

    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.newGameLayout = Utils.findRequiredView(source, R.id.newGameLayout, "field 'newGameLayout'");
    View view;
    // The view is both a fragment field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.endSeasonKeepTeam, "field 'endSeasonKeepTeam' and method 'onEndSeasonKeepTeamClick'");
    target.endSeasonKeepTeam = Utils.castView(view, R.id.endSeasonKeepTeam, "field 'endSeasonKeepTeam'", TextView.class);
    view2131362031 = view;
    // Debouncing drops a click that comes right after another, in addition to the fragment's own
    // hasChosen guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndSeasonKeepTeamClick();
      }
    });
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.teamLogo, "field 'teamLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.endSeasonNewTeam, "field 'endSeasonNewTeam' and method 'onEndSeasonNewTeamClick'");
    target.endSeasonNewTeam = Utils.castView(view, R.id.endSeasonNewTeam, "field 'endSeasonNewTeam'", TextView.class);
    view2131362033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndSeasonNewTeamClick();
      }
    });
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'loadingImage'", ImageView.class);
    target.endSeasonLabel = Utils.findRequiredViewAsType(source, R.id.endSeasonLabel, "field 'endSeasonLabel'", TextView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingScreen = Utils.findRequiredView(source, R.id.loadingScreen, "field 'loadingScreen'");
    target.endSeasonStanding = Utils.findRequiredViewAsType(source, R.id.endSeasonStanding, "field 'endSeasonStanding'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editLineupButton, "method 'onEditLineupClick'");
    view2131362023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditLineupClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndSeasonFragment target = this.target;
    // Calling unbind twice throws instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its hold on views after they are unbound.
    target.teamName = null;
    target.newGameLayout = null;
    target.endSeasonKeepTeam = null;
    target.teamLogo = null;
    target.endSeasonNewTeam = null;
    target.loadingImage = null;
    target.endSeasonLabel = null;
    target.loadingText = null;
    target.loadingScreen = null;
    target.endSeasonStanding = null;

    // Removing listeners drops the anonymous classes that capture the fragment, so it can be
    // collected.
    view2131362031.setOnClickListener(null);
    view2131362031 = null;
    view2131362033.setOnClickListener(null);
    view2131362033 = null;
    view2131362023.setOnClickListener(null);
    view2131362023 = null;
  }
}
