/*
 * Connects CreateTeamFirstFragment's annotated fields and handlers to views found under the given
 * root view, and undoes this in unbind. The constructor looks up each required view by id, assigns
 * it to the fragment, and attaches text watchers to the name and city fields and click listeners
 * to the name picker, the city picker, the logo image and the logo button. The views that carry
 * listeners are also kept in this object's own fields, so unbind can detach exactly those
 * listeners. Only one unbind is allowed; a second call throws.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class CreateTeamFirstFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private CreateTeamFirstFragment target;

  /**
   * Kept together with its watcher so the same watcher instance can be removed later.
   */
  private View view2131362456;
  private TextWatcher view2131362456TextWatcher;

  private View view2131362452;

  private View view2131361975;
  private TextWatcher view2131361975TextWatcher;

  private View view2131362240;

  private View view2131362239;

  private View view2131362453;

  @UiThread
  public CreateTeamFirstFragment_ViewBinding(final CreateTeamFirstFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description names the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.teamNameField, "field 'teamNameField' and method 'afterTeamNameChange'");
    target.teamNameField = Utils.castView(view, R.id.teamNameField, "field 'teamNameField'", TextView.class);
    view2131362456 = view;
    // Only onTextChanged forwards, so the fragment runs on every keystroke and also on setText
    // calls.
    view2131362456TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTeamNameChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362456TextWatcher);
    view = Utils.findRequiredView(source, R.id.teamLogo, "field 'teamLogo' and method 'onTeamLogoClick'");
    target.teamLogo = Utils.castView(view, R.id.teamLogo, "field 'teamLogo'", ImageView.class);
    view2131362452 = view;
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamLogoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cityField, "field 'cityField' and method 'afterCityNameChange'");
    target.cityField = Utils.castView(view, R.id.cityField, "field 'cityField'", AutoCompleteTextView.class);
    view2131361975 = view;
    view2131361975TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterCityNameChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131361975TextWatcher);
    // These three are fields only, with no handlers, so nothing of theirs is kept for unbind.
    target.conferenceLabel = Utils.findRequiredView(source, R.id.conferenceLabel, "field 'conferenceLabel'");
    target.conferencesSpinner = Utils.findRequiredViewAsType(source, R.id.conferencesSpinner, "field 'conferencesSpinner'", Spinner.class);
    target.teamColorSpinner = Utils.findRequiredViewAsType(source, R.id.teamColorSpinner, "field 'teamColorSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.pickTeamNameIcon, "method 'onPickTeamNameClick'");
    view2131362240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickTeamNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickCityIcon, "method 'onPickCityClick'");
    view2131362239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickCityClick();
      }
    });
    // teamLogoButton shares the logo handler with the image but has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.teamLogoButton, "method 'onTeamLogoClick'");
    view2131362453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamLogoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTeamFirstFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is what lets sendUpdateWithBus detect an unbound view through cityField.
    target.teamNameField = null;
    target.teamLogo = null;
    target.cityField = null;
    target.conferenceLabel = null;
    target.conferencesSpinner = null;
    target.teamColorSpinner = null;

    ((TextView) view2131362456).removeTextChangedListener(view2131362456TextWatcher);
    // The watcher was removed just above using the same instance stored at bind time.
    view2131362456TextWatcher = null;
    view2131362456 = null;
    view2131362452.setOnClickListener(null);
    view2131362452 = null;
    ((TextView) view2131361975).removeTextChangedListener(view2131361975TextWatcher);
    view2131361975TextWatcher = null;
    view2131361975 = null;
    view2131362240.setOnClickListener(null);
    view2131362240 = null;
    view2131362239.setOnClickListener(null);
    view2131362239 = null;
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
  }
}
