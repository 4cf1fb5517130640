/*
 * Builds one team's dashboard screen: a header with logo, name, fans and money, a next-game card
 * with both starting pitchers, batting and ERA figures, the conference rank, a trade-deadline
 * warning and a daily bonus card. The team is chosen through the ARGS_TEAM_ID argument or a direct
 * setTeamId call, and every figure is read from the shared DataContainer.INSTANCE season.
 * setTeamId must run first, because updateTeamUi and its helpers dereference selectedTeam without
 * a check, and onResume refreshes only once a team is selected. Extras appear only for the
 * player's own team: the play button, purchase buttons, money, leaderboard posting and the daily
 * bonus. Click handlers open other activities for lineup, game, draft, purchases and team details.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.DraftActivity;
import com.jalnotor.baseball.android.next.activities.GameActivity;
import com.jalnotor.baseball.android.next.activities.LegendaryPlayerActivity;
import com.jalnotor.baseball.android.next.activities.LineupActivity;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.activities.ManageTeamActivity;
import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.adapters.StandingsAdapter;
import com.jalnotor.baseball.android.next.api.social.ISocialEngine;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.game.StatsEngine;
import com.jalnotor.baseball.android.next.models.BaseballGameDay;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.baseball.android.next.views.DailyBonusView;
import com.jalnotor.baseball.android.next.views.FabulousFab;
import com.jalnotor.baseball.android.next.views.ListenableScrollView;
import com.jalnotor.cyengine.models.SportsTeamStats;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class TeamFragment extends SportsFragment implements ListenableScrollView.OnScrollChangedListener {
    /**
     * Bundle key whose string value is the id of the team to show; it is read once in
     * onViewCreated.
     */
    public static final String ARGS_TEAM_ID = "ARGS_TEAM_ID";
    public static final String FIREBASE_CONFIG_PLAY = "play";
    /**
     * Remote config key. Its value is compared with FIREBASE_CONFIG_PLAY, and any other value
     * selects the pitcher icon and the baseball event name.
     */
    public static final String FIREBASE_CONFIG_PLAY_ICON = "play_icon";

    @BindView(R.id.vpi)
    View viewPagerIndicator;

    @BindView(R.id.listenableScrollView)
    ListenableScrollView listenableScrollView;

    @BindView(R.id.teamLogo)
    ImageView teamLogo;

    @BindView(R.id.teamName)
    TextView teamName;

    @BindView(R.id.moneyLabel)
    TextView moneyLabel;

    @BindView(R.id.fansLabel)
    TextView fansLabel;

    @BindView(R.id.homePlayerIcon)
    ImageView homePlayerIcon;

    @BindView(R.id.homeTeamPlayerName)
    TextView homeTeamPlayerName;

    @BindView(R.id.homeTeamPlayerStats)
    TextView homeTeamPlayerStats;

    @BindView(R.id.nextGameCardTitle)
    TextView nextGameCardTitle;

    @BindView(R.id.dailyBonusCard)
    DailyBonusView dailyBonusCard;

    @BindView(R.id.nextGameCard)
    View nextGameCard;

    @BindView(R.id.awayPlayerIcon)
    ImageView awayPlayerIcon;

    @BindView(R.id.awayTeamPlayerName)
    TextView awayTeamPlayerName;

    @BindView(R.id.awayTeamPlayerStats)
    TextView awayTeamPlayerStats;

    @BindView(R.id.nextGameHomeTeamLogo)
    ImageView nextGameHomeTeamLogo;

    @BindView(R.id.nextGameHomeTeamName)
    TextView nextGameHomeTeamName;

    @BindView(R.id.nextGameAwayTeamLogo)
    ImageView nextGameAwayTeamLogo;

    @BindView(R.id.nextGameAwayTeamName)
    TextView nextGameAwayTeamName;

    @BindView(R.id.statsBattersLabel)
    TextView statsBattersLabel;

    @BindView(R.id.statsPitchersLabel)
    TextView statsPitchersLabel;

    @BindView(R.id.tradePeriodEndLabel)
    TextView tradePeriodEndLabel;

    @BindView(R.id.rankPercentage)
    TextView rankPercentage;

    @BindView(R.id.rankLabel)
    TextView rankLabel;

    @BindView(R.id.rankConference)
    TextView rankConference;

    @BindView(R.id.playButton)
    FabulousFab playButton;

    @BindView(R.id.teamButtonsContainer)
    View teamButtonsContainer;

    @BindView(R.id.teamStatsLineupButton)
    View teamStatsLineupButton;

    @BindView(R.id.buyMoneyButton)
    View buyMoneyButton;

    @BindView(R.id.buyLegendaryPlayerButton)
    View buyLegendaryPlayerButton;

    /**
     * Null until setTeamId runs with a loaded season; most update methods below dereference it
     * directly.
     */
    private BaseballTeam selectedTeam;
    /**
     * Set to true only in setTeamId and not cleared there, so it gates every player-only view and
     * action.
     */
    private boolean isPlayerTeam = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this argument the fragment shows no team until a caller invokes setTeamId
        // itself.
        if (getArguments() != null && getArguments().containsKey(ARGS_TEAM_ID)) {
            setTeamId(getArguments().getString(ARGS_TEAM_ID));
        }

        // Only show ViewPagerIndicator if Context is MainActivity.
        if (getContext() instanceof MainActivity) {
            viewPagerIndicator.setVisibility(View.VISIBLE);
        }

        listenableScrollView.setOnScrollChangedListener(this);

        // Play icon comes from remote config (play or pitcher)
        String playIconFirebaseConfig = FirebaseRemoteConfig.getInstance().getString(FIREBASE_CONFIG_PLAY_ICON);
        // Any value other than "play" shows the pitcher drawable, the same rule onPlayClick uses
        // to name its event.
        playButton.setImageResource(playIconFirebaseConfig.equals(FIREBASE_CONFIG_PLAY) ? R.drawable.ic_play : R.drawable.pitcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards the null dereference in updateTeamUi; passing null makes it fetch the season from
        // DataContainer.
        if (selectedTeam != null) {
            updateTeamUi(null);
        }
    }

    /**
     * Does nothing when no season is loaded. updateTeamUi runs here before isPlayerTeam is set, so
     * money, leaderboard and bonus are skipped in this first pass and filled in by a later refresh
     * such as onResume.
     */
    public void setTeamId(String teamId) {
        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        if (season != null) {
            selectedTeam = season.getTeamById(teamId);
            updateTeamUi(season);

            // Player-only controls are only ever made visible here, and the play button takes the
            // team's colour.
            if (selectedTeam.getId().equals(DataContainer.INSTANCE.getPlayerTeamId())) {
                isPlayerTeam = true;
                playButton.setBackgroundTintList(ColorStateList.valueOf(selectedTeam.getColorAsInt()));
                playButton.setVisibility(View.VISIBLE);
                teamButtonsContainer.setVisibility(View.VISIBLE);
                buyMoneyButton.setVisibility(View.VISIBLE);
                buyLegendaryPlayerButton.setVisibility(View.VISIBLE);
            }

            // Entrance animation: the logo starts 100 px above and fully transparent, then after
            // 100 ms drops into place over 350 ms with an overshoot.
            if (SportsActivity.isMarshmallow()) {
                teamLogo.setTranslationY(-100);
                teamLogo.setAlpha(0f);
                teamLogo.animate().alpha(1).translationY(0).setStartDelay(100).setDuration(350).setInterpolator(new OvershootInterpolator());
            }
        }
    }

    /**
     * Refreshes every section in a fixed order: header, next-game card, card title, stats and
     * rank, then bonus card. A null season falls back to the shared one.
     */
    public void updateTeamUi(@Nullable BaseballSeason season) {
        if (season == null) {
            season = DataContainer.INSTANCE.getSeason();
        }

        teamName.setText(selectedTeam.getTeamCompleteName(getContext()));
        // The team's logo value is an index into the shared logo resource array.
        int logoResId = DataContainer.INSTANCE.getListTeamLogos()[selectedTeam.getLogo()];
        teamLogo.setImageResource(logoResId);
        // MULTIPLY tints the logo's background drawable with the team colour and keeps its
        // shading.
        teamLogo.getBackground().setColorFilter(selectedTeam.getColorAsInt(), PorterDuff.Mode.MULTIPLY);

        BaseballGameDay currentGameDay = season.getCurrentGameDay();

        if (currentGameDay != null) {
            // Null means the team has no matchup on the current day, so the card is hidden and the
            // lineup button is shown in its place.
            GameScore gameScore = currentGameDay.getGameScoreByTeamId(selectedTeam.getId());
            if (gameScore != null) {
                nextGameCard.setVisibility(View.VISIBLE);
                updateNextGameTeamUi(season, gameScore.getHomeTeamId(), nextGameHomeTeamLogo, nextGameHomeTeamName);
                updateNextGameTeamUi(season, gameScore.getVisitorTeamId(), nextGameAwayTeamLogo, nextGameAwayTeamName);

                updateStartersUi(season, gameScore);
            } else {
                nextGameCard.setVisibility(View.GONE);
                teamStatsLineupButton.setVisibility(View.VISIBLE);
            }
        } else {
            nextGameCard.setVisibility(View.GONE);
            teamStatsLineupButton.setVisibility(View.VISIBLE);
        }

        // The same card is titled "game in progress" whenever DataContainer holds a current game.
        if (DataContainer.INSTANCE.getCurrentGame() == null) {
            nextGameCardTitle.setText(R.string.next_game);
        } else {
            nextGameCardTitle.setText(R.string.game_in_progress);
        }


        updateTeamStatsView();
        updateDailyBonusCard(season);
    }

    private void updateDailyBonusCard(BaseballSeason season) {
        if (isPlayerTeam && !season.isSeasonComplete() && getActivity() instanceof MainActivity) {
            // The GONE check makes the card appear and call displayBonusCard only once; later
            // refreshes leave an already visible card alone.
            if (dailyBonusCard.getVisibility() == View.GONE) {
                dailyBonusCard.setVisibility(View.VISIBLE);
                dailyBonusCard.displayBonusCard((int) season.getTeamById(DataContainer.INSTANCE.getPlayerTeamId()).getPopularity());
            }
        }
    }

    /**
     * Despite the parameter names, this fills either side; it is called once for home and once for
     * visitor.
     */
    private void updateNextGameTeamUi(BaseballSeason season, String homeTeamId, ImageView nextGameHomeTeamLogo, TextView nextGameHomeTeamName) {
        BaseballTeam team = season.getTeamById(homeTeamId);
        nextGameHomeTeamName.setText(team.getTeamCompleteName(getContext()));
        nextGameHomeTeamLogo.setImageResource(DataContainer.INSTANCE.getListTeamLogos()[team.getLogo()]);
        nextGameHomeTeamLogo.getBackground().setColorFilter(team.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
    }

    private void updateTeamStatsView() {
        // Locale.US keeps a dot as the decimal separator on any device, e.g. 0.2666 formats as
        // "0.267".
        String formattedTeamAverage = getContext().getString(R.string.team_stats_average,
                String.format(Locale.US, "%.3f", StatsEngine.getTeamSeasonBattingAverageAverage(selectedTeam)),
                String.format(Locale.US, "%.3f", StatsEngine.getLineupSeasonBattingAverage(selectedTeam)));
        String formattedEraAverage = getContext().getString(R.string.team_stats_era, String.format(Locale.US, "%.3f", StatsEngine.getTeamSeasonEraAverage(selectedTeam)));

        statsBattersLabel.setText(formattedTeamAverage);
        statsPitchersLabel.setText(formattedEraAverage);

        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        SportsTeamStats teamStats = season.getTeamStatsById(selectedTeam.getId());

        rankPercentage.setText(String.format(Locale.US, "%.3f", teamStats.getPercentage()));
        // The conference number indexes the conferences string array.
        rankConference.setText(getResources().getStringArray(R.array.conferences)[selectedTeam.getConference()]);

        fansLabel.setText(getContext().getString(R.string.fans_number, selectedTeam.getPopularity()));
        if (isPlayerTeam) {
            moneyLabel.setVisibility(View.VISIBLE);
            moneyLabel.setText(getContext().getString(R.string.money_formatter, selectedTeam.getTeamMoney()));
        }

        // Warns only in the last three days before mid-season. With 162 days the half is 81: day
        // 78 gives 81 > 78 and 3 < 4, so it is shown; day 77 gives 4, so it is hidden; day 81
        // fails the first test. Integer division makes 161 days yield 80.
        if (season.getDaysInSeason() / 2 > season.getCurrentDay() && (season.getDaysInSeason() / 2 - season.getCurrentDay() < 4)) {
            tradePeriodEndLabel.setVisibility(View.VISIBLE);
        } else {
            tradePeriodEndLabel.setVisibility(View.GONE);
        }

        updateTeamRankingUi(season);

        // Posts on every refresh, but only for the player's team hosted in MainActivity, which
        // provides the social engine.
        if (isPlayerTeam && getActivity() instanceof MainActivity) {
            postToLeaderboards(teamStats);
        }
    }

    private void postToLeaderboards(final SportsTeamStats teamStats) {
        // Runs on the AsyncTask pool, off the main thread. The returned Task is not observed, so
        // an exception thrown in call stays inside that Task.
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ISocialEngine socialEngine = ((MainActivity) getActivity()).getSocialEngine();

                // Three season leaderboards are updated: wins, total runs and total home runs.
                socialEngine.postLeaderboardScore(getString(R.string.leaderboard_most_wins_in_a_season), teamStats.getWins());

                int runScored = StatsEngine.getTeamTotalRuns(selectedTeam);
                socialEngine.postLeaderboardScore(getString(R.string.leaderboard_most_runs_in_a_season), runScored);

                int hrScored = StatsEngine.getTeamTotalHr(selectedTeam);
                socialEngine.postLeaderboardScore(getString(R.string.leaderboard_most_home_runs_in_a_season), hrScored);

                return null;
            }
        });
    }

    private void updateTeamRankingUi(BaseballSeason season) {
        // The adapter is built only for its getListTeams order; rank is a team's position in that
        // order within its conference.
        StandingsAdapter adapter = new StandingsAdapter(season.getListTeams(), season.getListTeamsStats());
        List<BaseballTeam> teamPositions = new ArrayList<>();

        for (BaseballTeam team : adapter.getListTeams()) {
            if (team.getConference() == selectedTeam.getConference()) {
                teamPositions.add(team);
            }
        }

        // Rank is 1 plus the index in the filtered list; a team third in its conference has index
        // 2, giving 3. If the id is not found, it stays at 1.
        int position = 1;
        for (int i = 0; i < teamPositions.size(); i++) {
            BaseballTeam team = teamPositions.get(i);
            if (team.getId().equals(selectedTeam.getId())) {
                position += i;
                break;
            }
        }

        rankLabel.setText(BaseballGameHelper.getOrdinalFor(position));
    }

    private void updateStartersUi(BaseballSeason season, GameScore gameScore) {
        final BaseballTeam homeTeam = season.getTeamById(gameScore.getHomeTeamId());
        final BaseballTeam awayTeam = season.getTeamById(gameScore.getVisitorTeamId());

        setPitcherView(homeTeam, homePlayerIcon, homeTeamPlayerName, homeTeamPlayerStats);
        setPitcherView(awayTeam, awayPlayerIcon, awayTeamPlayerName, awayTeamPlayerStats);
    }

    private void setPitcherView(final BaseballTeam team, ImageView playerIcon, TextView playerName, TextView playerStats) {
        // The first starter is cast to BaseballPitcher, so the starters list must begin with a
        // pitcher.
        final BaseballPitcher pitcher = (BaseballPitcher) team.getListStarters().get(0);
        playerIcon.setImageDrawable(ColorUtils.getColoredDrawable(
                getContext(),
                BaseballGameHelper.getLevelIconFromPlayerLevel(false, pitcher.getPlayerLevel()),
                team.getColor()
        ));

        playerName.setText(pitcher.getName());
        playerStats.setText(pitcher.getNotableFactsAboutPlayer());

        // The listener is put on the name's parent, so tapping anywhere in that row opens the
        // pitcher's details.
        ViewGroup parent = (ViewGroup) playerName.getParent();
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentActivity().seePlayerDetails(team, pitcher);
            }
        });
    }

    /**
     * Both lineup buttons share this handler; LineupActivity receives the team id under
     * "INTENT_TEAM_ID".
     */
    @OnClick({R.id.teamStatsLineupButton, R.id.lineupButton})
    void onLineupClick() {
        Intent lineupIntent = new Intent(getContext(), LineupActivity.class);
        lineupIntent.putExtra("INTENT_TEAM_ID", selectedTeam.getId());
        startActivity(lineupIntent);
    }

    @OnClick(R.id.fansLabel)
    void onFansClick() {
        UIHelper.toast(getContext(), getString(R.string.fans));
    }

    @OnClick(R.id.nextGameHomeTeamLayout)
    void onNextGameHomeTeamClick() {
        seeTeamDetails(true);
    }

    @OnClick(R.id.nextGameAwayTeamLayout)
    void onNextGameAwayTeamClick() {
        seeTeamDetails(false);
    }

    @OnClick(R.id.playButton)
    void onPlayClick() {
        Intent intent;
        // An open draft sends the player to DraftActivity instead of a game. The event name is
        // read from remote config again at click time.
        if (DataContainer.INSTANCE.getSeason().isDraftOpen()) {
            intent = new Intent(getContext(), DraftActivity.class);
        } else {
            intent = new Intent(getContext(), GameActivity.class);
        }

        startActivity(intent);

        sendEvent(FirebaseRemoteConfig.getInstance().getString(FIREBASE_CONFIG_PLAY_ICON).equals(FIREBASE_CONFIG_PLAY) ? "EVENT_PLAY_PLAY_BUTTON" : "EVENT_PLAY_BASEBALL_BUTTON");
    }

    @OnClick(R.id.buyMoneyButton)
    void onBuyMoneyClick() {
        // Purchases are offered only when hosted by MainActivity; "money_fat_pack" is the product
        // id sent.
        if (getParentActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).purchaseInAppItem("money_fat_pack");
        }
    }

    @OnClick(R.id.buyLegendaryPlayerButton)
    void onBuyLegendaryPlayerClick() {
        if (getParentActivity() instanceof MainActivity) {
            startActivity(new Intent(getContext(), LegendaryPlayerActivity.class));
        }
    }

    @OnClick(R.id.manageTeamButton)
    void onManageTeamClick() {
        startActivity(new Intent(getContext(), ManageTeamActivity.class));
    }

    /**
     * Opens the chosen side's team only if it is neither the player's team nor the team already
     * shown; tapping either of those does nothing.
     */
    private void seeTeamDetails(boolean homeSide) {
        BaseballGameDay gameDay = DataContainer.INSTANCE.getSeason().getCurrentGameDay();
        if (gameDay != null) {
            GameScore gameScore = gameDay.getGameScoreByTeamId(selectedTeam.getId());
            if (gameScore != null) {
                // Despite its name, this holds the visitor's id when homeSide is false.
                String homeTeamId = homeSide ? gameScore.getHomeTeamId() : gameScore.getVisitorTeamId();
                if (!homeTeamId.equals(DataContainer.INSTANCE.getPlayerTeamId()) && !homeTeamId.equals(selectedTeam.getId())) {
                    getParentActivity().seeTeamDetails(homeTeamId);
                }
            }
        }
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Past 350 px while scrolling down, the play button hides; above 350 px or on any upward
        // scroll, it shows. For example y=400, oldy=380 hides it and y=390, oldy=400 shows it,
        // while y exactly 350 with a downward scroll changes nothing.
        if (playButton != null && isPlayerTeam) {
            if (y > 350 && y > oldy && !playButton.isHidden()) {
                playButton.hide();
            } else if ((y < 350 || y < oldy) && playButton.isHidden()) {
                playButton.show();
            }
        }
    }
}
