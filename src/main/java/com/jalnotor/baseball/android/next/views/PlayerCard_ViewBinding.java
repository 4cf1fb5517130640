/*
 * Connects a PlayerCard to the views of its layout and sends taps on its three buttons to the
 * card's handlers. The constructor finds each required view under the given source by id and
 * stores it in the card's field. For the training, enrol and trade buttons it also keeps the view
 * here and installs a debouncing click listener that calls onTrainingClick, onEnrolClick or
 * onTradeClick on the card. unbind may run only once: it clears the card's fields and detaches the
 * three listeners, and a second call throws IllegalStateException.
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

public class PlayerCard_ViewBinding implements Unbinder {
  /**
   * Holds the bound card until unbind; null afterwards marks the binding as cleared.
   */
  private PlayerCard target;

  /**
   * This field and the two below keep the clickable views so unbind can still remove their
   * listeners after the card's own fields are nulled.
   */
  private View view2131362504;

  private View view2131362040;

  private View view2131362501;

  @UiThread
  public PlayerCard_ViewBinding(PlayerCard target) {
    // Searches the card itself for its child views, for a card that inflated its own layout.
    this(target, target);
  }

  @UiThread
  public PlayerCard_ViewBinding(final PlayerCard target, View source) {
    this.target = target;

    View view;
    target.energyLabel = Utils.findRequiredViewAsType(source, R.id.energyLabel, "field 'energyLabel'", TextView.class);
    target.gamesCountLabel = Utils.findRequiredViewAsType(source, R.id.gamesCountLabel, "field 'gamesCountLabel'", TextView.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.nameLabel, "field 'nameLabel'", TextView.class);
    target.playerIcon = Utils.findRequiredViewAsType(source, R.id.playerIcon, "field 'playerIcon'", ImageView.class);
    // Throws if no view with this id exists under source, and the description names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.trainingButton, "field 'trainingButton' and method 'onTrainingClick'");
    target.trainingButton = view;
    view2131362504 = view;
    // The debouncing listener drops repeat taps that arrive too close together, so a double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrainingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.enrolValidateButton, "field 'enrolValidateButton' and method 'onEnrolClick'");
    target.enrolValidateButton = view;
    view2131362040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnrolClick();
      }
    });
    target.moralLabel = Utils.findRequiredViewAsType(source, R.id.moralLabel, "field 'moralLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tradeValidateButton, "field 'tradeValidateButton' and method 'onTradeClick'");
    target.tradeValidateButton = view;
    view2131362501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTradeClick();
      }
    });
    target.teamLabel = Utils.findRequiredViewAsType(source, R.id.teamLabel, "field 'teamLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerCard target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail here instead of touching
    // a released card.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.energyLabel = null;
    target.gamesCountLabel = null;
    target.nameLabel = null;
    target.playerIcon = null;
    target.trainingButton = null;
    target.enrolValidateButton = null;
    target.moralLabel = null;
    target.titleLabel = null;
    target.tradeValidateButton = null;
    target.teamLabel = null;

    // The listeners must be removed through the stored views, because the card's button fields
    // were already set to null above.
    view2131362504.setOnClickListener(null);
    view2131362504 = null;
    view2131362040.setOnClickListener(null);
    view2131362040 = null;
    view2131362501.setOnClickListener(null);
    view2131362501 = null;
  }
}
