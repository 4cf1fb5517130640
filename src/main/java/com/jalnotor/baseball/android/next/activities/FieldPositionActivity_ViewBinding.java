/*
 * Connects a FieldPositionActivity to its views: it looks up nineteen views (player TextViews,
 * field ImageViews and a hint TextView) and stores them in the activity's fields. It also finds
 * nine label views and gives each a debounced click listener that calls the matching handler on
 * the activity. Binding happens once, in the constructor. unbind undoes it by clearing the
 * activity's fields, removing each listener and dropping the stored labels. A second unbind call
 * throws.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class FieldPositionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks bindings that are already
   * cleared, which unbind checks before doing anything.
   */
  private FieldPositionActivity target;

  /**
   * Each label view is kept here only so unbind can remove its click listener, because the
   * activity has no field for it; the same applies to the eight label fields below.
   */
  private View centerFieldLabelView;

  private View catcherFieldLabelView;

  private View dhFieldLabelView;

  private View secondBaseFieldLabelView;

  private View shortstopFieldLabelView;

  private View firstBaseFieldLabelView;

  private View rightFieldLabelView;

  private View leftFieldLabelView;

  private View thirdBaseFieldLabelView;

  @UiThread
  public FieldPositionActivity_ViewBinding(FieldPositionActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldPositionActivity_ViewBinding(final FieldPositionActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has a different class; the
    // quoted text names the target field in that error message.
    target.firstBasePlayer = Utils.findRequiredViewAsType(source, R.id.firstBasePlayer, "field 'firstBasePlayer'", TextView.class);
    target.centerField = Utils.findRequiredViewAsType(source, R.id.centerField, "field 'centerField'", ImageView.class);
    target.secondBaseField = Utils.findRequiredViewAsType(source, R.id.secondBaseField, "field 'secondBaseField'", ImageView.class);
    target.catcherPlayer = Utils.findRequiredViewAsType(source, R.id.catcherPlayer, "field 'catcherPlayer'", TextView.class);
    target.catcherField = Utils.findRequiredViewAsType(source, R.id.catcherField, "field 'catcherField'", ImageView.class);
    target.thirdBasePlayer = Utils.findRequiredViewAsType(source, R.id.thirdBasePlayer, "field 'thirdBasePlayer'", TextView.class);
    target.centerFieldPlayer = Utils.findRequiredViewAsType(source, R.id.centerFieldPlayer, "field 'centerFieldPlayer'", TextView.class);
    target.thirdBaseField = Utils.findRequiredViewAsType(source, R.id.thirdBaseField, "field 'thirdBaseField'", ImageView.class);
    target.rightField = Utils.findRequiredViewAsType(source, R.id.rightField, "field 'rightField'", ImageView.class);
    target.shortstopField = Utils.findRequiredViewAsType(source, R.id.shortstopField, "field 'shortstopField'", ImageView.class);
    target.fieldingHint = Utils.findRequiredViewAsType(source, R.id.fieldingHint, "field 'fieldingHint'", TextView.class);
    target.secondBasePlayer = Utils.findRequiredViewAsType(source, R.id.secondBasePlayer, "field 'secondBasePlayer'", TextView.class);
    target.firstBaseField = Utils.findRequiredViewAsType(source, R.id.firstBaseField, "field 'firstBaseField'", ImageView.class);
    target.dhField = Utils.findRequiredViewAsType(source, R.id.dhField, "field 'dhField'", ImageView.class);
    target.rightFieldPlayer = Utils.findRequiredViewAsType(source, R.id.rightFieldPlayer, "field 'rightFieldPlayer'", TextView.class);
    target.shortstopPlayer = Utils.findRequiredViewAsType(source, R.id.shortstopPlayer, "field 'shortstopPlayer'", TextView.class);
    target.leftFieldPlayer = Utils.findRequiredViewAsType(source, R.id.leftFieldPlayer, "field 'leftFieldPlayer'", TextView.class);
    target.dhPlayer = Utils.findRequiredViewAsType(source, R.id.dhPlayer, "field 'dhPlayer'", TextView.class);
    target.leftField = Utils.findRequiredViewAsType(source, R.id.leftField, "field 'leftField'", ImageView.class);
    // The single local view is reused for every label, so each one is stored in its own field
    // before its listener is set and the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.centerFieldLabel, "method 'onCenterFieldClick'");
    centerFieldLabelView = view;
    // A debouncing listener ignores a click that arrives before the listener re-enables itself, so
    // a quick double tap calls the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the final target directly, so it would still call the
        // activity after this.target is cleared; this is why unbind removes every listener.
        target.onCenterFieldClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catcherFieldLabel, "method 'onCatcherFieldClick'");
    catcherFieldLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatcherFieldClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhFieldLabel, "method 'onDhFieldClick'");
    dhFieldLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDhFieldClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondBaseFieldLabel, "method 'onSecondBaseFieldClick'");
    secondBaseFieldLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondBaseFieldClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shortstopFieldLabel, "method 'onShortStopFieldClick'");
    shortstopFieldLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShortStopFieldClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.firstBaseFieldLabel, "method 'onFirstBaseFieldClick'");
    firstBaseFieldLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstBaseFieldClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightFieldLabel, "method 'onRightFieldClick'");
    rightFieldLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightFieldClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftFieldLabel, "method 'onLeftFieldClick'");
    leftFieldLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftFieldClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdBaseFieldLabel, "method 'onThirdBaseFieldClick'");
    thirdBaseFieldLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdBaseFieldClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and then clearing the field means a repeated call finds null and throws
    // instead of clearing twice.
    FieldPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity holds no references to the views after unbinding.
    target.firstBasePlayer = null;
    target.centerField = null;
    target.secondBaseField = null;
    target.catcherPlayer = null;
    target.catcherField = null;
    target.thirdBasePlayer = null;
    target.centerFieldPlayer = null;
    target.thirdBaseField = null;
    target.rightField = null;
    target.shortstopField = null;
    target.fieldingHint = null;
    target.secondBasePlayer = null;
    target.firstBaseField = null;
    target.dhField = null;
    target.rightFieldPlayer = null;
    target.shortstopPlayer = null;
    target.leftFieldPlayer = null;
    target.dhPlayer = null;
    target.leftField = null;

    // Removing the listener drops its hidden reference to the activity, and nulling the field
    // releases the view itself.
    centerFieldLabelView.setOnClickListener(null);
    centerFieldLabelView = null;
    catcherFieldLabelView.setOnClickListener(null);
    catcherFieldLabelView = null;
    dhFieldLabelView.setOnClickListener(null);
    dhFieldLabelView = null;
    secondBaseFieldLabelView.setOnClickListener(null);
    secondBaseFieldLabelView = null;
    shortstopFieldLabelView.setOnClickListener(null);
    shortstopFieldLabelView = null;
    firstBaseFieldLabelView.setOnClickListener(null);
    firstBaseFieldLabelView = null;
    rightFieldLabelView.setOnClickListener(null);
    rightFieldLabelView = null;
    leftFieldLabelView.setOnClickListener(null);
    leftFieldLabelView = null;
    thirdBaseFieldLabelView.setOnClickListener(null);
    thirdBaseFieldLabelView = null;
  }
}
