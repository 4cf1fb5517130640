/*
 * Holds three values of independent types in public fields, set by the constructor and freely
 * reassignable.
 */
package com.jalnotor.baseball.android.next.tools;

/**
 * A triple of values.
 */
public class SuperTuple<A, B, C> {
    public A first;
    public B second;
    public C third;

    public SuperTuple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
