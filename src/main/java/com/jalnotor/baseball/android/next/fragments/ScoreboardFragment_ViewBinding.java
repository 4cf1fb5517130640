/*
 * Connects the scoreboard grid and its empty-state view to a ScoreboardFragment, and clears them
 * again on unbind.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class ScoreboardFragment_ViewBinding implements Unbinder {
    private ScoreboardFragment target;

    @UiThread
    public ScoreboardFragment_ViewBinding(ScoreboardFragment target, View source) {
        this.target = target;

        // The scoreboard ID fills the recyclerView field; the lookup throws if that view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scoreboard,
                "field 'recyclerView'", RecyclerView.class);
        target.emptyScoreboard = Utils.findRequiredView(source, R.id.emptyScoreboard,
                "field 'emptyScoreboard'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ScoreboardFragment target = this.target;
        // Unbinding twice throws, because the first call set the target to null before clearing
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyScoreboard = null;
    }
}
