/*
 * Single-method callback that receives the BaseballPlayer a user clicked.
 */
package com.jalnotor.baseball.android.next.interfaces;

import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

public interface IPlayerListener {
    void onPlayerClick(BaseballPlayer player);
}
