package com.jalnotor.baseball.android.next.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

public final class ColorUtils {

    private static final String SHARP = "#";

    private ColorUtils() {
    }

    /**
     * @param factor what is kept of each channel, 0 (black) to 1 (unchanged); alpha stays
     */
    public static int darker(int color, float factor) {
        return Color.argb(Color.alpha(color),
                Math.max((int) (Color.red(color) * factor), 0),
                Math.max((int) (Color.green(color) * factor), 0),
                Math.max((int) (Color.blue(color) * factor), 0));
    }

    /**
     * @return a copy of the drawable painted in the color, leaving other users of the drawable as they are
     */
    public static Drawable getColoredDrawable(Context context, @DrawableRes int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * @param color a color code such as "#1E88E5" or "1E88E5"
     */
    public static Drawable getColoredDrawable(Context context, @DrawableRes int drawableRes, String color) {
        return getColoredDrawable(context, drawableRes, Color.parseColor(color.startsWith(SHARP) ? color : SHARP + color));
    }
}
