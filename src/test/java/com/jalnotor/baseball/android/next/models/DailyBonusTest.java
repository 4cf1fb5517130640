package com.jalnotor.baseball.android.next.models;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * The daily bonus offer and its 24 hour wait, as DailyBonusView and MainActivity use them.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyBonusTest {

    @Test
    public void bonusIsOfferedThenWaitsADayOnceConsumed() {
        DataContainer.INSTANCE.loadDailyBonus(RuntimeEnvironment.getApplication());
        int offeredWithoutCondition = 0;
        for (DailyBonus bonus : DataContainer.INSTANCE.getListDailyBonus()) {
            if (bonus.getConditionType() == DailyBonus.CONDITION_NONE) offeredWithoutCondition++;
        }
        // DailyBonusView shows two of them to a team with no fans yet
        assertTrue(offeredWithoutCondition >= 2);
        assertTrue(DataContainer.INSTANCE.getTimeBeforeNextDailyBonus() <= 0);

        DataContainer.INSTANCE.consumeDailyBonus();
        long left = DataContainer.INSTANCE.getTimeBeforeNextDailyBonus();
        assertTrue(left > 23 * 60 * 60 * 1000L && left <= 24 * 60 * 60 * 1000L);
    }
}
