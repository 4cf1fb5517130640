/*
 * Static wrapper around one private preferences file held in a static field. Every getter and edit
 * reads that field, so any call before init throws NullPointerException. Writes use apply, so
 * later reads see them at once while they reach disk in the background.
 */
package com.jalnotor.baseball.android.next.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's key-value store (player, daily bonus, achievements, sessions), kept apart from the
 * user's settings. init must run once, at application start.
 */
public final class PrefsHelper {

    private static final String PREFS_NAME = "game_prefs";

    /**
     * Null until init; it takes the application context, so no activity is retained.
     */
    private static SharedPreferences preferences;

    private PrefsHelper() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void edit(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void edit(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void edit(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void removeAtKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public static void clearAll() {
        // Removes every game value from this file only; the user's settings stay.
        preferences.edit().clear().apply();
    }
}
