package com.jalnotor.baseball.android.next.tools;

/**
 * The app's name for the engine's string helpers: see com.jalnotor.cyengine.tools.Strings.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String value) {
        return com.jalnotor.cyengine.tools.Strings.isNullOrEmpty(value);
    }

    public static String pluralize(String word, int count) {
        return com.jalnotor.cyengine.tools.Strings.pluralize(word, count);
    }
}
