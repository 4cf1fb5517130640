/*
 * Abstract base for charts whose parts are scaled, shifted and rotated into place. init stores the
 * pixel size of 100dp once per construction, and subclasses supply the drawing and label updates.
 * transformCharts first rescales a part view, which also animates its vertical offset. It then
 * starts a delayed rotation of that part from 0 to the given angle about its bottom-left corner.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.jalnotor.baseball.android.next.tools.UIHelper;

public abstract class PlayerPieChart extends FrameLayout {

    ////////////////////////////////////////////////////////////////////////////
    //  CONSTANTS                                                             //
    ////////////////////////////////////////////////////////////////////////////

    protected static final int CHART_ANIM_DURATION = 200;


    ////////////////////////////////////////////////////////////////////////////
    //  ATTRIBUTES                                                            //
    ////////////////////////////////////////////////////////////////////////////

    protected int chartPieRotation = 72; //degrees
    /**
     * Pixel size of 100dp for the current screen density; rescaleChart uses it as the base of the
     * vertical offset.
     */
    private float pieDimension;


    ////////////////////////////////////////////////////////////////////////////
    //  CONSTRUCT                                                             //
    ////////////////////////////////////////////////////////////////////////////

    public PlayerPieChart(@NonNull Context context) {
        super(context);
        init();
    }

    public PlayerPieChart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerPieChart(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        pieDimension = UIHelper.convertDpToPixel(100, getContext());
    }


    ////////////////////////////////////////////////////////////////////////////
    //  TO IMPLEMENT                                                          //
    ////////////////////////////////////////////////////////////////////////////

    protected abstract void drawChart();

    protected abstract void updateChartLabels();


    ////////////////////////////////////////////////////////////////////////////
    //  INTERNAL LOGIC                                                        //
    ////////////////////////////////////////////////////////////////////////////

    protected void transformCharts(View startPart, float chartPart, int animDuration, double chartValue) {
        // A NaN or infinite value returns before any scaling, translation or animation, so the
        // part keeps its previous state.
        if (Double.isNaN(chartValue) || Double.isInfinite(chartValue)) {
            return;
        }

        rescaleChart(startPart, (float) chartValue, chartPart/ chartPieRotation);
        // The pivot is at 0 of the view's width and 1 of its height, its bottom-left corner, and
        // the rotation runs from 0 to chartPart degrees.
        Animation anim = new RotateAnimation(0.0f, chartPart,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1);
        // Both branches wait 500 ms before starting. Tablets use the caller's duration, while
        // other devices always take 100 ms.
        if (UIHelper.isTablet(getContext())) {
            anim.setDuration(animDuration);
            anim.setStartOffset(500);
        } else {
            anim.setStartOffset(500);
            anim.setDuration(100);
        }
        // Keeps the final rotation after the animation ends; without it the part would snap back
        // to 0 degrees.
        anim.setFillAfter(true);
        anim.setInterpolator(getContext(), android.R.interpolator.decelerate_quad);
        startPart.startAnimation(anim);
    }

    protected void rescaleChart(View chart, float chartScale, float angleScale) {
        // A scale of exactly 1 skips setting the scale, so a view scaled by an earlier call keeps
        // that earlier scale.
        if (chartScale != 1.f) {
            chart.setScaleX(chartScale);
            chart.setScaleY(chartScale);
        }

        // The offset is pieDimension times (1 - scale). With 100dp and a scale of 0.6 the part
        // moves 40dp down; a scale of 1 gives 0, and a scale above 1 gives a negative offset,
        // which moves it up.
        float z = pieDimension *(1 - chartScale);
        chart.animate().translationY(z);
    }
}
