/*
 * Binds the progress view's children by id into its fields and attaches the change-pitcher click
 * handler, then undoes both on unbind. The button view is kept in this binder, not on the target,
 * so its listener can be detached later. The one-argument constructor searches the progress view
 * itself, which holds its inflated layout.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class GameProgressView_ViewBinding implements Unbinder {
  private GameProgressView target;

  /**
   * Holds the change-pitcher button so that unbind can remove its listener.
   */
  private View view2131361972;

  @UiThread
  public GameProgressView_ViewBinding(GameProgressView target) {
    this(target, target);
  }

  @UiThread
  public GameProgressView_ViewBinding(final GameProgressView target, View source) {
    this.target = target;

    View view;
    target.outsLabel = Utils.findRequiredViewAsType(source, R.id.outsLabel, "field 'outsLabel'", TextView.class);
    target.awayPlayerIcon = Utils.findRequiredViewAsType(source, R.id.awayPlayerIcon, "field 'awayPlayerIcon'", ImageView.class);
    target.homePlayerIcon = Utils.findRequiredViewAsType(source, R.id.homePlayerIcon, "field 'homePlayerIcon'", ImageView.class);
    target.awayTeamPlayerStats = Utils.findRequiredViewAsType(source, R.id.awayTeamPlayerStats, "field 'awayTeamPlayerStats'", TextView.class);
    target.homeTeamPlayerName = Utils.findRequiredViewAsType(source, R.id.homeTeamPlayerName, "field 'homeTeamPlayerName'", TextView.class);
    target.fieldImage = Utils.findRequiredViewAsType(source, R.id.fieldImage, "field 'fieldImage'", ImageView.class);
    target.homeTeamPlayerStats = Utils.findRequiredViewAsType(source, R.id.homeTeamPlayerStats, "field 'homeTeamPlayerStats'", TextView.class);
    target.awayTeamPlayerName = Utils.findRequiredViewAsType(source, R.id.awayTeamPlayerName, "field 'awayTeamPlayerName'", TextView.class);
    // The description names the method bound to the button and appears in the exception if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.changePitcherButton, "method 'onChangePitcherClick'");
    view2131361972 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // leads to a single onChangePitcherClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePitcherClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameProgressView target = this.target;
    // Guards against a repeated unbind, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outsLabel = null;
    target.awayPlayerIcon = null;
    target.homePlayerIcon = null;
    target.awayTeamPlayerStats = null;
    target.homeTeamPlayerName = null;
    target.fieldImage = null;
    target.homeTeamPlayerStats = null;
    target.awayTeamPlayerName = null;

    // Removing the listener drops its reference to the target, so the button can no longer call
    // into an unbound view.
    view2131361972.setOnClickListener(null);
    view2131361972 = null;
  }
}
