package com.jalnotor.baseball.android.next.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jalnotor.baseball.android.next.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void getOrdinalForUsesTheEnglishSuffixes() {
        int[] values = {1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 101, 111, 112};
        String[] expected = {"1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "22nd", "23rd", "101st", "111th", "112th"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(expected[i], StringUtils.getOrdinalFor(values[i]));
        }
    }

    @Test
    public void getAdjectiveForScoreFollowsTheGap() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.score_adjective_close), StringUtils.getAdjectiveForScore(context, 4, 2, false));
        assertEquals(context.getString(R.string.score_adjective_comfortable), StringUtils.getAdjectiveForScore(context, 2, 7, false));
        assertEquals(context.getString(R.string.score_adjective_crushing), StringUtils.getAdjectiveForScore(context, 9, 3, false));
    }
}
