/*
 * Attaches the scoreboard fragment's two required views from the inflated layout and clears them
 * again in unbind. Both lookups throw if the layout lacks the id, and a second unbind throws
 * because the first call cleared target.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class MultiplayerScoreboardFragment_ViewBinding implements Unbinder {
    private MultiplayerScoreboardFragment target;

    @UiThread
    public MultiplayerScoreboardFragment_ViewBinding(MultiplayerScoreboardFragment target, View source) {
        this.target = target;

        // The type is checked here as well, since recyclerView is declared as a RecyclerView.
        // emptyScoreboard needs only the plain View lookup.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyScoreboard = Utils.findRequiredView(source, R.id.emptyScoreboard, "field 'emptyScoreboard'");
    }

    @CallSuper
    @Override
    public void unbind() {
        MultiplayerScoreboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyScoreboard = null;
    }
}
