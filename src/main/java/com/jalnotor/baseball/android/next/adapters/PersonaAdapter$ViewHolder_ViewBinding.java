/*
 * Wires a PersonaAdapter.ViewHolder to its four row views. The constructor finds each view by id
 * in source and assigns it to the holder, and unbind nulls those fields once afterwards.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class PersonaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonaAdapter.ViewHolder target;

  @UiThread
  public PersonaAdapter$ViewHolder_ViewBinding(PersonaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.personaImage = Utils.findRequiredViewAsType(source, R.id.personaImage, "field 'personaImage'", ImageView.class);
    target.personaReadButton = Utils.findRequiredViewAsType(source, R.id.personaReadButton, "field 'personaReadButton'", TextView.class);
    target.personaAuthor = Utils.findRequiredViewAsType(source, R.id.personaAuthor, "field 'personaAuthor'", TextView.class);
    target.personaMessage = Utils.findRequiredViewAsType(source, R.id.personaMessage, "field 'personaMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonaAdapter.ViewHolder target = this.target;
    // Target is cleared before the views are, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personaImage = null;
    target.personaReadButton = null;
    target.personaAuthor = null;
    target.personaMessage = null;
  }
}
