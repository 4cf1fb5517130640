package com.jalnotor.baseball.android.next.tools;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.jalnotor.baseball.android.next.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts the game's notifications on one channel; a tap opens the app or the given screen.
 */
public final class NotificationHelper {

    public static final String CHANNEL_ID = "game";

    /**
     * Ids of game notifications, so that each one stays beside the others.
     */
    private static final AtomicInteger nextGameNotificationId = new AtomicInteger(2000);

    private NotificationHelper() {
    }

    /**
     * Posts a notification that opens the app's launcher screen.
     */
    public static void displayGameNotification(Context context, String title, String text) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        post(context, title, text, nextGameNotificationId.getAndIncrement(), intent);
    }

    /**
     * Posts a notification under the id (replacing the one already shown under it) that opens the activity.
     */
    public static void displayNotification(Context context, String title, String text, int id, Class<?> activity) {
        post(context, title, text, id, new Intent(context, activity));
    }

    private static void post(Context context, String title, String text, int id, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);

        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
