/*
 * Binds a ballpark-event activity's layout. The event-name text field goes into the activity's
 * newEventName field, and two views get debouncing click listeners: one calls onBackgroundClick
 * and the other calls validateEventCreation. unbind reverses this, nulling the activity's field as
 * well as its own view references, and throws if it is called twice.
 */
package com.jalnotor.baseball.android.next.activities.ballpark;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public final class BallparkEventActivity_ViewBinding implements Unbinder {
    @NonNull
    private BallparkEventActivity target;
    private View view2131362184;
    private View view2131362528;

    @UiThread
    public BallparkEventActivity_ViewBinding(@NonNull final BallparkEventActivity target) {
        // Binds against the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BallparkEventActivity_ViewBinding(@NonNull final BallparkEventActivity target, @NonNull final View source) {
        this.target = target;
        // Fails if the view is missing or is not an EditText, so the activity can use the field
        // without a cast.
        target.newEventName = (EditText)Utils.findRequiredViewAsType(source, R.id.newEventName, "field 'newEventName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, 2131362184, "method 'onBackgroundClick'");
        this.view2131362184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackgroundClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.validateButton, "method 'validateEventCreation'");
        this.view2131362528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.validateEventCreation();
            }
        });
    }

    @Override
    public void unbind() {
        // Holding target in a local lets the activity's field be cleared after this.target has
        // been set to null.
        BallparkEventActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.newEventName = null;
            this.view2131362184.setOnClickListener(null);
            this.view2131362184 = null;
            this.view2131362528.setOnClickListener(null);
            this.view2131362528 = null;
        }
    }
}
