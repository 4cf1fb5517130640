package com.jalnotor.baseball.android.next.interfaces;

import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.cyengine.models.GameDay;

public interface IScoreboardListener {
    /**
     * Called with the game day and the game score whose entry was clicked by the user.
     */
    void onScoreboardClick(GameDay gameDay, GameScore gameScore);
}
