/*
 * Binds the six view fields of a BoxScoreView to the views with matching ids and clears them again
 * on unbind.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class BoxScoreView_ViewBinding implements Unbinder {
  private BoxScoreView target;

  @UiThread
  public BoxScoreView_ViewBinding(BoxScoreView target) {
    // The one-argument form uses the view itself as the root to search for every id.
    this(target, target);
  }

  @UiThread
  public BoxScoreView_ViewBinding(BoxScoreView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in the message.
    target.avgLabel = Utils.findRequiredViewAsType(source, R.id.avgLabel, "field 'avgLabel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rbiLabel = Utils.findRequiredViewAsType(source, R.id.rbiLabel, "field 'rbiLabel'", TextView.class);
    target.pitchersRecyclerView = Utils.findRequiredViewAsType(source, R.id.pitchersRecyclerView, "field 'pitchersRecyclerView'", RecyclerView.class);
    target.opsLabel = Utils.findRequiredViewAsType(source, R.id.opsLabel, "field 'opsLabel'", TextView.class);
    target.hrLabel = Utils.findRequiredViewAsType(source, R.id.hrLabel, "field 'hrLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxScoreView target = this.target;
    // unbind may run only once: target is nulled before the fields, so a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avgLabel = null;
    target.recyclerView = null;
    target.rbiLabel = null;
    target.pitchersRecyclerView = null;
    target.opsLabel = null;
    target.hrLabel = null;
  }
}
