/*
 * Single-method callback that receives the clicked RealmRuthGameScore entry.
 */
package com.jalnotor.baseball.android.next.interfaces;

import com.jalnotor.cyengine.models.realm.RealmRuthGameScore;

public interface IMpScoreboardListener {
    void onGameScoreClick(RealmRuthGameScore gameScore);
}
