/*
 * End-of-season screen. onViewCreated loads the season and the player's team from DataContainer,
 * draws the logo, tinted background and name, then works out the rank to show, which also unlocks
 * achievements. The user then either keeps the team, which starts the next season and opens the
 * next-game drawer item, or starts a new game, which opens the welcome screen and finishes the
 * host. hasChosen lets only the first choice run, and both choices run their DataContainer work on
 * the AsyncTask pool and continue on the main thread behind a loading screen.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.LineupActivity;
import com.jalnotor.baseball.android.next.activities.WelcomeActivity;
import com.jalnotor.baseball.android.next.adapters.StandingsAdapter;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.StringUtils;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.SportsTeam;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class EndSeasonFragment extends DrawerFragment {

    @BindView(R.id.teamName) TextView teamName;
    @BindView(R.id.newGameLayout) View newGameLayout;
    @BindView(R.id.endSeasonKeepTeam) TextView endSeasonKeepTeam;
    @BindView(R.id.endSeasonNewTeam) TextView endSeasonNewTeam;
    @BindView(R.id.teamLogo) ImageView teamLogo;
    @BindView(R.id.loadingText) TextView loadingText;
    @BindView(R.id.loadingImage) ImageView loadingImage;
    @BindView(R.id.loadingScreen) View loadingScreen;

    @BindView(R.id.endSeasonStanding) TextView endSeasonStanding;
    @BindView(R.id.endSeasonLabel) TextView endSeasonLabel;

    private BaseballTeam playerTeam;
    /**
     * Set when a choice starts and never reset, so later taps on either option do nothing.
     */
    private boolean hasChosen = false;

    private Animation rollingBallAnimation;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_end_season;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Preloading the rolling ball animation
        rollingBallAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rolling_ball);

        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        playerTeam = season.getTeamById(DataContainer.INSTANCE.getPlayerTeamId());

        endSeasonKeepTeam.setText(Html.fromHtml(getString(R.string.end_season_keep_team)));
        endSeasonNewTeam.setText(Html.fromHtml(getString(R.string.end_season_new_team)));

        final int logo = DataContainer.INSTANCE.getListTeamLogos()[playerTeam.getLogo()];
        teamLogo.setImageResource(logo);
        // MULTIPLY tints the existing background by the team colour rather than replacing it.
        teamLogo.getBackground().setColorFilter(playerTeam.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
        teamName.setText(playerTeam.getTeamCompleteName(getContext()));

        setTeamRank(season);

        sendEvent("EVENT_END_SEASON");
    }

    /*****************************************************************************************
     * - RANKING
     ****************************************************************************************/

    private void setTeamRank(BaseballSeason season) {

        // The adapter's list order is taken as the standings order; the rank is the player's
        // position among teams of the same conference.
        StandingsAdapter adapter = new StandingsAdapter(season.getListTeams(),
                season.getListTeamsStats());

        List<SportsTeam> teams = new ArrayList<>();
        for(SportsTeam ranking : adapter.getListTeams()) {
            if(ranking.getConference() == playerTeam.getConference()) {
                teams.add(ranking);
            }
        }

        // Stays 1 if the player's team is not found in its conference.
        int normalSeasonRank = 1;
        for(int i=0; i<teams.size(); i++) {
            if(teams.get(i).getId().equals(playerTeam.getId())) {
                normalSeasonRank = i+1;
                break;
            }
        }

        int playoffRank = season.getTeamPlayoffsRanking(playerTeam.getId());
        int ranking = normalSeasonRank;

        // A playoff rank of 1 or more replaces the regular one; for example, fifth in conference
        // with a playoff rank of 2 is shown as second.
        if(playoffRank >= 1) {
            ranking = playoffRank;
            Log.d("BS", "Playoffs ranking is " + ranking);
        }

        // Unlocking achievements
        unlockAchievements(ranking, playoffRank);

        String rankingText = StringUtils.getOrdinalFor(ranking);
        endSeasonStanding.setText(rankingText);
        // Locale.US keeps a dot as the decimal mark, and %.3f gives three places, so 0.6 is shown
        // as "0.600".
        endSeasonLabel.setText(getString(
                R.string.end_season_label, rankingText,
                String.format(Locale.US, "%.3f", season.getTeamStatsById(playerTeam.getId()).getPercentage())));

        if(ranking == 1) {
            // Reached either through a playoff rank of 1 or through first in conference with no
            // playoff rank.
            endSeasonLabel.setText(Html.fromHtml(endSeasonLabel.getText() + "<br/>" + getString(R.string.end_season_playoffs_champion)));
        }
    }

    /**
     * Unlocks are cumulative: a playoff rank of 1 unlocks all four achievements, and a playoff
     * rank of 2 unlocks road and almost there.
     */
    private void unlockAchievements(int ranking, int playoffRank) {
        boolean achievementUnlocked = false;
        if(ranking == 1) {
            achievementUnlocked = DataContainer.INSTANCE.unlockAchievement(
                    getString(R.string.achievement_conference_champion), false);
        }
        if(playoffRank > 0) {
            achievementUnlocked = DataContainer.INSTANCE.unlockAchievement(
                    getString(R.string.achievement_road_to_the_baseball_cup), false) || achievementUnlocked;
            if(playoffRank <= 2) {
                achievementUnlocked = DataContainer.INSTANCE.unlockAchievement(
                        getString(R.string.achievement_almost_there), false) || achievementUnlocked;
                if(playoffRank == 1) {
                    achievementUnlocked = DataContainer.INSTANCE.unlockAchievement(
                            getString(R.string.achievement_baseball_cup_champion), false) || achievementUnlocked;
                }
            }
        }

        // Saves once, and only when at least one unlock call returned true.
        if(achievementUnlocked) {
            DataContainer.INSTANCE.saveAchievementsToUnlock();
        }
    }

    /*****************************************************************************************
     * - SAVE
     ****************************************************************************************/

    @OnClick(R.id.editLineupButton)
    void onEditLineupClick() {
        Intent lineupIntent = new Intent(getContext(), LineupActivity.class);
        lineupIntent.putExtra("INTENT_TEAM_ID", playerTeam.getId());
        startActivity(lineupIntent);
    }

    @OnClick(R.id.endSeasonKeepTeam)
    void onEndSeasonKeepTeamClick() {
        if(hasChosen) {
            return;
        }

        // Hiding the choices and then setting hasChosen happen together on the main thread before
        // any background work starts.
        newGameLayout.setVisibility(View.GONE);

        startLoading(getString(R.string.end_season_keep_team_loading));

        hasChosen = true;

        // startNextSeason runs on the AsyncTask thread pool, and the continuation runs on the main
        // thread.
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                DataContainer.INSTANCE.startNextSeason(getContext());
                return null;
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<Void, Object>() {
            @Override
            public Object then(@NonNull Task<Void> task) throws Exception {
                // Navigate to main screen
                if (getMainActivity() != null) {
                    sendEvent("EVENT_END_SEASON_KEEP");

                    UIHelper.toast(getContext(), getString(R.string.season_new_season));
                    getMainActivity().selectDrawerItem(R.id.menu_next_game, true);
                }
                return null;
            }
        });
    }

    @OnClick(R.id.endSeasonNewTeam)
    void onEndSeasonNewTeamClick() {
        if(hasChosen) {
            return;
        }

        hasChosen = true;
        newGameLayout.setVisibility(View.GONE);
        startLoading(getString(R.string.end_season_keep_team_loading));

        // startNewGame runs off the main thread in the same way as the keep-team path.
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                DataContainer.INSTANCE.startNewGame();
                return null;
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<Void, Object>() {
            @Override
            public Object then(@NonNull Task<Void> task) throws Exception {
                if (getMainActivity() != null) {
                    sendEvent("EVENT_END_SEASON_RESTART");
                    UIHelper.toast(getActivity(), getString(R.string.new_game_success));

                    // Navigate to welcome screen
                    Intent welcomeIntent = new Intent(getContext(), WelcomeActivity.class);
                    startActivity(welcomeIntent);
                    // Finishing the host takes it off the back stack, so the welcome screen does
                    // not sit above the old game.
                    getParentActivity().finish();
                }
                return null;
            }
        });
    }

    /*****************************************************************************************
     * - LOADING
     ****************************************************************************************/

    private void startLoading(String loadingTextStr) {
        loadingText.setText(loadingTextStr);
        // Uses the animation loaded in onViewCreated.
        loadingImage.startAnimation(rollingBallAnimation);

        // The loading screen is shown only after its text and animation are set.
        loadingScreen.setVisibility(View.VISIBLE);
    }
}
