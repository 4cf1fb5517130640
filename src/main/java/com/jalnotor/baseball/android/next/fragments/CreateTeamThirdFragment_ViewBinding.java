/*
 * Wires CreateTeamThirdFragment to its layout in Butter Knife style. The constructor looks up each
 * required view, assigns the fragment's fields, and attaches a text watcher and debounced click
 * listeners that forward to the fragment's annotated methods. The view references are kept only so
 * that unbind can detach those listeners and null everything again.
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

public class CreateTeamThirdFragment_ViewBinding implements Unbinder {
  private CreateTeamThirdFragment target;

  /**
   * The coach field, kept so unbind can remove the watcher stored beside it.
   */
  private View view2131361978;

  private TextWatcher view2131361978TextWatcher;

  private View view2131362005;

  private View view2131362528;

  @UiThread
  public CreateTeamThirdFragment_ViewBinding(final CreateTeamThirdFragment target, View source) {
    this.target = target;

    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.teamIcon = Utils.findRequiredViewAsType(source, R.id.teamIcon, "field 'teamIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.coachNameField, "field 'coachNameField' and method 'afterTeamNameChange'");
    target.coachNameField = Utils.castView(view, R.id.coachNameField, "field 'coachNameField'", EditText.class);
    view2131361978 = view;
    // Only onTextChanged forwards, so afterTeamNameChange receives the full current text after
    // every edit.
    view2131361978TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTeamNameChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131361978TextWatcher);
    view = Utils.findRequiredView(source, R.id.validateButton, "method 'onValidateClick'");
    view2131362528 = view;
    // The debouncing listener ignores a click that comes right after another, so one tap gives one
    // validate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.customizeButton, "method 'onCustomizeTeamsClick'");
    view2131362005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomizeTeamsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTeamThirdFragment target = this.target;
    // A second unbind throws instead of working on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
    target.teamIcon = null;
    target.coachNameField = null;

    ((TextView) view2131361978).removeTextChangedListener(view2131361978TextWatcher);
    view2131361978TextWatcher = null;
    view2131361978 = null;
    // Clearing the listeners drops the anonymous classes that capture the fragment.
    view2131362528.setOnClickListener(null);
    view2131362528 = null;
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
  }
}
