/*
 * Shows the player's team header and, once Play Games is enabled, buttons for achievements,
 * leaderboards, video recording and cloud game saves. Each social action goes through the main
 * activity's social engine; when the engine is not connected, connectInBackground first connects
 * on a pool thread and then runs the action on the main thread. Save and load begin in the
 * engine's snapshot pickers. Their results arrive in onActivityResult, and handleSaveAndLoading
 * routes them to saveGame or loadGame. Those two show the loading overlay, do their work on a pool
 * thread, then hide the overlay and toast on the main thread.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameSave;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.math.BigInteger;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

/**
 * Play Games fragment.
 */

public class PlayGamesFragment extends DrawerFragment {

    @BindView(R.id.playGamesLayout)
    View playGamesLayout;

    @BindView(R.id.teamName)
    TextView teamName;

    @BindView(R.id.enablePlayGamesButton)
    View enablePlayGamesButton;

    @BindView(R.id.loadingScreen)
    View loadingScreen;

    @BindView(R.id.loadingText)
    TextView loadingText;

    @BindView(R.id.loadingImage)
    View loadingImage;

    @BindView(R.id.achievementsButton)
    View achievementsButton;

    @BindView(R.id.leaderboardsButton)
    View leaderboardsButton;

    @BindView(R.id.streamingButton)
    View streamingButton;

    @BindView(R.id.gameSavesCard)
    View gameSavesCard;

    @BindView(R.id.teamLogo)
    ImageView teamLogo;

    /**
     * Loaded once per view in onViewCreated; startLoading relies on it already being set.
     */
    private Animation rollingBallAnimation;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rollingBallAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rolling_ball);

        // The enabled flag stored in DataContainer decides the first layout. When it is off, only
        // the enable button shows, and every Play Games control is set to GONE so it takes no
        // space.
        if (DataContainer.INSTANCE.hasEnabledPlayGames()) {
            achievementsButton.setVisibility(View.VISIBLE);
            leaderboardsButton.setVisibility(View.VISIBLE);
            streamingButton.setVisibility(View.VISIBLE);
            gameSavesCard.setVisibility(View.VISIBLE);
        } else {
            enablePlayGamesButton.setVisibility(View.VISIBLE);
            achievementsButton.setVisibility(View.GONE);
            leaderboardsButton.setVisibility(View.GONE);
            streamingButton.setVisibility(View.GONE);
            gameSavesCard.setVisibility(View.GONE);
        }

        // Called after the visibility setup so the team name and logo appear in both states.
        updateHeaderUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent gives nothing to act on, so empty or cancelled picker results stop here;
        // the request code is only checked inside handleSaveAndLoading.
        if (data != null) {
            handleSaveAndLoading(requestCode, data);
        }
    }

    /**
     * Reads the player's team from the current season and shows its full name and logo. It runs on
     * view creation and again after a successful load, so the header matches the loaded data.
     */
    private void updateHeaderUi() {
        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        BaseballTeam playerTeam = season.getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
        teamName.setText(playerTeam.getTeamCompleteName(getContext()));
        // The team's logo value is an index into DataContainer's logo resource array. The logo's
        // background is tinted by multiplying it with the team colour.
        int drawableId = DataContainer.INSTANCE.getListTeamLogos()[playerTeam.getLogo()];
        teamLogo.setImageResource(drawableId);
        teamLogo.getBackground().setColorFilter(playerTeam.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
    }

    @OnClick(R.id.enablePlayGamesButton)
    void onEnablePlayGamesClick() {
        // The choice is stored before connecting, so the next onViewCreated shows the enabled
        // layout. The visibility changes below repeat the enabled branch of onViewCreated and do
        // not wait for the connection to finish.
        DataContainer.INSTANCE.enablePlayGames(true);
        getMainActivity().getSocialEngine().connect();
        enablePlayGamesButton.setVisibility(View.GONE);
        achievementsButton.setVisibility(View.VISIBLE);
        leaderboardsButton.setVisibility(View.VISIBLE);
        streamingButton.setVisibility(View.VISIBLE);
        gameSavesCard.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.achievementsButton)
    void onAchievementsClick() {
        sendEvent("EVENT_ACHIEVEMENTS");
        // When not connected, the achievements screen opens only after a blocking connect on a
        // background thread; when connected, it opens at once.
        if (!getMainActivity().getSocialEngine().isConnected()) {
            connectInBackground(new Continuation<Void, Object>() {
                @Override
                public Object then(@NonNull Task<Void> task) throws Exception {
                    getMainActivity().getSocialEngine().seeAchievements(getActivity());
                    return null;
                }
            });
        } else {
            getMainActivity().getSocialEngine().seeAchievements(getActivity());
        }
    }

    /**
     * Runs the engine's blocking connect on AsyncTask's shared thread pool so the UI thread is not
     * held, then hands the finished task to callback on the main thread. continueWith calls
     * callback whether the connect succeeded or threw, and the callbacks in this class do not
     * inspect the task.
     */
    private void connectInBackground(Continuation<Void, Object> callback) {
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                getMainActivity().getSocialEngine().blockingConnect();
                return null;
            }
        })
                .continueWith(TaskExecutors.MAIN_THREAD, callback);
    }

    @OnClick(R.id.leaderboardsButton)
    void onLeaderboardsClick() {
        sendEvent("EVENT_LEADERBOARDS");
        if (!getMainActivity().getSocialEngine().isConnected()) {
            connectInBackground(new Continuation<Void, Object>() {
                @Override
                public Object then(@NonNull Task<Void> task) throws Exception {
                    getMainActivity().getSocialEngine().seeLeaderboards(getActivity());
                    return null;
                }
            });
        } else {
            getMainActivity().getSocialEngine().seeLeaderboards(getActivity());
        }
    }

    @OnClick(R.id.streamingButton)
    void onStreamingClick() {
        sendEvent("EVENT_STREAMING");
        if (!getMainActivity().getSocialEngine().isConnected()) {
            connectInBackground(new Continuation<Void, Object>() {
                @Override
                public Object then(@NonNull Task<Void> task) throws Exception {
                    startRecording();
                    return null;
                }
            });
        } else {
            startRecording();
        }
    }

    /**
     * Any exception from starting the recording is caught here and shown to the user as the
     * streaming_error toast, rather than escaping into the click handler or continuation.
     */
    private void startRecording() {
        try {
            getMainActivity().getSocialEngine().startVideoRecording(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            UIHelper.toast(getContext(), getString(R.string.streaming_error));
        }
    }

    @OnClick(R.id.loadGameButton)
    void onLoadGameClick() {
        // The picker's result comes back through onActivityResult and is routed by
        // handleSaveAndLoading.
        getMainActivity().getSocialEngine().showLoadGameUi(getActivity());
    }

    @OnClick(R.id.saveGameButton)
    void onSaveGameClick() {
        getMainActivity().getSocialEngine().showSaveGameUi(getActivity());
    }

    /**
     * Handles three cases from the picker's extras. Existing snapshot metadata with request 701
     * overwrites that snapshot, and with request 700 loads it. A new-snapshot extra saves under a
     * fresh name whatever the request code. Metadata with any other code, or neither extra, does
     * nothing.
     */
    private void handleSaveAndLoading(int requestCode, Intent data) {
        if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_METADATA")) {
            SnapshotMetadata snapshotMetadata = data.getParcelableExtra("com.google.android.gms.games.SNAPSHOT_METADATA");
            // The unique name is what saveGame and loadGame hand to the engine to address the
            // snapshot.
            String name = snapshotMetadata.getUniqueName();

            // 701: save request, 700: load request
            if (requestCode == 701) {
                saveGame(name);
            } else if (requestCode == 700) {
                loadGame(name);
            }

        } else if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_NEW")) {
            // Create a new snapshot named with a unique string
            String nameTemp = "snapshotTemp-" + (new BigInteger(281, new Random())).toString(13);
            // The name above is a random non-negative 281-bit integer written in base 13, up to
            // about 76 digits, so a clash with an existing snapshot name is very unlikely.
            saveGame(nameTemp);
        }
    }

    /**
     * Shows the overlay and sets isBlocking, then fetches the named save and applies it to
     * DataContainer on a pool thread. Back on the main thread it clears both and, if a save came
     * back, toasts and refreshes the header.
     */
    private void loadGame(final String nameTemp) {
        startLoading(getString(R.string.gamesave_load_progress));
        isBlocking = true;
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<GameSave>() {
            @Override
            public GameSave call() throws Exception {
                GameSave gameSave = getMainActivity().getSocialEngine().loadGameSave(nameTemp);

                if (gameSave != null) {
                    try {
                        // A failure while applying the save is logged to Crashlytics and not
                        // rethrown; the fetched save is still returned below.
                        DataContainer.INSTANCE.loadGameSave(gameSave);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                }

                return gameSave;
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<GameSave, Object>() {
            @Override
            public Object then(@NonNull Task<GameSave> task) throws Exception {
                // continueWith runs this even when the background call threw, so the overlay and
                // isBlocking are reset in every outcome; an exception or a null save only skips
                // the toast.
                stopLoading();
                isBlocking = false;
                if (task.isSuccessful() && task.getResult() != null) {
                    UIHelper.toast(getActivity(), getString(R.string.gamesave_load_success));
                    updateHeaderUi();
                }
                return null;
            }
        });
    }

    /**
     * Builds a description from the team's full name and current day, takes the game state from
     * DataContainer and writes both under the given name on a pool thread. Only a true result from
     * writeGameSave gives the success toast.
     */
    private void saveGame(final String nameTemp) {
        startLoading(getString(R.string.gamesave_save_loading));
        isBlocking = true;
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                BaseballSeason season = DataContainer.INSTANCE.getSeason();
                BaseballTeam playerTeam = season.getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
                // getString and getContext run here on the pool thread, so the fragment has to
                // still be attached when the task executes.
                String description = getString(R.string.gamesave_description,
                                               playerTeam.getTeamCompleteName(getContext()),
                                               season.getCurrentDay());

                GameSave gameSave = DataContainer.INSTANCE.prepareGameSave();
                return getMainActivity().getSocialEngine().writeGameSave(nameTemp, gameSave, description);
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<Boolean, Object>() {
            @Override
            public Object then(@NonNull Task<Boolean> task) throws Exception {
                stopLoading();
                isBlocking = false;
                // Boolean.TRUE.equals treats a null result like false and avoids unboxing null.
                if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
                    UIHelper.toast(getContext(), getString(R.string.gamesave_save_success));
                }
                return null;
            }
        });
    }

    /**
     * Hides the overlay 500 ms later on a one-shot Timer, so it stays visible briefly even when
     * the work ends at once. The timer cancels itself to end its thread, and the UI change is
     * posted to the activity's UI thread. The activity and loadingScreen checks cover a fragment
     * detached or unbound during the delay.
     */
    public void stopLoading() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingScreen != null) {
                                loadingScreen.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Must run on the UI thread. It sets the message, restarts the rolling ball animation and
     * shows the overlay, which stays up until stopLoading hides it.
     */
    public void startLoading(String text) {
        loadingText.setText(text);
        loadingImage.startAnimation(rollingBallAnimation);
        loadingScreen.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_games;
    }

}
