/*
 * An immutable trade proposal: the offering team, the player and money it offers, and the player
 * it wants in return, all fixed at construction. Implementing Serializable lets its fields take
 * part in Java serialization.
 */
package com.jalnotor.baseball.android.next.models;

import java.io.Serializable;

public class TradeOffer implements Serializable {
    private String offerTeamId;
    private String offerPlayedId;

    private int offeredMoney;
    private String requestedPlayerId;

    public TradeOffer(String offerTeamId, String offeredPlayerId, int offeredMoney, String requestedPlayerId) {
        this.offerTeamId = offerTeamId;
        this.offerPlayedId = offeredPlayerId;
        this.offeredMoney = offeredMoney;
        this.requestedPlayerId = requestedPlayerId;
    }

    public String getOfferTeamId() {
        return offerTeamId;
    }

    public String getOfferedPlayerId() {
        return offerPlayedId;
    }

    public int getOfferedMoney() {
        return offeredMoney;
    }

    public String getRequestedPlayerId() {
        return requestedPlayerId;
    }
}
