/*
 * Main single-player screen: a two-page pager over the player's team, with a loading overlay on
 * top. If the player has no current season, a new league is generated on a background thread, the
 * season and player are saved, and the tutorial opens. A day flagged as unfinished (checked on
 * resume) or a day where the player's team has no game (checked in updateUi) is finished in the
 * background. That work handles ballpark receipts, closes the day, gives awards, unlocks an
 * achievement and saves. Back on the main thread, onGameDayFinished shows day milestones and
 * refreshes the pager. All state is shared through DataContainer.INSTANCE.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.activities.TutorialActivity;
import com.jalnotor.baseball.android.next.game.BallparkManager;
import com.jalnotor.baseball.android.next.game.SportsGenerator;
import com.jalnotor.baseball.android.next.models.BaseballGameDay;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.models.ballpark.Ballpark;
import com.jalnotor.baseball.android.next.tools.AskForReviewHelper;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.Season;
import com.jalnotor.cyengine.models.SportsTeamStats;
import com.jalnotor.cyengine.persona.PersonaEngine;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

public class NextGameFragment extends DrawerFragment {

    @BindView(R.id.container)
    ViewGroup container;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.loadingScreen)
    View loadingScreen;

    @BindView(R.id.loadingText)
    TextView loadingText;

    @BindView(R.id.loadingImage)
    View loadingImage;


    /**
     * Loaded in onViewCreated and played on the loading image by startLoading.
     */
    private Animation rollingBallAnimation;

    /**
     * Created once by updateUi; later calls only notify it.
     */
    private NextGamePagerAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Nothing to show without a player.
        if (DataContainer.INSTANCE.getPlayer() == null) {
            // Returns before the animation and pager are set up, so the screen stays empty.
            return;
        }

        rollingBallAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rolling_ball);

        // A player without a current season id has no league yet.
        if (DataContainer.INSTANCE.getPlayer().getCurrentSeasonId() == null) {
            startLeagueGeneration();
        } else {
            updateUi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final BaseballSeason season = DataContainer.INSTANCE.getSeason();
        if (season != null && season.getHasToFinishDay()) {
            // false marks a played day rather than a rest day.
            finishGameDay(false);
        }

        if (season != null && season.isSeasonComplete()) {
            getMainActivity().selectDrawerItem(R.id.menu_next_game, true);
        }
    }

    public void updateUi() {
        // The overlay hides after a one-second delay, not at once; see stopLoading.
        stopLoading();

        final BaseballSeason season = DataContainer.INSTANCE.getSeason();

        if (season != null) {
            final BaseballGameDay gameDay = season.getCurrentGameDay();

            // No game for the player's team today: rest day.
            if (gameDay != null && gameDay.getGameScoreByTeamId(DataContainer.INSTANCE.getPlayerTeamId()) == null) {
                finishGameDay(true);
            }

            if (season.isSeasonComplete()) {
                getMainActivity().selectDrawerItem(R.id.menu_next_game, true);
            }
        }

        if (adapter == null) {
            adapter = new NextGamePagerAdapter(getContext(), getChildFragmentManager());

            pager.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void startLeagueGeneration() {
        startLoading(getString(R.string.loading_team_creation));

        // Set while the league is generated and cleared in the main-thread continuation.
        isBlocking = true;
        // The generation keeps the application's context, as the user may leave this screen first.
        final Context context = getContext().getApplicationContext();

        // Tasks.call runs the callable on the AsyncTask thread pool; continueWith then runs on the
        // main thread.
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Season>() {
            @Override
            public Season call() throws Exception {
                try {
                    final Season season;

                    // Generate a full league
                    //
                    season = SportsGenerator.createNewSeason(
                        context,
                        DataContainer.INSTANCE,
                        (BaseballTeam) DataContainer.INSTANCE.getTempTeam(),
                        DataContainer.INSTANCE.getListSelectedCustomizedTeams()
                    );

                    // The season is saved before the player's current season id points to it and
                    // the player is saved.
                    DataContainer.INSTANCE.saveSeason(season);

                    DataContainer.INSTANCE.getPlayer().setCurrentSeasonId(season.getId());
                    DataContainer.INSTANCE.savePlayer();

                    DataContainer.INSTANCE.setTempSelectedCities(null);

                    DataContainer.INSTANCE.getPersonaEngine(context).createNewSeasonMessage();

                    return season;

                } catch (Exception e) {
                    e.printStackTrace();
                    if (Fabric.isInitialized()) Crashlytics.logException(e);
                    // Every exception is caught here, so a failed generation reaches the
                    // continuation as a null result.
                    return null;
                }
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<Season, Object>() {
            @Override
            public Object then(@NonNull Task<Season> task) throws Exception {
                stopLoading();
                isBlocking = false;
                // A null season skips updateUi, but the tutorial below still opens.
                final Season season = task.getResult();
                // A screen that the user has left shows nothing; the saved season is shown next time.
                if (!isAdded()) {
                    return season;
                }
                if (season != null) {
                    updateUi();
                    ((MainActivity) getActivity()).updateBottomBarColor();
                }

                // Opens whenever the fragment is still added, whether or not a season was
                // generated.
                final Intent i = new Intent(getContext(), TutorialActivity.class);
                startActivity(i);

                return season;
            }
        });
    }

    private void finishGameDay(final boolean fullGameDay) {
        // The loading text tells a rest day apart from a day of played matches.
        startLoading(getString(fullGameDay ? R.string.league_rest_day : R.string.league_matches_generation_loading));

        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Season>() {
            @Override
            public Season call() throws Exception {
                // Read on the background thread from the shared container.
                final BaseballSeason season = DataContainer.INSTANCE.getSeason();

                // manage Ballpark first
                manageBallpark(season);

                try {
                    // Failures here are logged and swallowed, so achievements, rest and the save
                    // still run.
                    season.finishCurrentGameDay(getContext(), DataContainer.INSTANCE.getPlayerTeamId());

                    season.manageAwardsForPlayers(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }

                unlockAchievements(season);

                if (fullGameDay) {
                    // Only rest days relax the player's team.
                    season.relaxTeam(DataContainer.INSTANCE.getPlayerTeamId());
                }

                DataContainer.INSTANCE.saveSeason(season);

                return null;
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<Season, Object>() {
            @Override
            public Object then(@NonNull Task<Season> task) throws Exception {
                onGameDayFinished();
                return null;
            }
        });

    }

    private void manageBallpark(BaseballSeason season) {
        final GameScore teamGameScore = season.getTodayTeamGameScore(DataContainer.INSTANCE.getPlayerTeamId());
        final BaseballTeam team = season.getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
        final SportsTeamStats stats = season.getTeamStatsById(team.getId());
        Ballpark ballpark = DataContainer.INSTANCE.getBallpark();
        final PersonaEngine  personaEngine = DataContainer.INSTANCE.getPersonaEngine(getContext());

        // The first game day creates a stadium for the team and stores it in the container.
        if (ballpark == null) {
            ballpark = BallparkManager.Companion.createStadium(team);
            DataContainer.INSTANCE.setBallpark(ballpark);
        }

        // Manage ballpark after a game.
        final double receiptsOfTheDay = BallparkManager.Companion.manageGameForBallpark(
                getContext(), team, ballpark, teamGameScore, stats, DataContainer.INSTANCE.getBallparkData(getContext()), personaEngine
        );

        // Only positive receipts are added to the team's money.
        if (receiptsOfTheDay > 0) {
            team.addMoneyBonus(receiptsOfTheDay);
        }

        // Saved whether the ballpark is new or was only updated.
        DataContainer.INSTANCE.saveBallpark();
    }

    @UiThread
    public void onGameDayFinished() {
        final BaseballSeason season = DataContainer.INSTANCE.getSeason();

        // The playoffs toast shows only on the first playoffs day.
        if (season.isInPlayoffs() && season.getPlayoffsDay() == 1) {
            UIHelper.toast(getContext(), getString(R.string.playoffs_start));
        }

        // The review prompt is tried on day 5 only, and only if the helper allows it.
        if (season.getCurrentDay() == 5) {
            final AskForReviewHelper helper = new AskForReviewHelper(getContext());
            if (helper.canAskForReview()) {
                helper.askForReview(getContext(),
                    R.string.rate_app,
                    R.string.review_app_message,
                    R.string.no_thanks,
                    R.string.remind_me_later,
                    R.string.yes_sure_
                );
            }
        }

        // Fires on every tenth day; day 20 sends "EVENT_GAMEDAY_INDEX_20", with Locale.US keeping
        // the digits ASCII.
        if (season.getCurrentDay() % 10 == 0) {
            sendEvent(String.format(Locale.US, "EVENT_GAMEDAY_INDEX_%d", season.getCurrentDay()));
        }

        stopLoading();

        updateUi();
    }

    private void unlockAchievements(BaseballSeason season) {
        // Unlocks once the current day reaches the season's day count.
        if (season.getCurrentDay() >= season.getDaysInSeason()) {
            DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_not_a_rookie_anymore), true);
        }
    }

    public void stopLoading() {
        // The Timer fires its task on its own thread after 1000 ms; the task cancels the timer to
        // end that thread and posts the UI change to the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // During that second the fragment may have been detached or its views
                            // unbound, hence the activity and view null checks.
                            if (loadingScreen != null) {
                                loadingScreen.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }, 1000);
    }

    public void startLoading(String text) {
        // Needs bound views and the animation loaded in onViewCreated.
        loadingText.setText(text);
        loadingImage.startAnimation(rollingBallAnimation);
        loadingScreen.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_next_game;
    }

    /**
     * Two fixed pages, team details and team persona, each given the player's team id under
     * "ARGS_TEAM_ID".
     */
    public class NextGamePagerAdapter extends FragmentStatePagerAdapter {

        private static final int PAGES_COUNT = 2;

        /**
         * Keeps the last fragments created by getItem; teamFragment is used to push season
         * updates.
         */
        private TeamFragment teamFragment;
        private TeamPersonaFragment teamPersonaFragment;

        public NextGamePagerAdapter(Context context, FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;

            // Position 0 is the team page; any other position gives the persona page.
            if (position == 0) {
                teamFragment = new TeamFragment();
                fragment     = teamFragment;
            } else {
                teamPersonaFragment = new TeamPersonaFragment();
                fragment            = teamPersonaFragment;
            }

            final Bundle bundle = new Bundle();
            bundle.putSerializable("ARGS_TEAM_ID", DataContainer.INSTANCE.getPlayerTeamId());
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public void notifyDataSetChanged() {
            // getItemPosition is not overridden, so existing pages are kept as they are; the team
            // page is therefore updated directly with the current season.
            super.notifyDataSetChanged();

            final BaseballSeason season = DataContainer.INSTANCE.getSeason();
            if (teamFragment != null) {
                teamFragment.updateTeamUi(season);
            }
        }

        @Override
        public int getCount() {
            return PAGES_COUNT;
        }
    }
}
