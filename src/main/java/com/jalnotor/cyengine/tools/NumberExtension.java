package com.jalnotor.cyengine.tools;

public final class NumberExtension {

    private NumberExtension() {
    }

    /**
     * Compares two numbers for sorting: negative when a is smaller, 0 when equal, positive when a is larger.
     */
    public static int compareTo(double a, double b) {
        return Double.compare(a, b);
    }
}
