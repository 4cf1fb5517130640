/*
 * Robolectric tests that read posted notifications back from the shadow NotificationManager,
 * checking the title, the text, the channel and the activity a tap opens, and checking that game
 * notifications do not replace each other.
 */
package com.jalnotor.baseball.android.next.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void displayNotificationOpensTheGivenScreen() {
        NotificationHelper.displayNotification(context, "Trade offers", "Two teams want your catcher", 1003, Activity.class);

        // The notification is looked up by the id passed to displayNotification, 1003.
        Notification notification = notifications.getNotification(1003);
        assertEquals("Trade offers", shadowOf(notification).getContentTitle().toString());
        assertEquals("Two teams want your catcher", shadowOf(notification).getContentText().toString());
        // contentIntent is a PendingIntent; its shadow gives back the wrapped Intent, whose
        // component must name the activity class that was passed in.
        assertEquals(Activity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(NotificationHelper.CHANNEL_ID, notification.getChannelId());
    }

    @Test
    public void gameNotificationsStayBesideEachOther() {
        NotificationHelper.displayGameNotification(context, "MVP", "Batter of the year");
        NotificationHelper.displayGameNotification(context, "MVP", "Pitcher of the year");

        // The shadow keys notifications by tag and id, so two entries here mean the two calls used
        // different ids or tags, even though the titles match.
        assertEquals(2, notifications.size());
    }
}
