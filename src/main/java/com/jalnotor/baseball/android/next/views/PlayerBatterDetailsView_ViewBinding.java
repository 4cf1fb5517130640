/*
 * Connects PlayerBatterDetailsView's bound fields to the views in its inflated layout, wires its
 * two click handlers, and can undo both. The constructor looks up each id under source, checks the
 * view's type and assigns it directly to the target's package-visible fields. seasonRc and
 * rankingsButton also get debouncing click listeners that call back into the target. Those two
 * views are kept here so unbind can detach their listeners. unbind clears all fields and listeners
 * and may run only once; a second call throws IllegalStateException.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class PlayerBatterDetailsView_ViewBinding implements Unbinder {
    /**
     * This is the view being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private PlayerBatterDetailsView target;

    /**
     * This is kept only so unbind can remove the click listener it set; the view itself also lives
     * in target.seasonRc.
     */
    private View seasonRcView;

    /**
     * The rankings button has no field on the target, so this is the only reference through which
     * its listener can later be removed.
     */
    private View rankingsButtonView;

    @UiThread
    public PlayerBatterDetailsView_ViewBinding(PlayerBatterDetailsView target) {
        // Searching from the target itself works because the layout was inflated into the target,
        // so every bound id sits in its own hierarchy.
        this(target, target);
    }

    @UiThread
    public PlayerBatterDetailsView_ViewBinding(final PlayerBatterDetailsView target, View source) {
        this.target = target;

        View view;
        // Each lookup fails fast when the id is missing or the view is of another type, and the
        // quoted description names the field in the error message.
        target.playerTitlesLayout = Utils.findRequiredViewAsType(source, R.id.playerTitlesLayout, "field 'playerTitlesLayout'", ViewGroup.class);
        target.seasonAtBat = Utils.findRequiredViewAsType(source, R.id.seasonAtBat, "field 'seasonAtBat'", TextView.class);
        target.batterPieChart = Utils.findRequiredViewAsType(source, R.id.batterPieChart, "field 'batterPieChart'", BatterPieChart.class);
        target.leagueBatterPieChart = Utils.findRequiredViewAsType(source, R.id.leagueBatterPieChart, "field 'leagueBatterPieChart'", BatterPieChart.class);
        target.careerAtBat = Utils.findRequiredViewAsType(source, R.id.careerAtBat, "field 'careerAtBat'", TextView.class);
        target.seasonHits = Utils.findRequiredViewAsType(source, R.id.seasonHits, "field 'seasonHits'", TextView.class);
        target.careerHits = Utils.findRequiredViewAsType(source, R.id.careerHits, "field 'careerHits'", TextView.class);
        target.seasonHr = Utils.findRequiredViewAsType(source, R.id.seasonHr, "field 'seasonHr'", TextView.class);
        target.careerHr = Utils.findRequiredViewAsType(source, R.id.careerHr, "field 'careerHr'", TextView.class);
        target.seasonRbi = Utils.findRequiredViewAsType(source, R.id.seasonRbi, "field 'seasonRbi'", TextView.class);
        target.careerRbi = Utils.findRequiredViewAsType(source, R.id.careerRbi, "field 'careerRbi'", TextView.class);
        target.seasonWalks = Utils.findRequiredViewAsType(source, R.id.seasonWalks, "field 'seasonWalks'", TextView.class);
        target.careerWalks = Utils.findRequiredViewAsType(source, R.id.careerWalks, "field 'careerWalks'", TextView.class);
        target.seasonRuns = Utils.findRequiredViewAsType(source, R.id.seasonRuns, "field 'seasonRuns'", TextView.class);
        target.careerRuns = Utils.findRequiredViewAsType(source, R.id.careerRuns, "field 'careerRuns'", TextView.class);
        target.seasonAvg = Utils.findRequiredViewAsType(source, R.id.seasonAvg, "field 'seasonAvg'", TextView.class);
        target.careerAvg = Utils.findRequiredViewAsType(source, R.id.careerAvg, "field 'careerAvg'", TextView.class);
        target.seasonObp = Utils.findRequiredViewAsType(source, R.id.seasonObp, "field 'seasonObp'", TextView.class);
        target.careerObp = Utils.findRequiredViewAsType(source, R.id.careerObp, "field 'careerObp'", TextView.class);
        target.seasonSlg = Utils.findRequiredViewAsType(source, R.id.seasonSlg, "field 'seasonSlg'", TextView.class);
        target.careerSlg = Utils.findRequiredViewAsType(source, R.id.careerSlg, "field 'careerSlg'", TextView.class);
        target.seasonOps = Utils.findRequiredViewAsType(source, R.id.seasonOps, "field 'seasonOps'", TextView.class);
        target.careerOps = Utils.findRequiredViewAsType(source, R.id.careerOps, "field 'careerOps'", TextView.class);
        // seasonRc is both a field and a click source, so it is looked up once as a plain View,
        // then cast for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.seasonRc, "field 'seasonRc' and method 'onSeasonRcClick'");
        target.seasonRc = Utils.castView(view, R.id.seasonRc, "field 'seasonRc'", TextView.class);
        seasonRcView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap runs onSeasonRcClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeasonRcClick();
            }
        });
        target.careerRc = Utils.findRequiredViewAsType(source, R.id.careerRc, "field 'careerRc'", TextView.class);
        target.seasonWar = Utils.findRequiredViewAsType(source, R.id.seasonWar, "field 'seasonWar'", TextView.class);
        target.seasonSb = Utils.findRequiredViewAsType(source, R.id.seasonSb, "field 'seasonSb'", TextView.class);
        target.bonusHitsLabel = Utils.findRequiredViewAsType(source, R.id.bonusHitsLabel, "field 'bonusHitsLabel'", TextView.class);
        // These fields are declared as plain View, so the untyped lookup needs no cast.
        target.careerStatsLayout = Utils.findRequiredView(source, R.id.careerStatsLayout, "field 'careerStatsLayout'");
        target.awardsTitle = Utils.findRequiredView(source, R.id.awardsTitle, "field 'awardsTitle'");
        target.seasonStatsTitle = Utils.findRequiredView(source, R.id.seasonStatsTitle, "field 'seasonStatsTitle'");
        target.seasonStatsSeparator = Utils.findRequiredView(source, R.id.seasonStatsSeparator, "field 'seasonStatsSeparator'");
        target.seasonStatsLabels = Utils.findRequiredView(source, R.id.seasonStatsLabels, "field 'seasonStatsLabels'");
        target.seasonStatsValues = Utils.findRequiredView(source, R.id.seasonStatsValues, "field 'seasonStatsValues'");
        target.advancedSeasonHeaders = Utils.findRequiredView(source, R.id.advancedSeasonHeaders, "field 'advancedSeasonHeaders'");
        target.advancedSeasonValues = Utils.findRequiredView(source, R.id.advancedSeasonValues, "field 'advancedSeasonValues'");
        target.statsCard = Utils.findRequiredView(source, R.id.statsCard, "field 'statsCard'");
        target.playerDetailsHeader = Utils.findRequiredViewAsType(source, R.id.playerDetailsHeader, "field 'playerDetailsHeader'", PlayerDetailsHeaderView.class);
        target.playerCard = Utils.findRequiredViewAsType(source, R.id.playerCard, "field 'playerCard'", PlayerCard.class);
        // The description mentions only the method, because no field is bound to this id.
        view = Utils.findRequiredView(source, R.id.rankingsButton, "method 'onRankingsClick'");
        this.rankingsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRankingsClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be cleared first; the null check makes
        // a second unbind throw instead of touching null fields.
        PlayerBatterDetailsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the target's references to the layout's views.
        target.playerTitlesLayout = null;
        target.seasonAtBat = null;
        target.batterPieChart = null;
        target.leagueBatterPieChart = null;
        target.careerAtBat = null;
        target.seasonHits = null;
        target.careerHits = null;
        target.seasonHr = null;
        target.careerHr = null;
        target.seasonRbi = null;
        target.careerRbi = null;
        target.seasonWalks = null;
        target.careerWalks = null;
        target.seasonRuns = null;
        target.careerRuns = null;
        target.seasonAvg = null;
        target.careerAvg = null;
        target.seasonObp = null;
        target.careerObp = null;
        target.seasonSlg = null;
        target.careerSlg = null;
        target.seasonOps = null;
        target.careerOps = null;
        target.seasonRc = null;
        target.careerRc = null;
        target.seasonWar = null;
        target.seasonSb = null;
        target.bonusHitsLabel = null;
        target.careerStatsLayout = null;
        target.awardsTitle = null;
        target.seasonStatsTitle = null;
        target.seasonStatsSeparator = null;
        target.seasonStatsLabels = null;
        target.seasonStatsValues = null;
        target.advancedSeasonHeaders = null;
        target.advancedSeasonValues = null;
        target.statsCard = null;
        target.playerDetailsHeader = null;
        target.playerCard = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the details view reachable.
        seasonRcView.setOnClickListener(null);
        seasonRcView = null;
        rankingsButtonView.setOnClickListener(null);
        rankingsButtonView = null;
    }
}
