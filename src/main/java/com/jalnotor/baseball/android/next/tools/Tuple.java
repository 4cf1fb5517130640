package com.jalnotor.baseball.android.next.tools;

/**
 * A mutable pair, filled field by field after construction.
 */
public class Tuple<A, B> {
    public A first;
    public B second;
}
