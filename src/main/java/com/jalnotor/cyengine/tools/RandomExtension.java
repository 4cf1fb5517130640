package com.jalnotor.cyengine.tools;

import java.util.List;
import java.util.Random;

public final class RandomExtension {

    private static final Random RANDOM = new Random();

    private RandomExtension() {
    }

    /**
     * @return a random element of the list, or null when the list is null or empty
     */
    public static <T> T getRandomElementOfList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(RANDOM.nextInt(list.size()));
    }

    /**
     * @return a random double in [min, max)
     */
    public static double nextDouble(double min, double max) {
        return min + RANDOM.nextDouble() * (max - min);
    }

    /**
     * @return a random int in [min, max], both bounds included
     */
    public static int nextInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * @return a random index in [0, n)
     */
    public static int sNextInt(int n) {
        return RANDOM.nextInt(n);
    }
}
