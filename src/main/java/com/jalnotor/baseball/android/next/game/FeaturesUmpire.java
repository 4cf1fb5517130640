/*
 * Compile-time on/off switches for optional features, read as static constants; of the eight
 * flags, only the wear switch is turned off.
 */
package com.jalnotor.baseball.android.next.game;

/**
 * New way to handle features flips.
 */

public final class FeaturesUmpire {

    public static final boolean ENABLED_PLAY_GAMES = true;
    public static final boolean ENABLED_DAILY_BONUS = true;

    public static final boolean ENABLED_WEAR = false;
    public static final boolean ENABLED_BILLY = true;

    public static final boolean ENABLED_STADIUM = true;
    public static final boolean ENABLED_EXISTING_PLAYERS = true;
    public static final boolean ENABLED_MINOR_TEAM = true;
    public static final boolean ENABLED_FANS = true;

    /**
     * Private so this constants-only class cannot be instantiated from outside.
     */
    private FeaturesUmpire() {
    }

}
