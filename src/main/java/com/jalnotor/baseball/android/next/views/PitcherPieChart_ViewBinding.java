/*
 * Connects PitcherPieChart's fields and label handlers for ButterKnife. The constructor looks up
 * each required view in the source hierarchy and casts it into the chart's field. It also attaches
 * click and long-click listeners to the five stat labels, which forward to the chart's matching
 * click and long-click methods. The five View fields keep those labels so that unbind() can detach
 * the listeners. unbind() may run only once; it clears the chart's fields and listeners so the
 * view tree no longer refers back to the chart.
 */
package com.jalnotor.baseball.android.next.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.baseball.android.next.R;

public class PitcherPieChart_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind(); a null value marks the bindings as already cleared.
     */
    private PitcherPieChart target;

    /**
     * The five label views that received listeners, kept only so unbind() can remove them.
     */
    private View view2131362443;
    private View view2131362468;
    private View view2131362450;
    private View view2131362463;
    private View view2131362446;

    @UiThread
    public PitcherPieChart_ViewBinding(PitcherPieChart target) {
        // Uses the chart itself as the view source, so lookups search its own inflated children.
        this(target, target);
    }

    @UiThread
    public PitcherPieChart_ViewBinding(final PitcherPieChart target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when the id is missing from source; the description
        // string only names the field and methods in that error.
        target.eraPie = Utils.findRequiredViewAsType(source, R.id.eraPie, "field 'eraPie'", ImageView.class);
        // The label is fetched as a plain View first, so the same reference can be cast into the
        // field and also given listeners.
        view = Utils.findRequiredView(source, R.id.teamEraLabel, "field 'teamEraLabel', method 'pieTeamEraClick', and method 'pieTeamEraLongClick'");
        target.teamEraLabel = Utils.castView(view, R.id.teamEraLabel, "field 'teamEraLabel'", TextView.class);
        view2131362443 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
        // rapid double tap shows one toast.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pieTeamEraClick();
            }
        });
        // The long-click result comes straight from the chart method, which returns true, so the
        // press is treated as consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.pieTeamEraLongClick();
            }
        });
        target.whipPie = Utils.findRequiredViewAsType(source, R.id.whipPie, "field 'whipPie'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.teamWhipLabel, "field 'teamWhipLabel', method 'pieTeamWhipClick', and method 'pieTeamWhipLongClick'");
        target.teamWhipLabel = Utils.castView(view, R.id.teamWhipLabel, "field 'teamWhipLabel'", TextView.class);
        view2131362468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pieTeamWhipClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.pieTeamWhipLongClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.teamSoLabel, "field 'teamSoLabel', method 'pieTeamSoClick', and method 'pieTeamSoLongClick'");
        target.teamSoLabel = Utils.castView(view, R.id.teamSoLabel, "field 'teamSoLabel'", TextView.class);
        view2131362463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pieTeamSoClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.pieTeamSoLongClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.teamHitsLabel, "field 'teamHitsLabel', method 'pieTeamHitsClick', and method 'pieTeamHitsLongClick'");
        target.teamHitsLabel = Utils.castView(view, R.id.teamHitsLabel, "field 'teamHitsLabel'", TextView.class);
        view2131362446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pieTeamHitsClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.pieTeamHitsLongClick();
            }
        });
        target.hitsPie = Utils.findRequiredViewAsType(source, R.id.hitsPie, "field 'hitsPie'", ImageView.class);
        target.soPie = Utils.findRequiredViewAsType(source, R.id.soPie, "field 'soPie'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.teamIpLabel, "field 'teamIpLabel', method 'pieTeamIpClick', and method 'pieTeamIpLongClick'");
        target.teamIpLabel = Utils.castView(view, R.id.teamIpLabel, "field 'teamIpLabel'", TextView.class);
        view2131362450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pieTeamIpClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.pieTeamIpLongClick();
            }
        });
        target.inningsPlayedPie = Utils.findRequiredViewAsType(source, R.id.inningsPlayedPie, "field 'inningsPlayedPie'", ImageView.class);
        target.fullCircle = Utils.findRequiredViewAsType(source, R.id.fullCircle, "field 'fullCircle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PitcherPieChart target = this.target;
        // A second unbind() call fails here rather than dereferencing listener views already
        // nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the chart's fields drops its references to the views; the labels still hold
        // listeners until the steps below remove them.
        target.eraPie = null;
        target.teamEraLabel = null;
        target.whipPie = null;
        target.teamWhipLabel = null;
        target.teamSoLabel = null;
        target.teamHitsLabel = null;
        target.hitsPie = null;
        target.soPie = null;
        target.teamIpLabel = null;
        target.inningsPlayedPie = null;
        target.fullCircle = null;

        // Removing both listeners drops the anonymous listeners' references to the chart, then the
        // stored view reference itself is released.
        view2131362443.setOnClickListener(null);
        view2131362443.setOnLongClickListener(null);
        view2131362443 = null;
        view2131362468.setOnClickListener(null);
        view2131362468.setOnLongClickListener(null);
        view2131362468 = null;
        view2131362463.setOnClickListener(null);
        view2131362463.setOnLongClickListener(null);
        view2131362463 = null;
        view2131362446.setOnClickListener(null);
        view2131362446.setOnLongClickListener(null);
        view2131362446 = null;
        view2131362450.setOnClickListener(null);
        view2131362450.setOnLongClickListener(null);
        view2131362450 = null;
    }
}
