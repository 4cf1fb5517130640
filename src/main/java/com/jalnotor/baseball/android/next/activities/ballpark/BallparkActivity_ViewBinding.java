/*
 * Wires three clicks in a ballpark activity's layout to its handlers: a new-shop button, a
 * new-event button and a shop card. The constructor finds each view, keeps it in a field and gives
 * it a debouncing listener that calls the matching method on the activity. unbind later detaches
 * those listeners and clears the fields, and it may run only once.
 */
package com.jalnotor.baseball.android.next.activities.ballpark;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public final class BallparkActivity_ViewBinding implements Unbinder {
    @NonNull
    private BallparkActivity target;
    private View newShopButtonView;
    private View newEventButtonView;
    private View shopCardView;

    @UiThread
    public BallparkActivity_ViewBinding(@NonNull final BallparkActivity target) {
        // Uses the window's decor view as the root, so the activity must have set its content view
        // before this runs or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BallparkActivity_ViewBinding(@NonNull final BallparkActivity target, @NonNull final View source) {
        this.target = target;
        View view;
        // Throws if the layout has no view with this id; the quoted text names the method in that
        // error.
        view = Utils.findRequiredView(source, R.id.newShopButton, "method 'onNewShopClick$baseball_next'");
        this.newShopButtonView = view;
        // The debouncing listener ignores clicks that come in quick succession, so a double tap
        // calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewShopClick$baseball_next();
            }
        });
        view = Utils.findRequiredView(source, R.id.newEventButton, "method 'onNewEventClick$baseball_next'");
        this.newEventButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewEventClick$baseball_next();
            }
        });
        view = Utils.findRequiredView(source, R.id.shopCard, "method 'onFeaturedShopClick$baseball_next'");
        this.shopCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeaturedShopClick$baseball_next();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call fails loudly.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.newShopButtonView.setOnClickListener(null);
            this.newShopButtonView = null;
            this.newEventButtonView.setOnClickListener(null);
            this.newEventButtonView = null;
            this.shopCardView.setOnClickListener(null);
            this.shopCardView = null;
        }
    }
}
