/*
 * Implements the social contract on Google Play Games services through one GoogleApiClient that
 * init builds with the Games API and the Drive app-folder scope. connect, blockingConnect,
 * disconnect and isConnected do nothing or report false while that client is null, so init has to
 * run first. Most other actions check isConnected and silently do nothing when offline. Screens
 * open through startActivityForResult with the request codes below, so the host activity tells
 * their results apart in onActivityResult. writeGameSave and loadGameSave block on await, so they
 * must run off the main thread.
 */
package com.jalnotor.baseball.android.next.api.social.google;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.api.social.ISocialEngine;
import com.jalnotor.baseball.android.next.api.social.SocialPlayer;
import com.jalnotor.baseball.android.next.models.GameSave;
import com.jalnotor.baseball.android.next.tools.Converter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

import java.util.concurrent.TimeUnit;

public class PlayGamesEngine implements ISocialEngine, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final int REQUEST_LEADERBOARD = 502;
    private static final int REQUEST_STREAMING = 777;

    /**
     * Public so the host activity can match these results in onActivityResult.
     */
    public static final int REQUEST_ACHIEVEMENTS = 501;

    public static final int REQUEST_LOAD_GAME = 700;
    public static final int REQUEST_SAVE_GAME = 701;

    /**
     * Upper bound on the snapshots listed by both the load and the save selection screens.
     */
    public static final int MAX_GAMESAVES = 5;

    /**
     * Built in init and shared by every call; null until init runs.
     */
    private GoogleApiClient googleApiClient;

    // Event ids that the Play Games console assigns, read from the resources at init.
    private String moneySourceEventId;
    private String moneySinkEventId;

    /**
     * Reads both event ids and builds the client without connecting it. This object receives both
     * the connection callbacks and the connection failures.
     */
    public void init(Context context) {
        moneySourceEventId = context.getString(R.string.event_money_source);
        moneySinkEventId = context.getString(R.string.event_money_sink);
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .addApi(Drive.API)
                .addScope(Drive.SCOPE_APPFOLDER)
                .build();
    }

    public void connect() {
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * Returns true at once when already connected. Otherwise it waits up to two seconds and
     * reports whether the connection came up, so a slow sign-in yields false. The library forbids
     * this blocking wait on the main thread.
     */
    public boolean blockingConnect() {
        if (googleApiClient == null) {
            return false;
        }

        if (!googleApiClient.isConnected()) {
            googleApiClient.blockingConnect(2, TimeUnit.SECONDS);
            return googleApiClient.isConnected();
        } else {
            return true;
        }
    }

    public void disconnect() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public boolean isConnected() {
        return googleApiClient != null && googleApiClient.isConnected();
    }

    @Override
    public void seeAchievements(Activity activity) {
        if (isConnected()) {
            activity.startActivityForResult(Games.Achievements.getAchievementsIntent(googleApiClient), REQUEST_ACHIEVEMENTS);
        }
    }

    /**
     * True only means the unlock request was sent while connected. The result is not awaited, so
     * it does not confirm that the unlock succeeded.
     */
    @Override
    public boolean unlockAchievement(String achievementId) {
        if (isConnected()) {
            Games.Achievements.unlock(googleApiClient, achievementId);
            return true;
        }

        return false;
    }

    @Override
    public void seeLeaderboards(Activity activity) {
        if (isConnected()) {
            activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(googleApiClient), REQUEST_LEADERBOARD);
        }
    }

    @Override
    public void postLeaderboardScore(String leaderboardId, int score) {
        if (isConnected()) {
            Games.Leaderboards.submitScore(googleApiClient, leaderboardId, score);
        }
    }

    /**
     * Returns null when offline. Avatar URIs are copied only when the player has that image;
     * otherwise those SocialPlayer fields are left unset.
     */
    @Override
    public SocialPlayer getPlayer() {
        if (!isConnected()) {
            return null;
        }

        Player player = Games.Players.getCurrentPlayer(googleApiClient);
        SocialPlayer socialPlayer = new SocialPlayer(player.getPlayerId(), player.getDisplayName());

        socialPlayer.setTitle(player.getTitle());

        if (player.hasHiResImage()) {
            socialPlayer.setHighResAvatar(player.getHiResImageUri().toString());
        }

        if (player.hasIconImage()) {
            socialPlayer.setAvatar(player.getIconImageUri().toString());
        }

        return socialPlayer;
    }

    @Override
    public void startVideoRecording(Activity activity) {
        if (isConnected()) {
            activity.startActivityForResult(Games.Videos.getCaptureOverlayIntent(googleApiClient), REQUEST_STREAMING);
        }
    }

    @Override
    public void showLoadGameUi(Activity activity) {
        // Arguments after the title are: no button for a new slot, deletion allowed, and at most
        // MAX_GAMESAVES entries.
        if (isConnected()) {
            activity.startActivityForResult(Games.Snapshots.getSelectSnapshotIntent(googleApiClient,
                    activity.getString(R.string.load_game), false, true, MAX_GAMESAVES), REQUEST_LOAD_GAME);
        }
    }

    @Override
    public void showSaveGameUi(Activity activity) {
        if (isConnected()) {
            // Unlike the load screen, the add button is enabled here so the player can create a
            // new save slot.
            activity.startActivityForResult(Games.Snapshots.getSelectSnapshotIntent(googleApiClient,
                    activity.getString(R.string.save_your_progress), true, true, MAX_GAMESAVES), REQUEST_SAVE_GAME);
        }
    }

    /**
     * Opens the snapshot, creating it if the name is new, overwrites its bytes with the serialized
     * GameSave and commits it with the description as metadata. A non-OK open status is logged and
     * returns false, and so does any exception while writing. True means only that the commit was
     * requested, because commitAndClose is not awaited.
     */
    @Override
    public boolean writeGameSave(String filename, GameSave data, String description) {
        Snapshots.OpenSnapshotResult snapshotResult = Games.Snapshots.open(googleApiClient, filename, true).await();
        if (snapshotResult.getStatus().getStatusCode() != GamesStatusCodes.STATUS_OK) {
            Log.e("BS", "Error while opening the gameSave: " + snapshotResult.getStatus().getStatusCode());
            return false;
        }
        Snapshot snapshotToWrite = snapshotResult.getSnapshot();
        try {
            snapshotToWrite.getSnapshotContents().writeBytes(Converter.serialize(data));
            SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder().setDescription(description).build();
            Games.Snapshots.commitAndClose(googleApiClient, snapshotToWrite, metadataChange);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the status is neither OK, contents-unavailable nor conflict, or when any
     * exception is thrown; exceptions are printed as a stack trace. OK and contents-unavailable
     * both read the bytes the same way. Each read ends with discardAndClose, which releases the
     * snapshot without writing it back.
     */
    @Override
    public GameSave loadGameSave(String filename) {
        GameSave gameSave = null;
        try {
            Snapshots.OpenSnapshotResult result = Games.Snapshots.open(googleApiClient, filename, true).await();
            switch (result.getStatus().getStatusCode()) {
                case GamesStatusCodes.STATUS_OK:
                    gameSave = (GameSave) Converter.deserialize(result.getSnapshot().getSnapshotContents().readFully());
                    Games.Snapshots.discardAndClose(googleApiClient, result.getSnapshot());
                    break;
                case GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE:
                    gameSave = (GameSave) Converter.deserialize(result.getSnapshot().getSnapshotContents().readFully());
                    Games.Snapshots.discardAndClose(googleApiClient, result.getSnapshot());
                    break;
                case GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT:
                    Snapshot snapshot = result.getSnapshot();
                    Snapshot conflictSnapshot = result.getConflictingSnapshot();

                    // Example: a snapshot modified at 1000 against a conflicting one at 2000 picks
                    // the conflicting one. Because the comparison is strict, equal timestamps keep
                    // the first snapshot.
                    Snapshot mostRecentSnapshot = snapshot;
                    if (snapshot.getMetadata().getLastModifiedTimestamp() <
                            conflictSnapshot.getMetadata().getLastModifiedTimestamp()) {
                        mostRecentSnapshot = conflictSnapshot;
                    }

                    // Resolve the conflict by keeping the most recently modified snapshot.
                    Snapshots.OpenSnapshotResult resolvedResult = Games.Snapshots.resolveConflict(googleApiClient, result.getConflictId(), mostRecentSnapshot).await();

                    // Reads from the snapshot returned by the resolution.
                    gameSave = (GameSave) Converter.deserialize(resolvedResult.getSnapshot().getSnapshotContents().readFully());
                    Games.Snapshots.discardAndClose(googleApiClient, resolvedResult.getSnapshot());
                    break;
                default:
                    Log.e("BS", "Error while loading the gameSave: " + result.getStatus().getStatusCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gameSave;
    }

    @Override
    public void sendMoneySourceEvent(int money) {
        if (isConnected()) {
            // Adds money to the event's counter. The event is dropped silently when not
            // connected.
            Games.Events.increment(googleApiClient, moneySourceEventId, money);
        }
    }

    /**
     * Same as the source event but counts against the sink event id.
     */
    @Override
    public void sendMoneySinkEvent(int money) {
        if (isConnected()) {
            Games.Events.increment(googleApiClient, moneySinkEventId, money);
        }
    }

    /**
     * The callbacks take no action; the other methods learn the connection state by checking
     * isConnected.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
