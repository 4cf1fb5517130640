// Stand-in for the Play Games API entry point (not served): achievements, scores and events go to the log, the screens are plain Intents, and saved games stay on the device (snapshot.Snapshots).
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Games {

  private static final String TAG = "Games";

  public static final Api<Void> API = new Api<>("Games.API");

  public static final Scope SCOPE_GAMES = new Scope(Scopes.GAMES);

  public static final com.google.android.gms.games.snapshot.Snapshots Snapshots = new com.google.android.gms.games.snapshot.Snapshots();

  private Games() {
  }

  public static final class Achievements {

    private Achievements() {
    }

    public static Intent getAchievementsIntent(GoogleApiClient client) {
      return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }

    public static void unlock(GoogleApiClient client, String achievementId) {
      Log.d(TAG, "achievement unlocked: " + achievementId);
    }
  }

  public static final class Leaderboards {

    private Leaderboards() {
    }

    public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
      return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
      Log.d(TAG, "score " + score + " submitted to " + leaderboardId);
    }
  }

  public static final class Players {

    private Players() {
    }

    /** The stand-in player; null when the client is not connected, as with the real API. */
    public static Player getCurrentPlayer(GoogleApiClient client) {
      return client.isConnected() ? new Player("local-player", "Player") : null;
    }
  }

  public static final class Videos {

    private Videos() {
    }

    public static Intent getCaptureOverlayIntent(GoogleApiClient client) {
      return new Intent("com.google.android.gms.games.SHOW_VIDEO_CAPTURE_OVERLAY");
    }
  }

  public static final class Events {

    private Events() {
    }

    public static void increment(GoogleApiClient client, String eventId, int incrementAmount) {
      Log.d(TAG, "event " + eventId + " +" + incrementAmount);
    }
  }
}
