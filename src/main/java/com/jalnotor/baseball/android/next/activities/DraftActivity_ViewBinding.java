/*
 * Connects DraftActivity's seven view fields to the views with matching ids under a source view,
 * and routes clicks on the hint view to onDraftHintClick through a debouncing listener. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set. unbind clears every field and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.jalnotor.baseball.android.next.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class DraftActivity_ViewBinding implements Unbinder {
    private DraftActivity target;

    /**
     * Holds the hint view so that unbind can remove its click listener.
     */
    private View view7f0a00e3;

    @UiThread
    public DraftActivity_ViewBinding(DraftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DraftActivity_ViewBinding(final DraftActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadingScreen = Utils.findRequiredView(source, R.id.loadingScreen, "field 'loadingScreen'");
        target.loadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'loadingImage'", ImageView.class);
        // The hint view is looked up once and then used both for the field and for the click
        // binding.
        view = Utils.findRequiredView(source, R.id.draftHint, "field 'draftHint' and method 'onDraftHintClick'");
        target.draftHint = Utils.castView(view, R.id.draftHint, "field 'draftHint'", TextView.class);
        view7f0a00e3 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap cannot start the draft twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDraftHintClick();
            }
        });
        target.draftTitle = Utils.findRequiredViewAsType(source, R.id.draftTitle, "field 'draftTitle'", TextView.class);
        target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
        target.draftHintImage = Utils.findRequiredViewAsType(source, R.id.draftHintImage, "field 'draftHintImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DraftActivity target = this.target;
        // A cleared target shows that unbind already ran, and a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingScreen = null;
        target.loadingImage = null;
        target.draftHint = null;
        target.draftTitle = null;
        target.loadingText = null;
        target.draftHintImage = null;

        // Removing the listener stops the view from holding a reference back to the activity.
        view7f0a00e3.setOnClickListener(null);
        view7f0a00e3 = null;
    }
}
