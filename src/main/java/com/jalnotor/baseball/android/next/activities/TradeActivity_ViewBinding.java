/*
 * Connects a TradeActivity to the views of its layout and sends four views' clicks to the
 * activity's handlers. The constructor finds each required view under the given root and stores it
 * in the activity's fields. It wraps each handler in a DebouncingOnClickListener, which drops
 * clicks that follow one just handled. The four clickable views are also kept in this object's own
 * fields, because unbind needs them after the activity fields are cleared. unbind works once per
 * binding: it nulls the fields, detaches every listener, and a second call throws.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class TradeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so it also marks whether the bindings have already
   * been cleared.
   */
  private TradeActivity target;

  /**
   * Holds the offered-player name view only so unbind can remove its click listener; the other
   * three view fields below do the same for their buttons.
   */
  private View view2131362218;

  private View view2131361841;

  private View view2131362530;

  private View view2131362523;

  @UiThread
  public TradeActivity_ViewBinding(TradeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeActivity_ViewBinding(final TradeActivity target, View source) {
    this.target = target;

    View view;
    target.undoLayout = Utils.findRequiredView(source, R.id.undoLayout, "field 'undoLayout'");
    target.budgectLabel = Utils.findRequiredViewAsType(source, R.id.budgectLabel, "field 'budgectLabel'", TextView.class);
    // One lookup feeds both the field and the click handler, and the description names both so a
    // missing view's error points to each use.
    view = Utils.findRequiredView(source, R.id.offerSelectedPlayerName, "field 'offerSelectedPlayerName' and method 'onOfferSelectedPlayerClick'");
    // castView throws if the view found is not a TextView, instead of leaving a field of the wrong
    // type.
    target.offerSelectedPlayerName = Utils.castView(view, R.id.offerSelectedPlayerName, "field 'offerSelectedPlayerName'", TextView.class);
    view2131362218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfferSelectedPlayerClick();
      }
    });
    target.offerSelectedPlayerTitle = Utils.findRequiredViewAsType(source, R.id.offerSelectedPlayerTitle, "field 'offerSelectedPlayerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.validateTradeButton, "field 'validateTradeButton' and method 'onValidateClick'");
    target.validateTradeButton = view;
    view2131362530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateClick();
      }
    });
    target.offerMoney = Utils.findRequiredViewAsType(source, R.id.offerMoney, "field 'offerMoney'", TextView.class);
    target.offerPlayerSpinner = Utils.findRequiredViewAsType(source, R.id.offerPlayerSpinner, "field 'offerPlayerSpinner'", Spinner.class);
    target.tradeMoneyContainer = Utils.findRequiredView(source, R.id.tradeMoneyContainer, "field 'tradeMoneyContainer'");
    view = Utils.findRequiredView(source, R.id.addTradePlayerButton, "field 'addTradePlayerButton' and method 'onAddTradePlayerClick'");
    target.addTradePlayerButton = view;
    view2131361841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTradePlayerClick();
      }
    });
    target.playerMoneyContainer = Utils.findRequiredView(source, R.id.playerMoneyContainer, "field 'playerMoneyContainer'");
    target.tradeTitle = Utils.findRequiredViewAsType(source, R.id.tradeTitle, "field 'tradeTitle'", TextView.class);
    target.offerOtherTeamMoney = Utils.findRequiredViewAsType(source, R.id.offerOtherTeamMoney, "field 'offerOtherTeamMoney'", TextView.class);
    // The undo button is bound only for its click and the activity keeps no field for it, so this
    // binding's own field is the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.undoButton, "method 'onUndoClick'");
    view2131362523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.undoLayout = null;
    target.budgectLabel = null;
    target.offerSelectedPlayerName = null;
    target.offerSelectedPlayerTitle = null;
    target.validateTradeButton = null;
    target.offerMoney = null;
    target.offerPlayerSpinner = null;
    target.tradeMoneyContainer = null;
    target.addTradePlayerButton = null;
    target.playerMoneyContainer = null;
    target.tradeTitle = null;
    target.offerOtherTeamMoney = null;

    // Each anonymous listener captures the activity, so removing the listeners drops the
    // references these views hold to it.
    view2131362218.setOnClickListener(null);
    view2131362218 = null;
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131361841.setOnClickListener(null);
    view2131361841 = null;
    view2131362523.setOnClickListener(null);
    view2131362523 = null;
  }
}
