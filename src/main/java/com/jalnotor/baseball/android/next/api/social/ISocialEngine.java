/*
 * Contract for a social-gaming backend covering connection lifecycle, achievements, leaderboards,
 * the signed-in player, video capture, cloud game saves and money-flow events. Methods taking an
 * Activity open a system screen from it; the game-save methods write and read GameSave objects by
 * filename.
 */
package com.jalnotor.baseball.android.next.api.social;

import android.app.Activity;
import android.content.Context;

import com.jalnotor.baseball.android.next.models.GameSave;

public interface ISocialEngine {

    void init(Context context);

    void connect();

    boolean blockingConnect();

    void disconnect();

    boolean isConnected();

    void seeAchievements(Activity activity);

    boolean unlockAchievement(String achievementId);

    void seeLeaderboards(Activity activity);

    void postLeaderboardScore(String leaderboardId, int score);

    SocialPlayer getPlayer();

    void startVideoRecording(Activity activity);

    void showLoadGameUi(Activity activity);

    void showSaveGameUi(Activity activity);

    boolean writeGameSave(String filename, GameSave data, String description);

    GameSave loadGameSave(String filename);

    void sendMoneySourceEvent(int money);

    void sendMoneySinkEvent(int money);

}
