/*
 * Shows one batter's season and career statistics, two pie charts, a header, a player card and
 * award badges inside the player details screen. init inflates the batter layout into this view
 * and binds its widgets. setPlayer then stores the batter, derives the league's average runs per
 * out from the current season, refreshes every widget through updateUi and adds the badges.
 * updateUi writes the season and career text, passes the batter and team to the header, card and
 * both charts, and then hides season sections for free agents, or only the stats card for
 * minor-team players. averageRunsPerOut is shared by the WAR text and the VORP toast, so setPlayer
 * has to run before either of them reads it.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.RankingsActivity;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.SeasonStatsEngine;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

import java.util.Locale;

public class PlayerBatterDetailsView extends PlayerDetailsView {

    /*
     | Butter knife
     |--------------------------------------------------------------------------
     */

    @BindView(R.id.playerTitlesLayout)
    ViewGroup playerTitlesLayout;

    @BindView(R.id.seasonAtBat)
    TextView seasonAtBat;

    @BindView(R.id.batterPieChart)
    BatterPieChart batterPieChart;

    @BindView(R.id.leagueBatterPieChart)
    BatterPieChart leagueBatterPieChart;

    @BindView(R.id.careerAtBat)
    TextView careerAtBat;

    @BindView(R.id.seasonHits)
    TextView seasonHits;

    @BindView(R.id.careerHits)
    TextView careerHits;

    @BindView(R.id.seasonHr)
    TextView seasonHr;

    @BindView(R.id.careerHr)
    TextView careerHr;

    @BindView(R.id.seasonRbi)
    TextView seasonRbi;

    @BindView(R.id.careerRbi)
    TextView careerRbi;

    @BindView(R.id.seasonWalks)
    TextView seasonWalks;

    @BindView(R.id.careerWalks)
    TextView careerWalks;

    @BindView(R.id.seasonRuns)
    TextView seasonRuns;

    @BindView(R.id.careerRuns)
    TextView careerRuns;

    @BindView(R.id.seasonAvg)
    TextView seasonAvg;

    @BindView(R.id.careerAvg)
    TextView careerAvg;

    @BindView(R.id.seasonObp)
    TextView seasonObp;

    @BindView(R.id.careerObp)
    TextView careerObp;

    @BindView(R.id.seasonSlg)
    TextView seasonSlg;

    @BindView(R.id.careerSlg)
    TextView careerSlg;

    @BindView(R.id.seasonOps)
    TextView seasonOps;

    @BindView(R.id.careerOps)
    TextView careerOps;

    @BindView(R.id.seasonRc)
    TextView seasonRc;

    @BindView(R.id.careerRc)
    TextView careerRc;

    @BindView(R.id.seasonWar)
    TextView seasonWar;

    @BindView(R.id.seasonSb)
    TextView seasonSb;

    @BindView(R.id.bonusHitsLabel)
    TextView bonusHitsLabel;

    @BindView(R.id.careerStatsLayout)
    View careerStatsLayout;

    @BindView(R.id.awardsTitle)
    View awardsTitle;

    @BindView(R.id.seasonStatsTitle)
    View seasonStatsTitle;

    @BindView(R.id.seasonStatsSeparator)
    View seasonStatsSeparator;

    @BindView(R.id.seasonStatsLabels)
    View seasonStatsLabels;

    @BindView(R.id.seasonStatsValues)
    View seasonStatsValues;

    @BindView(R.id.advancedSeasonHeaders)
    View advancedSeasonHeaders;

    @BindView(R.id.advancedSeasonValues)
    View advancedSeasonValues;

    @BindView(R.id.statsCard)
    View statsCard;

    @BindView(R.id.playerDetailsHeader)
    PlayerDetailsHeaderView playerDetailsHeader;

    @BindView(R.id.playerCard)
    PlayerCard playerCard;

    /*
     | Others
     |--------------------------------------------------------------------------
     */

    private BaseballBatter selectedBatter;

    /**
     * League-wide average runs per out for the current season, recomputed on each setPlayer call
     * and passed to getSeasonWar and getSeasonVorp; it stays 0.0 until setPlayer has run.
     */
    private double averageRunsPerOut;

    /*
     | Initialization
     |--------------------------------------------------------------------------
     */

    public PlayerBatterDetailsView(@NonNull Context context) {
        super(context);
    }

    @Override
    void init() {
        // Inflating with this as the root attaches the layout to this view, and binding against
        // the returned view fills every @BindView field and wires the @OnClick handlers; until
        // this runs, every bound field is null.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_player_batter_details, this));
    }

    @Override
    public void setPlayer(BaseballTeam team, BaseballPlayer player, boolean tradesOpen, boolean isFreeAgent) {
        super.setPlayer(team, player, tradesOpen, isFreeAgent);
        // The cast requires player to be a BaseballBatter; passing any other BaseballPlayer throws
        // ClassCastException here.
        selectedBatter = (BaseballBatter) player;

        // This is computed before updateUi because updateSeasonStats reads it for the WAR value.
        averageRunsPerOut = SeasonStatsEngine.getAverageRunsPerOut(DataContainer.INSTANCE.getSeason());

        updateUi();

        // The badges go into playerTitlesLayout, with awardsTitle passed along as the section's
        // heading view.
        addPlayerBadges(playerTitlesLayout, awardsTitle, player, true);
    }

    @Override
    public void updateUi() {
        // The fields read here (selectedTeam, isFreeAgent and isMinorTeam) are inherited state and
        // are expected to be set by super.setPlayer before this runs.
        updateSeasonStats();
        updateCareerStats();

        BaseballSeason season = DataContainer.INSTANCE.getSeason();

        playerDetailsHeader.setPlayer(selectedBatter);
        // The card gets the season's current areTradesOpen() value rather than the tradesOpen
        // argument given to setPlayer, so each refresh reflects the season's present state.
        playerCard.setPlayer(selectedBatter, selectedTeam, season.areTradesOpen(), isFreeAgent);
        batterPieChart.updateStatsChart(selectedTeam, selectedBatter);
        leagueBatterPieChart.updateStatsChart(selectedTeam, selectedBatter, season);

        // Free agents lose every season section, while minor-team players lose only statsCard;
        // these calls only ever set GONE, so a section hidden here stays hidden on later refreshes
        // of the same view.
        if (isFreeAgent) {
            seasonStatsTitle.setVisibility(GONE);
            seasonStatsSeparator.setVisibility(GONE);
            seasonStatsLabels.setVisibility(GONE);
            seasonStatsValues.setVisibility(GONE);
            statsCard.setVisibility(GONE);
            advancedSeasonHeaders.setVisibility(GONE);
            advancedSeasonValues.setVisibility(GONE);
        } else if (isMinorTeam) {
            statsCard.setVisibility(GONE);
        }
    }

    private void updateSeasonStats() {
        // Locale.US keeps ASCII digits and a dot separator whatever the device locale, and the
        // (int) casts truncate toward zero before %d formats the count.
        seasonAtBat.setText(String.format(Locale.US, "%d", (int) selectedBatter.getSeasonAtBat()));
        seasonHits.setText(String.format(Locale.US, "%d", (int) selectedBatter.getSeasonHits()));
        seasonHr.setText(String.format(Locale.US, "%d", (int) selectedBatter.getSeasonHomeruns()));
        seasonRbi.setText(String.format(Locale.US, "%d", (int) selectedBatter.getSeasonRbi()));
        seasonWalks.setText(String.format(Locale.US, "%d", (int) selectedBatter.getSeasonWalks()));
        seasonRuns.setText(String.format(Locale.US, "%d", (int) selectedBatter.getSeasonRuns()));
        // %.3f rounds to three decimals, so an average of 0.2876 is shown as 0.288.
        seasonAvg.setText(String.format(Locale.US, "%.3f", selectedBatter.getSeasonAverage()));
        seasonObp.setText(String.format(Locale.US, "%.3f", selectedBatter.getSeasonObp()));
        seasonSlg.setText(String.format(Locale.US, "%.3f", selectedBatter.getSeasonSluggingAverage()));
        seasonOps.setText(String.format(Locale.US, "%.3f", selectedBatter.getSeasonOps()));
        // Runs created and WAR use one decimal, so 4.26 is shown as 4.3.
        seasonRc.setText(String.format(Locale.US, "%.1f", selectedBatter.getSeasonRunsCreated()));
        seasonWar.setText(String.format(Locale.US, "%.1f", selectedBatter.getSeasonWar(averageRunsPerOut)));
        // The format string takes two integers: successful steals first, then steal attempts.
        seasonSb.setText(getContext().getString(R.string.pitcher_saves_format, (int) selectedBatter.getSeasonSteals(), (int) selectedBatter.getSeasonStealsAttempts()));

        // Update bonus hits
        if (selectedBatter.getBonusHits() >= 1) {
            // The resource text is parsed as HTML, so its markup renders as styled text around the
            // bonus-hit count.
            bonusHitsLabel.setText(Html.fromHtml(getContext().getString(R.string.bootcamp_label, (int) selectedBatter.getBonusHits())));
            bonusHitsLabel.setVisibility(VISIBLE);
        }
    }

    private void updateCareerStats() {
        // A level-0 player on a team has the whole career block hidden. A free agent always sees
        // career figures, even at level 0.
        if (selectedBatter.getPlayerLevel() == 0 && !isFreeAgent) {
            careerStatsLayout.setVisibility(GONE);
        } else {
            careerAtBat.setText(String.format(Locale.US, "%d", (int) selectedBatter.getAtBat()));
            careerHits.setText(String.format(Locale.US, "%d", (int) selectedBatter.getHits()));
            careerHr.setText(String.format(Locale.US, "%d", (int) selectedBatter.getHomeruns()));
            careerRbi.setText(String.format(Locale.US, "%d", (int) selectedBatter.getRbi()));
            careerWalks.setText(String.format(Locale.US, "%d", (int) selectedBatter.getWalks()));
            careerRuns.setText(String.format(Locale.US, "%d", (int) selectedBatter.getRuns()));
            careerAvg.setText(String.format(Locale.US, "%.3f", selectedBatter.getAverage()));
            careerObp.setText(String.format(Locale.US, "%.3f", selectedBatter.getObp()));
            careerSlg.setText(String.format(Locale.US, "%.3f", selectedBatter.getSluggingAverage()));
            // Career values use the same formats as the season row, with three decimals for rate
            // stats and one decimal for runs created.
            careerOps.setText(String.format(Locale.US, "%.3f", selectedBatter.getCareerOps()));
            careerRc.setText(String.format(Locale.US, "%.1f", selectedBatter.getCareerRunsCreated()));
        }
    }

    /*
     | Interaction
     |--------------------------------------------------------------------------
     */

    @OnClick(R.id.rankingsButton)
    void onRankingsClick() {
        Intent rankingIntent = new Intent(getContext(), RankingsActivity.class);
        // RankingsActivity receives a flag marking this as a batter ranking, plus this player's id
        // under INTENT_PLAYER_ID.
        rankingIntent.putExtra("INTENT_BATTER", true);
        rankingIntent.putExtra("INTENT_PLAYER_ID", selectedBatter.getId());
        getContext().startActivity(rankingIntent);
    }

    @OnClick(R.id.seasonRc)
    void onSeasonRcClick() {
        // Tapping the season runs-created value shows the season VORP, computed with the same
        // averageRunsPerOut used for WAR.
        UIHelper.toast(getContext(), getContext().getString(R.string.vorp_displayer, selectedBatter.getSeasonVorp(averageRunsPerOut)));
    }
}
