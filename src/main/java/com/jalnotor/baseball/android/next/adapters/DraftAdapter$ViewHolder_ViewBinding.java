/*
 * Fills the six view fields of a draft row holder from its row view and clears them on unbind.
 * playerIcon and playerName are cast to their widget types. playerAtBat, playerHits and both
 * indicators stay plain views, since the draft holder only changes their visibility.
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

public class DraftAdapter$ViewHolder_ViewBinding implements Unbinder {
    @NonNull
    private DraftAdapter.ViewHolder target;

    @UiThread
    public DraftAdapter$ViewHolder_ViewBinding(@NonNull final DraftAdapter.ViewHolder target, @NonNull final View source) {
        this.target = target;
        // Throws if the row layout has no view with this id, and the quoted text appears in the
        // message.
        target.playerAtBat = Utils.findRequiredView(source, R.id.playerAtBat, "field \'playerAtBatplayerAtBat\'");
        target.playerIcon = (ImageView)Utils.findRequiredViewAsType(source, R.id.playerIcon, "field \'playerIcon\'", ImageView.class);
        target.playerName = (TextView)Utils.findRequiredViewAsType(source, R.id.playerName, "field \'playerName\'", TextView.class);
        target.moraleIndicator = Utils.findRequiredView(source, R.id.moraleIndicator, "field \'moraleIndicator\'");
        target.playerHits = Utils.findRequiredView(source, R.id.playerHits, "field \'playerHits\'");
        target.energyIndicator = Utils.findRequiredView(source, R.id.energyIndicator, "field \'energyIndicator\'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DraftAdapter.ViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first means any later call fails the check above instead of clearing
            // the fields twice.
            this.target = null;
            target.playerAtBat = null;
            target.playerIcon = null;
            target.playerName = null;
            target.moraleIndicator = null;
            target.playerHits = null;
            target.energyIndicator = null;
        }
    }
}
