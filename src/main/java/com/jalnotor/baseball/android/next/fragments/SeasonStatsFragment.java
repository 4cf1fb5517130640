/*
 * Fills a season summary screen with the top and bottom team by the percentage in their stats,
 * plus the season leaders among batters and pitchers, each row being a team-tinted logo and a
 * formatted sentence. onViewCreated reads the shared season from DataContainer, fills the team
 * rows straight from the sorted team stats, then builds one SeasonStatsEngine and fills the batter
 * and pitcher rows from it. The engine and the two team fields are kept after drawing so the click
 * handlers open the same team or player the row shows, through the parent activity, or launch the
 * ranking screens.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.RankingsActivity;
import com.jalnotor.baseball.android.next.activities.TeamRankingActivity;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.BaseballTeamStats;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.SeasonStatsEngine;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.tools.Tuple;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.SportsTeamStats;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

import java.util.List;
import java.util.Locale;

/**
 * Every result row pairs an ImageView logo with a TextView label, and all rows are filled through
 * setStatsUi so logo lookup and tinting happen in one place.
 */
public class SeasonStatsFragment extends SportsFragment {

    // Best Overall
    @BindView(R.id.bestTeamLogo) ImageView bestTeamLogo;
    @BindView(R.id.bestTeamLabel) TextView bestTeamLabel;
    @BindView(R.id.worstTeamLogo) ImageView worstTeamLogo;
    @BindView(R.id.worstTeamLabel) TextView worstTeamLabel;

    // Best batters
    @BindView(R.id.bestAvgLogo) ImageView bestAvgLogo;
    @BindView(R.id.bestAvgLabel) TextView bestAvgLabel;
    @BindView(R.id.bestHitsLogo) ImageView bestHitsLogo;
    @BindView(R.id.bestHitsLabel) TextView bestHitsLabel;
    @BindView(R.id.bestRunsLogo) ImageView bestRunsLogo;
    @BindView(R.id.bestRunsLabel) TextView bestRunsLabel;
    @BindView(R.id.bestRbiLogo) ImageView bestRbiLogo;
    @BindView(R.id.bestRbiLabel) TextView bestRbiLabel;
    @BindView(R.id.bestHrLogo) ImageView bestHrLogo;
    @BindView(R.id.bestHrLabel) TextView bestHrLabel;

    // Best Pitchers
    @BindView(R.id.bestSoLogo) ImageView bestSoLogo;
    @BindView(R.id.bestSoLabel) TextView bestSoLabel;
    @BindView(R.id.bestEraLogo) ImageView bestEraLogo;
    @BindView(R.id.bestEraLabel) TextView bestEraLabel;
    @BindView(R.id.bestWhipLogo) ImageView bestWhipLogo;
    @BindView(R.id.bestWhipLabel) TextView bestWhipLabel;
    @BindView(R.id.bestWinsLogo) ImageView bestWinsLogo;
    @BindView(R.id.bestWinsLabel) TextView bestWinsLabel;
    @BindView(R.id.bestSavesLogo) ImageView bestSavesLogo;
    @BindView(R.id.bestSavesLabel) TextView bestSavesLabel;

    /**
     * Assigned once in onViewCreated; the leader-row click handlers read it again instead of
     * recomputing, so they open exactly the player whose row was drawn.
     */
    private SeasonStatsEngine statsEngine;

    // First is worst, last is best
    private SportsTeam bestTeam;
    /**
     * Both are resolved from team ids in setTeamStatsUi and read only by the two team click
     * handlers.
     */
    private SportsTeam worstTeam;

    @Override
    protected int getLayoutId() {
        // The view for this layout must contain every id bound by the fields and click handlers
        // below.
        return R.layout.fragment_season_stats;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        // Team rows come directly from the season's sorted stats and do not depend on the engine
        // built below.
        setTeamStatsUi(season);

        // The engine must exist before the two calls that follow, which read every leader from it.
        statsEngine = SeasonStatsEngine.calculateEverything(season);
        setBattersTeamStatsUi(statsEngine);
        setPitchersTeamStatsUi(statsEngine);
    }

    private void setTeamStatsUi(BaseballSeason season) {
        // Read as sorted ascending, so index 0 is the lowest entry and the last index the highest.
        // An empty list throws at the get calls below, and a single team fills both rows with the
        // same club.
        List<BaseballTeamStats> liststats = season.getSortedListTeamStats();

        SportsTeamStats worstTeamStats = liststats.get(0);
        SportsTeamStats bestTeamStats = liststats.get(liststats.size() - 1);

        String worstTeamId = worstTeamStats.getTeamId();
        String bestTeamId = bestTeamStats.getTeamId();

        // Stats entries carry only a team id, so the full team, needed for name, logo and color,
        // is looked up on the season.
        this.worstTeam = season.getTeamById(worstTeamId);
        this.bestTeam = season.getTeamById(bestTeamId);

        // Three decimals under Locale.US keep a dot separator on any device locale, e.g. 0.6
        // becomes "0.600" rather than "0,600".
        String bestPercentage = String.format(Locale.US, "%.3f", bestTeamStats.getPercentage());
        // Passes false to getTeamCompleteName, while every leader row below passes true.
        String bestString = getString(R.string.league_best_team_label, bestTeam.getTeamCompleteName(getContext(), false), bestPercentage);
        setStatsUi(bestTeamLogo, bestTeamLabel, bestTeam.getLogo(), bestString, bestTeam.getColorAsInt());

        String worstPercentage = String.format(Locale.US, "%.3f", worstTeamStats.getPercentage());
        String worstString = getString(R.string.league_worst_team_label, worstTeam.getTeamCompleteName(getContext(), false), worstPercentage);
        setStatsUi(worstTeamLogo, worstTeamLabel, worstTeam.getLogo(), worstString, worstTeam.getColorAsInt());
    }

    @SuppressWarnings("all")
    private void setBattersTeamStatsUi(SeasonStatsEngine statsEngine) {
        // Each getter returns a tuple whose first element is the team and second the batter; the
        // getter is called again for every field used. The season average is passed as returned,
        // without the int cast the counting stats get.
        String bestAvg = getContext().getString(R.string.has_the_best_average, statsEngine.getBestBatterAvg().second.getName(), statsEngine.getBestBatterAvg().first.getTeamCompleteName(getContext(), true), statsEngine.getBestBatterAvg().second.getSeasonAverage());
        setStatsUi(bestAvgLogo, bestAvgLabel, statsEngine.getBestBatterAvg().first.getLogo(), bestAvg, statsEngine.getBestBatterAvg().first.getColorAsInt());

        // The cast drops any fractional part of the season count, e.g. 187.0 becomes 187 before
        // formatting.
        String bestHits = getContext().getString(R.string.has_the_best_hits, statsEngine.getBestBatterHits().second.getName(), statsEngine.getBestBatterHits().first.getTeamCompleteName(getContext(), true), (int)statsEngine.getBestBatterHits().second.getSeasonHits());
        setStatsUi(bestHitsLogo, bestHitsLabel, statsEngine.getBestBatterHits().first.getLogo(), bestHits, statsEngine.getBestBatterHits().first.getColorAsInt());

        String bestRuns = getContext().getString(R.string.has_the_best_runs, statsEngine.getBestBatterRuns().second.getName(), statsEngine.getBestBatterRuns().first.getTeamCompleteName(getContext(), true), (int)statsEngine.getBestBatterRuns().second.getSeasonRuns());
        setStatsUi(bestRunsLogo, bestRunsLabel, statsEngine.getBestBatterRuns().first.getLogo(), bestRuns, statsEngine.getBestBatterRuns().first.getColorAsInt());

        String bestRbi = getContext().getString(R.string.has_the_best_rbi, statsEngine.getBestBatterRbi().second.getName(), statsEngine.getBestBatterRbi().first.getTeamCompleteName(getContext(), true), (int)statsEngine.getBestBatterRbi().second.getSeasonRbi());
        setStatsUi(bestRbiLogo, bestRbiLabel, statsEngine.getBestBatterRbi().first.getLogo(), bestRbi, statsEngine.getBestBatterRbi().first.getColorAsInt());

        String bestHr = getContext().getString(R.string.has_the_best_hr, statsEngine.getBestBatterHr().second.getName(), statsEngine.getBestBatterHr().first.getTeamCompleteName(getContext(), true), (int)statsEngine.getBestBatterHr().second.getSeasonHomeruns());
        setStatsUi(bestHrLogo, bestHrLabel, statsEngine.getBestBatterHr().first.getLogo(), bestHr, statsEngine.getBestBatterHr().first.getColorAsInt());
    }

    @SuppressWarnings("all")
    private void setPitchersTeamStatsUi(SeasonStatsEngine statsEngine) {
        // Pitcher rows keep each tuple in a local, so the engine getter runs once per row instead
        // of once per field.
        Tuple<BaseballTeam, BaseballPitcher> bestSo = statsEngine.getBestPitcherSo();
        String bestSoMessage = getContext().getString(R.string.has_the_best_so, bestSo.second.getName(), bestSo.first.getTeamCompleteName(getContext(), true), (int)bestSo.second.getSeasonStrikeouts());
        setStatsUi(bestSoLogo, bestSoLabel, bestSo.first.getLogo(), bestSoMessage, bestSo.first.getColorAsInt());

        Tuple<BaseballTeam, BaseballPitcher> bestEra = statsEngine.getBestPitcherEra();
        // ERA, and below it WHIP, wins and saves, are passed to the format string uncast; only
        // strikeouts are cast to int.
        String bestEraMessage = getContext().getString(R.string.has_the_best_era, bestEra.second.getName(), bestEra.first.getTeamCompleteName(getContext(), true), bestEra.second.getSeasonEra());
        setStatsUi(bestEraLogo, bestEraLabel, bestEra.first.getLogo(), bestEraMessage, bestEra.first.getColorAsInt());

        Tuple<BaseballTeam, BaseballPitcher> bestWhip = statsEngine.getBestPitcherWhip();
        String bestWhipMessage = getContext().getString(R.string.has_the_best_whip, bestWhip.second.getName(), bestWhip.first.getTeamCompleteName(getContext(), true), bestWhip.second.getSeasonWhip());
        setStatsUi(bestWhipLogo, bestWhipLabel, bestWhip.first.getLogo(), bestWhipMessage, bestWhip.first.getColorAsInt());

        Tuple<BaseballTeam, BaseballPitcher> bestWins = statsEngine.getBestPitcherWins();
        String bestWinsMessage = getContext().getString(R.string.has_the_best_wins, bestWins.second.getName(), bestWins.first.getTeamCompleteName(getContext(), true), bestWins.second.getSeasonWins());
        setStatsUi(bestWinsLogo, bestWinsLabel, bestWins.first.getLogo(), bestWinsMessage, bestWins.first.getColorAsInt());

        Tuple<BaseballTeam, BaseballPitcher> bestSaves = statsEngine.getBestPitcherSaves();
        String bestSaveMessage = getContext().getString(R.string.has_the_best_saves, bestSaves.second.getName(), bestSaves.first.getTeamCompleteName(getContext(), true), bestSaves.second.getSeasonSaves());
        setStatsUi(bestSavesLogo, bestSavesLabel, bestSaves.first.getLogo(), bestSaveMessage, bestSaves.first.getColorAsInt());
    }

    /**
     * logoIndex is a position in the DataContainer logo array, not a drawable id; the id found
     * there is tinted with the team color. An index outside that array throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setStatsUi(ImageView logoView, TextView textView, int logoIndex, String text, @ColorInt int color) {
        int logoId = DataContainer.INSTANCE.getListTeamLogos()[logoIndex];

        logoView.setImageDrawable(ColorUtils.getColoredDrawable(getContext(), logoId, color));
        textView.setText(text);
    }

    @OnClick(R.id.bestTeamLayout) void onBestTeamClick() {
        // Relies on bestTeam having been set by setTeamStatsUi during onViewCreated.
        getParentActivity().seeTeamDetails(this.bestTeam.getId());
    }

    @OnClick(R.id.worstTeamLayout) void onWorstTeamClick() {
        getParentActivity().seeTeamDetails(this.worstTeam.getId());
    }

    @OnClick(R.id.teamRankingButton) void onTeamRankingClick() {
        // Unlike seeRankings, this launches through the fragment's own startActivity.
        startActivity(new Intent(getContext(), TeamRankingActivity.class));
    }

    @OnClick(R.id.batterRankingsButton) void onBattersRankingClick() {
        seeRankings(true);
    }

    @OnClick(R.id.pitcherRankingsButton) void onPitchersRankingClick() {
        seeRankings(false);
    }

    /**
     * One screen serves both rankings; the batter case is marked by an extra.
     */
    private void seeRankings(boolean batters) {
        Intent intent = new Intent(getContext(), RankingsActivity.class);
        // For pitchers the INTENT_BATTER extra is left unset instead of being put as false.
        if (batters) {
            intent.putExtra("INTENT_BATTER", true);
        }

        // Launched through the context rather than the fragment, unlike the team ranking button.
        getContext().startActivity(intent);
    }

    @OnClick(R.id.bestAvgLayout) void onBestAvgClick() {
        // Re-queries the same engine that filled the average row, so the opened player matches the
        // one displayed.
        Tuple<BaseballTeam, BaseballBatter> bestBatter = this.statsEngine.getBestBatterAvg();
        seeBatterPage(bestBatter);
    }

    @OnClick(R.id.bestHitsLayout) void onBestHitsClick() {
        Tuple<BaseballTeam, BaseballBatter> bestBatter = this.statsEngine.getBestBatterHits();
        seeBatterPage(bestBatter);
    }

    @OnClick(R.id.bestRunsLayout) void onBestRunsClick() {
        Tuple<BaseballTeam, BaseballBatter> bestBatter = this.statsEngine.getBestBatterRuns();
        seeBatterPage(bestBatter);
    }

    @OnClick(R.id.bestRbiLayout) void onBestRbiClick() {
        Tuple<BaseballTeam, BaseballBatter> bestBatter = this.statsEngine.getBestBatterRbi();
        seeBatterPage(bestBatter);
    }

    @OnClick(R.id.bestHrLayout) void onBestHrClick() {
        Tuple<BaseballTeam, BaseballBatter> bestBatter = this.statsEngine.getBestBatterHr();
        seeBatterPage(bestBatter);
    }

    @OnClick(R.id.bestSoLayout) void onBestSoClick() {
        Tuple<BaseballTeam, BaseballPitcher> bestPitcher = this.statsEngine.getBestPitcherSo();
        seePitcherPage(bestPitcher);
    }

    @OnClick(R.id.bestEraLayout) void onBestEraClick() {
        Tuple<BaseballTeam, BaseballPitcher> bestPitcher = this.statsEngine.getBestPitcherEra();
        seePitcherPage(bestPitcher);
    }

    @OnClick(R.id.bestWhipLayout) void onBestWhipClick() {
        Tuple<BaseballTeam, BaseballPitcher> bestPitcher = this.statsEngine.getBestPitcherWhip();
        seePitcherPage(bestPitcher);
    }

    @OnClick(R.id.bestWinsLayout) void onBestWinsClick() {
        Tuple<BaseballTeam, BaseballPitcher> bestPitcher = this.statsEngine.getBestPitcherWins();
        seePitcherPage(bestPitcher);
    }

    @OnClick(R.id.bestSavesLayout) void onBestSavesClick() {
        Tuple<BaseballTeam, BaseballPitcher> bestPitcher = this.statsEngine.getBestPitcherSaves();
        seePitcherPage(bestPitcher);
    }

    /**
     * Forwards both halves of the tuple, since the player page is opened with the team as well as
     * the batter.
     */
    private void seeBatterPage(Tuple<BaseballTeam, BaseballBatter> bestBatter) {
        getParentActivity().seePlayerDetails(bestBatter.first, bestBatter.second);
    }

    /**
     * Same as seeBatterPage but for a pitcher tuple; both end in the parent activity's
     * seePlayerDetails.
     */
    private void seePitcherPage(Tuple<BaseballTeam, BaseballPitcher> bestPitcher) {
        getParentActivity().seePlayerDetails(bestPitcher.first, bestPitcher.second);
    }
}
