/*
 * Keeps two values in one private preferences file that every instance shares: a launch count and
 * a done flag. Callers raise the count with increaseCounter, check canAskForReview, then call
 * askForReview to show the dialog. Its buttons write back into the same file, so the next check
 * sees the answer.
 */
package com.jalnotor.baseball.android.next.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Counts the app's launches and, once there are enough, lets the game ask for a review in the
 * app store. "Yes" and "no" end the asking; "later" starts the count again.
 */
public class AskForReviewHelper {

    /**
     * With 3, the check first passes after three increaseCounter calls on a fresh install.
     */
    static final int LAUNCHES_BEFORE_ASKING = 3;

    private static final String PREFS_NAME = "ask_for_review";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_DONE = "done";

    private final SharedPreferences preferences;

    public AskForReviewHelper(Context context) {
        // The application context keeps the helper from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void increaseCounter() {
        preferences.edit().putInt(KEY_LAUNCHES, preferences.getInt(KEY_LAUNCHES, 0) + 1).apply();
    }

    public boolean canAskForReview() {
        // Done wins over the count: after yes or no the count can keep rising, but asking stays
        // off.
        return !preferences.getBoolean(KEY_DONE, false)
                && preferences.getInt(KEY_LAUNCHES, 0) >= LAUNCHES_BEFORE_ASKING;
    }

    public void askForReview(final Context context, int titleRes, int messageRes, int noRes, int laterRes, int yesRes) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setNegativeButton(noRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(KEY_DONE, true).apply();
                    }
                })
                .setNeutralButton(laterRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Back to zero, so LAUNCHES_BEFORE_ASKING more launches must pass before
                        // the next ask.
                        preferences.edit().putInt(KEY_LAUNCHES, 0).apply();
                    }
                })
                .setPositiveButton(yesRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Marks done before opening the store page, so coming back to the app does
                        // not ask again.
                        preferences.edit().putBoolean(KEY_DONE, true).apply();
                        TaskHelper.marketplaceTask(context);
                    }
                })
                .show();
    }
}
