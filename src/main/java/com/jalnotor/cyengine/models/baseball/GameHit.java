package com.jalnotor.cyengine.models.baseball;

import java.io.Serializable;

/**
 * One outcome for a hitter; result holds one of the int codes below.
 */
public class GameHit implements Serializable {
    private static final long serialVersionUID = 8973178105980538266L;

    public static final int OUT = 0;
    public static final int WALK = 1;
    public static final int SINGLE = 2;
    public static final int DOUBLE = 3;
    public static final int TRIPLE = 4;
    public static final int HOMERUN = 5;
    public static final int RUN = 6;
    public static final int PITCHING = 7;
    public static final int STRIKEOUT = 8;
    public static final int STEAL = 9;
    public static final int RBI = 9;

    public final String hitterId;
    public final int result;

    public GameHit(String hitterId, int result) {
        this.hitterId = hitterId;
        this.result = result;
    }
}
