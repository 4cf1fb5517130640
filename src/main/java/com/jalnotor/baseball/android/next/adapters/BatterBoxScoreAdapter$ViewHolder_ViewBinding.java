/*
 * Fills the eleven view fields of a box-score batter row holder from its row view, and empties
 * them again on unbind. Each lookup is by layout id. Nine of the views are cast to TextView or
 * ImageView, while moraleIndicator and energyIndicator stay plain views. The binding has only the
 * two-argument constructor, and the holder passes its own item view as the source.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class BatterBoxScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    @NonNull
    private BatterBoxScoreAdapter.ViewHolder target;

    @UiThread
    public BatterBoxScoreAdapter$ViewHolder_ViewBinding(@NonNull final BatterBoxScoreAdapter.ViewHolder target, @NonNull final View source) {
        this.target = target;
        // Throws, naming the field, when the row layout lacks this id or the view is not a
        // TextView; the constructor stops at the first failure.
        target.playerRbi = (TextView)Utils.findRequiredViewAsType(source, R.id.playerRbi, "field \'playerRbi\'", TextView.class);
        target.playerOps = (TextView)Utils.findRequiredViewAsType(source, R.id.playerOps, "field \'playerOps\'", TextView.class);
        target.playerHr = (TextView)Utils.findRequiredViewAsType(source, R.id.playerHr, "field \'playerHr\'", TextView.class);
        // No cast here, because the holder declares these two fields as plain View.
        target.moraleIndicator = Utils.findRequiredView(source, R.id.moraleIndicator, "field \'moraleIndicator\'");
        target.energyIndicator = Utils.findRequiredView(source, R.id.energyIndicator, "field \'energyIndicator\'");
        target.playerAtBat = (TextView)Utils.findRequiredViewAsType(source, R.id.playerAtBat, "field \'playerAtBat\'", TextView.class);
        target.playerAverage = (TextView)Utils.findRequiredViewAsType(source, R.id.playerAverage, "field \'playerAverage\'", TextView.class);
        target.playerRuns = (TextView)Utils.findRequiredViewAsType(source, R.id.playerRuns, "field \'playerRuns\'", TextView.class);
        target.playerName = (TextView)Utils.findRequiredViewAsType(source, R.id.playerName, "field \'playerName\'", TextView.class);
        target.playerIcon = (ImageView)Utils.findRequiredViewAsType(source, R.id.playerIcon, "field \'playerIcon\'", ImageView.class);
        target.playerHits = (TextView)Utils.findRequiredViewAsType(source, R.id.playerHits, "field \'playerHits\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatterBoxScoreAdapter.ViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any repeated call fail the check above.
            this.target = null;
            target.playerRbi = null;
            target.playerOps = null;
            target.playerHr = null;
            target.moraleIndicator = null;
            target.energyIndicator = null;
            target.playerAtBat = null;
            target.playerAverage = null;
            target.playerRuns = null;
            target.playerName = null;
            target.playerIcon = null;
            target.playerHits = null;
        }
    }
}
