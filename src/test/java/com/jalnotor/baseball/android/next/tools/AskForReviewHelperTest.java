/*
 * Robolectric tests of when the review prompt may appear: enough launches allow it, the negative
 * button ends prompting, and the neutral button starts the count again.
 */
package com.jalnotor.baseball.android.next.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AskForReviewHelperTest {

    private Activity activity;
    private AskForReviewHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper = new AskForReviewHelper(activity);
    }

    @Test
    public void asksOnceEnoughLaunchesAreCountedUntilTheUserSaysNo() {
        // SportsApplication has counted this launch already
        launch(AskForReviewHelper.LAUNCHES_BEFORE_ASKING - 2);
        // With N as LAUNCHES_BEFORE_ASKING, N - 2 increments here leave asking off and one more
        // turns it on.
        assertFalse(helper.canAskForReview());
        launch(1);
        assertTrue(helper.canAskForReview());

        clickOnReviewDialog(DialogInterface.BUTTON_NEGATIVE);

        launch(AskForReviewHelper.LAUNCHES_BEFORE_ASKING);
        // A new helper still refuses after N more launches, so the negative answer is kept in
        // stored state rather than in the helper that showed the dialog.
        assertFalse(new AskForReviewHelper(activity).canAskForReview());
    }

    @Test
    public void laterStartsTheCountAgain() {
        launch(AskForReviewHelper.LAUNCHES_BEFORE_ASKING);

        clickOnReviewDialog(DialogInterface.BUTTON_NEUTRAL);

        assertFalse(helper.canAskForReview());
        launch(AskForReviewHelper.LAUNCHES_BEFORE_ASKING);
        assertTrue(helper.canAskForReview());
    }

    /**
     * Each launch counts through a new helper, yet the shared helper sees the total, so the count
     * must live outside any helper instance.
     */
    private void launch(int times) {
        for (int i = 0; i < times; i++) {
            new AskForReviewHelper(activity).increaseCounter();
        }
    }

    private void clickOnReviewDialog(int button) {
        helper.askForReview(activity, android.R.string.dialog_alert_title, android.R.string.untitled,
                android.R.string.no, android.R.string.cancel, android.R.string.yes);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // A dialog button click reaches its listener through a main-thread message, so the looper
        // is idled before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
