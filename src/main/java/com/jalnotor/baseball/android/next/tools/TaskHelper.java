package com.jalnotor.baseball.android.next.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands links over to other apps: the browser and the app store.
 */
public final class TaskHelper {

    private static final String MARKET_URI = "market://details?id=";
    private static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    private TaskHelper() {
    }

    public static void browserTask(Context context, String url) {
        startView(context, url);
    }

    /**
     * Opens this app's page in the app store.
     */
    public static void marketplaceTask(Context context) {
        marketplaceTask(context, context.getPackageName());
    }

    /**
     * Opens the app store's page of the package, or its web page when no store app is installed.
     */
    public static void marketplaceTask(Context context, String packageName) {
        try {
            startView(context, MARKET_URI + packageName);
        } catch (ActivityNotFoundException e) {
            startView(context, STORE_WEB_URL + packageName);
        }
    }

    private static void startView(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
