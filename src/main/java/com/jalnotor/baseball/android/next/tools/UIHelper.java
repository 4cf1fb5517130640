/*
 * Static screen and toast helpers that read the context's current resources, so their results
 * follow configuration changes such as rotation.
 */
package com.jalnotor.baseball.android.next.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

public final class UIHelper {

    /**
     * smallestScreenWidthDp ignores orientation, so a device 600 dp wide counts as a tablet in
     * either rotation.
     */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    private UIHelper() {
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void toast(Context context, String text) {
        // A null text (a player without a unique id) shows an empty toast
        Toast.makeText(context, text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }

    public static float convertDpToPixel(int dp, Context context) {
        // For example, 16 dp at density 2.0 gives 32 px; the result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
