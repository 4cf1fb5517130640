/*
 * Single-method callback that receives the SportsPlayer a user clicked.
 */
package com.jalnotor.baseball.android.next.interfaces;

import com.jalnotor.cyengine.models.SportsPlayer;

public interface IDraftListener {
    void onPlayerClick(SportsPlayer player);
}
