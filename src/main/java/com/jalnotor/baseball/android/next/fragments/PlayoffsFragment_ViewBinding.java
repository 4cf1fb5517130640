/*
 * Connects the views of a playoffs screen to the fields of a PlayoffsFragment, and later
 * disconnects them. The constructor finds each view by resource ID in the given root view and
 * assigns it to the matching target field. Where a class is given, it also checks the view's type.
 * unbind clears all of those fields and drops the target reference. The constructor has to run
 * first, and unbind works only once, because a second call finds no target and throws.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class PlayoffsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which treats null as meaning the bindings are
     * already gone.
     */
    private PlayoffsFragment target;

    /**
     * Call this on the UI thread with the inflated root view. Each Butter Knife lookup throws
     * IllegalStateException if the ID is missing or the view is of another class, and the quoted
     * field name appears in that message.
     */
    @UiThread
    public PlayoffsFragment_ViewBinding(PlayoffsFragment target, View source) {
        this.target = target;

        target.finaleFirstTeamLogo = Utils.findRequiredViewAsType(source, R.id.finaleFirstTeamLogo,
                "field 'finaleFirstTeamLogo'", ImageView.class);
        target.finaleFirstTeamName = Utils.findRequiredViewAsType(source, R.id.finaleFirstTeamName,
                "field 'finaleFirstTeamName'", TextView.class);
        target.fourthTeamName = Utils.findRequiredViewAsType(source, R.id.fourthTeamName,
                "field 'fourthTeamName'", TextView.class);
        target.finaleSecondTeamName = Utils.findRequiredViewAsType(source, R.id.finaleSecondTeamName,
                "field 'finaleSecondTeamName'", TextView.class);
        target.thirdTeamLogo = Utils.findRequiredViewAsType(source, R.id.thirdTeamLogo,
                "field 'thirdTeamLogo'", ImageView.class);
        target.thirdTeamName = Utils.findRequiredViewAsType(source, R.id.thirdTeamName,
                "field 'thirdTeamName'", TextView.class);
        target.firstTeamsScore = Utils.findRequiredViewAsType(source, R.id.firstTeamsScore,
                "field 'firstTeamsScore'", TextView.class);
        target.firstTeamName = Utils.findRequiredViewAsType(source, R.id.firstTeamName,
                "field 'firstTeamName'", TextView.class);
        target.secondTeamLogo = Utils.findRequiredViewAsType(source, R.id.secondTeamLogo,
                "field 'secondTeamLogo'", ImageView.class);
        target.firstTeamLogo = Utils.findRequiredViewAsType(source, R.id.firstTeamLogo,
                "field 'firstTeamLogo'", ImageView.class);
        target.secondTeamsScore = Utils.findRequiredViewAsType(source, R.id.secondTeamsScore,
                "field 'secondTeamsScore'", TextView.class);
        target.secondTeamName = Utils.findRequiredViewAsType(source, R.id.secondTeamName,
                "field 'secondTeamName'", TextView.class);
        // finaleLayout is found as a plain View, so its class is never checked.
        target.finaleLayout = Utils.findRequiredView(source, R.id.finaleLayout, "field 'finaleLayout'");
        target.finaleSecondTeamLogo = Utils.findRequiredViewAsType(source, R.id.finaleSecondTeamLogo,
                "field 'finaleSecondTeamLogo'", ImageView.class);
        target.fourthTeamLogo = Utils.findRequiredViewAsType(source, R.id.fourthTeamLogo,
                "field 'fourthTeamLogo'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayoffsFragment target = this.target;
        // A second call throws here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null releases the views from the fragment.
        target.finaleFirstTeamLogo = null;
        target.finaleFirstTeamName = null;
        target.fourthTeamName = null;
        target.finaleSecondTeamName = null;
        target.thirdTeamLogo = null;
        target.thirdTeamName = null;
        target.firstTeamsScore = null;
        target.firstTeamName = null;
        target.secondTeamLogo = null;
        target.firstTeamLogo = null;
        target.secondTeamsScore = null;
        target.secondTeamName = null;
        target.finaleLayout = null;
        target.finaleSecondTeamLogo = null;
        target.fourthTeamLogo = null;
    }
}
