/*
 * A FloatingActionButton whose hide and show slide it 300 pixels down and back instead of using
 * the parent behaviour, plus scale-in and scale-out variants, with an isHidden flag that records
 * the last requested state.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

public class FabulousFab extends FloatingActionButton {

    private static final int ANIMATION_DURATION = 200;
    /**
     * Set when an animation is requested, not when it finishes.
     */
    private boolean isHidden = false;

    public FabulousFab(Context context) {
        super(context);
    }

    public FabulousFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FabulousFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void hide() {
        // The button stays visible and only moves away by translation, so show can slide it back.
        isHidden = true;

        animate().setDuration(ANIMATION_DURATION).setStartDelay(0)
                .setInterpolator(new AccelerateDecelerateInterpolator()).translationY(300);
    }

    @Override
    public void show() {

        // A button made GONE elsewhere would animate unseen, so it is made visible first.
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }

        isHidden = false;

        animate().setDuration(ANIMATION_DURATION).setStartDelay(0)
                .setInterpolator(new AccelerateDecelerateInterpolator()).translationY(0);
    }

    public void showWithScale() {

        show();

        // Scale drops to 0 at once, so after the 350 ms delay the overshoot grows the button from
        // nothing.
        setScaleX(0);
        setScaleY(0);

        animate()
                .setDuration(400)
                .setStartDelay(350)
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(new OvershootInterpolator());
    }

    public void hideWithScale() {

        // Only the scale changes here; visibility and translation stay as they are.
        animate()
                .setDuration(400)
                .setStartDelay(350)
                .scaleX(0)
                .scaleY(0)
                .setInterpolator(new OvershootInterpolator());

        isHidden = true;
    }

    public boolean isHidden() {
        return isHidden;
    }

}
