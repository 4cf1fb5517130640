package com.jalnotor.baseball.android.next.tools;

import java.util.List;

/**
 * The app's name for the engine's random helpers: see com.jalnotor.cyengine.tools.RandomExtension.
 */
public final class RandomExtension {

    private RandomExtension() {
    }

    public static <T> T getRandomElementOfList(List<T> list) {
        return com.jalnotor.cyengine.tools.RandomExtension.getRandomElementOfList(list);
    }

    public static int nextInt(int min, int max) {
        return com.jalnotor.cyengine.tools.RandomExtension.nextInt(min, max);
    }
}
