package com.jalnotor.baseball.android.next.tools;

import android.content.Context;

public final class AnimationConstants {

    private AnimationConstants() {
    }

    /**
     * @return the system's medium animation duration, in milliseconds
     */
    public static long getAnimationMediumTime(Context context) {
        return context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }
}
