/*
 * Two callbacks, each passed the TradeOffer concerned: a click on it, or its refusal.
 */
package com.jalnotor.baseball.android.next.interfaces;

import com.jalnotor.baseball.android.next.models.TradeOffer;

public interface ITradeOfferListener {
    void onTradeClick(TradeOffer tradeOffer);

    void onTradeRefuseClick(TradeOffer tradeOffer);
}
