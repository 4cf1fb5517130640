/*
 * Connects the dashboard fragment to its layout. The constructor looks up the required
 * informationMessage view, stores it in the fragment as a TextView, and routes its click and
 * long-click events to the fragment's handlers. unbind reverses all of this and can succeed only
 * once per binding.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class MultiplayerDashboardFragment_ViewBinding implements Unbinder {
    private MultiplayerDashboardFragment target;

    /**
     * Kept so unbind can detach both listeners from the same view after the fragment's field is
     * cleared.
     */
    private View boundInformationView;

    @UiThread
    public MultiplayerDashboardFragment_ViewBinding(final MultiplayerDashboardFragment target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, findRequiredView throws with this description, which names
        // every member that depends on the view.
        view = Utils.findRequiredView(source, R.id.informationMessage, "field 'informationMessage' and methods 'onInformationClick' and 'onInformationLongClick'");
        target.informationMessage = Utils.castView(view, R.id.informationMessage, "field 'informationMessage'", TextView.class);
        boundInformationView = view;
        // DebouncingOnClickListener filters repeated clicks in quick succession, so a double tap
        // does not run onInformationClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInformationClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The handler's result is passed back unchanged, so false leaves the long press
                // unconsumed.
                return target.onInformationLongClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MultiplayerDashboardFragment target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.informationMessage = null;

        boundInformationView.setOnClickListener(null);
        boundInformationView.setOnLongClickListener(null);
        boundInformationView = null;
    }
}
