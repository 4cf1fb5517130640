/*
 * Wires GameFactsView to its layout: seven view fields are looked up by id, and the box-score
 * button gets a click listener that calls onBoxScoreClick. unbind undoes both, nulling the fields
 * and detaching the listener, and may run only once.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class GameFactsView_ViewBinding implements Unbinder {
  private GameFactsView target;

  /**
   * Keeps the box-score button, which has no field of its own on the view, so unbind can remove
   * its listener.
   */
  private View view2131361931;

  @UiThread
  public GameFactsView_ViewBinding(GameFactsView target) {
    this(target, target);
  }

  @UiThread
  public GameFactsView_ViewBinding(final GameFactsView target, View source) {
    this.target = target;

    View view;
    target.notableBatterStats = Utils.findRequiredViewAsType(source, R.id.notableBatterStats, "field 'notableBatterStats'", TextView.class);
    // moneyContainer and readStoryButton are plain Views, so finding the id is the only check.
    target.moneyContainer = Utils.findRequiredView(source, R.id.moneyContainer, "field 'moneyContainer'");
    target.notablePitcherStats = Utils.findRequiredViewAsType(source, R.id.notablePitcherStats, "field 'notablePitcherStats'", TextView.class);
    target.earnedMoneyLabel = Utils.findRequiredViewAsType(source, R.id.earnedMoneyLabel, "field 'earnedMoneyLabel'", TextView.class);
    target.notableBatterName = Utils.findRequiredViewAsType(source, R.id.notableBatterName, "field 'notableBatterName'", TextView.class);
    target.notablePitcherName = Utils.findRequiredViewAsType(source, R.id.notablePitcherName, "field 'notablePitcherName'", TextView.class);
    target.readStoryButton = Utils.findRequiredView(source, R.id.readStoryButton, "field 'readStoryButton'");
    // The description names the method, so a missing button reports that onBoxScoreClick could not
    // be bound.
    view = Utils.findRequiredView(source, R.id.boxscoreButton, "method 'onBoxScoreClick'");
    view2131361931 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a double tap opens the box score once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoxScoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFactsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notableBatterStats = null;
    target.moneyContainer = null;
    target.notablePitcherStats = null;
    target.earnedMoneyLabel = null;
    target.notableBatterName = null;
    target.notablePitcherName = null;
    target.readStoryButton = null;

    // Removing the listener drops its reference to target, which the constructor captured as
    // final.
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
  }
}
