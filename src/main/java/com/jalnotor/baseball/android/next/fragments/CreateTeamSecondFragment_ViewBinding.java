/*
 * Connects CreateTeamSecondFragment's fields and handlers to views under the given root view, and
 * removes them in unbind. The two labels become both fields and click targets for the pitcher and
 * batter handlers, the name field gets a text watcher that calls onStarNameChanged, and the icon
 * is a plain field. The views that carry listeners are kept here so unbind can detach them, and
 * unbind throws if it is called twice.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class CreateTeamSecondFragment_ViewBinding implements Unbinder {
  private CreateTeamSecondFragment target;

  /**
   * Kept together with its watcher so the same instance can be removed in unbind.
   */
  private View view2131362415;
  private TextWatcher view2131362415TextWatcher;

  private View view2131362416;

  private View view2131362414;

  @UiThread
  public CreateTeamSecondFragment_ViewBinding(final CreateTeamSecondFragment target, View source) {
    this.target = target;

    View view;
    target.playerIcon = Utils.findRequiredViewAsType(source, R.id.playerIcon, "field 'playerIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.starPitcherLabel, "field 'starPitcherLabel' and method 'onStarPitcherClick'");
    target.starPitcherLabel = view;
    view2131362416 = view;
    // Debounced like the other clicks, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarPitcherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.starNameField, "field 'starNameField' and method 'onStarNameChanged'");
    target.starNameField = Utils.castView(view, R.id.starNameField, "field 'starNameField'", EditText.class);
    view2131362415 = view;
    // Forwards each change without its text; the fragment reads starNameField itself.
    view2131362415TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onStarNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362415TextWatcher);
    view = Utils.findRequiredView(source, R.id.starBatterLabel, "field 'starBatterLabel' and method 'onStarBatterClick'");
    target.starBatterLabel = view;
    view2131362414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarBatterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTeamSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, getPlayerName sees starNameField as null and returns the cached name.
    target.playerIcon = null;
    target.starPitcherLabel = null;
    target.starNameField = null;
    target.starBatterLabel = null;

    // Each listener is detached before its stored view reference is dropped.
    view2131362416.setOnClickListener(null);
    view2131362416 = null;
    ((TextView) view2131362415).removeTextChangedListener(view2131362415TextWatcher);
    view2131362415TextWatcher = null;
    view2131362415 = null;
    view2131362414.setOnClickListener(null);
    view2131362414 = null;
  }
}
