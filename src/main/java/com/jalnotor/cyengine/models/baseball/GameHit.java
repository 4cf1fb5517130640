/*
 * Immutable record of one play: the hitter's id and a result code from the constants.
 * isCaughtStealing reads an inning's ordered list of these to spot a STEAL followed by the same
 * runner's OUT.
 */
package com.jalnotor.cyengine.models.baseball;

import java.io.Serializable;
import java.util.List;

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
    public static final int RBI = 10;

    public final String hitterId;
    public final int result;

    public GameHit(String hitterId, int result) {
        this.hitterId = hitterId;
        this.result = result;
    }

    /** The OUT that a runner caught stealing gets right after his STEAL in an inning's list. */
    public static boolean isCaughtStealing(List<GameHit> inning, GameHit hit) {
        // indexOf relies on equals, which GameHit does not override, so only the same instance
        // matches; an absent hit gives -1, and the first entry can never qualify.
        int index = inning.indexOf(hit);
        return hit.result == OUT && index > 0 && inning.get(index - 1).result == STEAL
                && inning.get(index - 1).hitterId.equals(hit.hitterId);
    }
}
