package com.jalnotor.baseball.android.next.api.inapp;

/**
 * Utility class used to centralize In-App products ID.
 */
public final class InAppHelper {

    /**
     * Product IDs; e.g. EVENT_IN_APP_SUCCESS_DETAILS with this gives
     * EVENT_IN_APP_SUCCESS_money_fat_pack.
     */
    public static final String MONEY_PACK_ID = "money_fat_pack";
    public static final String LEGENDARY_PLAYER_ID = "legendary_player";

}
