/*
 * Looks up each child view of the header by id and stores it in the matching field, then clears
 * those fields again on unbind. The one-argument constructor searches the header itself, which
 * works because the header inflates its layout into itself. Each lookup throws if the id is
 * absent, and each typed lookup also throws if the view has another type.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class GameHeaderView_ViewBinding implements Unbinder {
  private GameHeaderView target;

  @UiThread
  public GameHeaderView_ViewBinding(GameHeaderView target) {
    this(target, target);
  }

  @UiThread
  public GameHeaderView_ViewBinding(GameHeaderView target, View source) {
    this.target = target;

    target.homeTeamScore = Utils.findRequiredViewAsType(source, R.id.homeTeamScore, "field 'homeTeamScore'", TextView.class);
    target.topInningSign = Utils.findRequiredView(source, R.id.topInningSign, "field 'topInningSign'");
    target.inningLabel = Utils.findRequiredViewAsType(source, R.id.inningLabel, "field 'inningLabel'", TextView.class);
    target.homeTeamLogo = Utils.findRequiredViewAsType(source, R.id.homeTeamLogo, "field 'homeTeamLogo'", ImageView.class);
    target.bottomInningSign = Utils.findRequiredView(source, R.id.bottomInningSign, "field 'bottomInningSign'");
    target.homeTeamLabel = Utils.findRequiredViewAsType(source, R.id.homeTeamLabel, "field 'homeTeamLabel'", TextView.class);
    target.awayTeamLabel = Utils.findRequiredViewAsType(source, R.id.awayTeamLabel, "field 'awayTeamLabel'", TextView.class);
    target.awayTeamLogo = Utils.findRequiredViewAsType(source, R.id.awayTeamLogo, "field 'awayTeamLogo'", ImageView.class);
    target.awayTeamScore = Utils.findRequiredViewAsType(source, R.id.awayTeamScore, "field 'awayTeamScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHeaderView target = this.target;
    // A second unbind call throws instead of passing silently, because the first call sets target
    // to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTeamScore = null;
    target.topInningSign = null;
    target.inningLabel = null;
    target.homeTeamLogo = null;
    target.bottomInningSign = null;
    target.homeTeamLabel = null;
    target.awayTeamLabel = null;
    target.awayTeamLogo = null;
    target.awayTeamScore = null;
  }
}
