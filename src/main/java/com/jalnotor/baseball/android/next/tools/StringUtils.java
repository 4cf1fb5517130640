package com.jalnotor.baseball.android.next.tools;

import android.content.Context;

import com.jalnotor.baseball.android.next.R;


public final class StringUtils {

    private static final int CLOSE_GAP = 2;
    private static final int COMFORTABLE_GAP = 5;

    private StringUtils() {
    }

    /**
     * @return the number with its English ordinal suffix: 1st, 2nd, 3rd, 4th, 11th, 12th, 13th, 21st...
     */
    public static String getOrdinalFor(int value) {
        int lastTwoDigits = Math.abs(value) % 100;
        String suffix;
        if (lastTwoDigits >= 11 && lastTwoDigits <= 13) {
            suffix = "th";
        } else if (lastTwoDigits % 10 == 1) {
            suffix = "st";
        } else if (lastTwoDigits % 10 == 2) {
            suffix = "nd";
        } else if (lastTwoDigits % 10 == 3) {
            suffix = "rd";
        } else {
            suffix = "th";
        }
        return value + suffix;
    }

    /**
     * Describes a final score by the gap between the two scores: close (up to 2 runs), comfortable
     * (up to 5) or crushing (more).
     *
     * @param capitalize true to start the word with an upper case letter
     */
    public static String getAdjectiveForScore(Context context, int firstScore, int secondScore, boolean capitalize) {
        int gap = Math.abs(firstScore - secondScore);
        int adjectiveRes;
        if (gap <= CLOSE_GAP) {
            adjectiveRes = R.string.score_adjective_close;
        } else if (gap <= COMFORTABLE_GAP) {
            adjectiveRes = R.string.score_adjective_comfortable;
        } else {
            adjectiveRes = R.string.score_adjective_crushing;
        }
        String adjective = context.getString(adjectiveRes);
        return capitalize ? com.jalnotor.cyengine.tools.Strings.ucfirst(adjective) : adjective;
    }
}
