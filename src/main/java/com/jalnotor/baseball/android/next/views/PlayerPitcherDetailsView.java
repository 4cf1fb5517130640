/*
 * Pitcher detail screen built on PlayerDetailsView. The base constructor calls init, which
 * inflates the pitcher layout and binds its views. setPlayer stores the team, the flags and the
 * pitcher, then calls updateUi and adds title badges. updateUi fills season and career stats, the
 * header, the card and both pie charts, using the shared season from DataContainer. Tap handlers
 * show toasts with extra statistics or open the rankings screen. Most visibility changes here only
 * hide views, so a later updateUi with different flags does not show them again.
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
import butterknife.OnLongClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.RankingsActivity;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.SeasonStatsEngine;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

import java.util.Locale;

public class PlayerPitcherDetailsView extends PlayerDetailsView {

    ////////////////////////////////////////////////////////////////////////////
    //  ATTRIBUTES                                                            //
    ////////////////////////////////////////////////////////////////////////////

    @BindView(R.id.playerCard) PlayerCard playerCard;
    @BindView(R.id.playerDetailsHeader) PlayerDetailsHeaderView playerDetailsHeader;

    /**
     * Null until setPlayer runs, so updateUi and every tap handler need setPlayer to have been
     * called first.
     */
    private BaseballPitcher selectedPitcher;

    @BindView(R.id.pitcherPieChart) PitcherPieChart pitcherPieChart;
    @BindView(R.id.leaguePieChart) PitcherPieChart leaguePieChart;

    @BindView(R.id.seasonStatsTitle) View seasonStatsTitle;
    @BindView(R.id.seasonStatsLabels) View seasonStatsLabels;
    @BindView(R.id.seasonStatsValues) View seasonStatsValues;
    @BindView(R.id.seasonStatsSeparator) View seasonStatsSeparator;
    @BindView(R.id.statsCard) View statsCard;

    @BindView(R.id.seasonWins) TextView seasonWins;
    @BindView(R.id.seasonSaves) TextView seasonSaves;
    @BindView(R.id.seasonHits) TextView seasonHits;
    @BindView(R.id.seasonIp) TextView seasonIp;
    @BindView(R.id.seasonStrikeouts) TextView seasonStrikeouts;
    @BindView(R.id.seasonWalks) TextView seasonWalks;
    @BindView(R.id.seasonWhip) TextView seasonWhip;
    @BindView(R.id.seasonEra) TextView seasonEra;
    @BindView(R.id.bonusHitsLabel) TextView bonusHitsLabel;

    @BindView(R.id.seasonWinsLabel) TextView seasonWinsLabel;
    @BindView(R.id.seasonSavesLabel) TextView seasonSavesLabel;

    @BindView(R.id.careerStatsLayout) View careerStatsLayout;
    @BindView(R.id.careerWins) TextView careerWins;
    @BindView(R.id.careerSaves) TextView careerSaves;
    @BindView(R.id.careerHits) TextView careerHits;
    @BindView(R.id.careerIp) TextView careerIp;
    @BindView(R.id.careerStrikeouts) TextView careerStrikeouts;
    @BindView(R.id.careerWalks) TextView careerWalks;
    @BindView(R.id.careerWhip) TextView careerWhip;
    @BindView(R.id.careerEra) TextView careerEra;

    @BindView(R.id.careerWinsLabel) TextView careerWinsLabel;
    @BindView(R.id.careerSavesLabel) TextView careerSavesLabel;

    @BindView(R.id.awardsTitle) View awardsTitle;
    @BindView(R.id.playerTitlesLayout) ViewGroup playerTitlesLayout;


    ////////////////////////////////////////////////////////////////////////////
    //  CONSTRUCT                                                             //
    ////////////////////////////////////////////////////////////////////////////

    public PlayerPitcherDetailsView(@NonNull Context context) {
        // init is reached through the base constructor, so the bound fields are ready when this
        // returns.
        super(context);
    }

    @Override
    void init() {
        // Every @BindView id above must exist in this layout, or bind throws.
        View layout = View.inflate(getContext(), R.layout.view_player_pitcher_details, this);
        ButterKnife.bind(this, layout);
    }


    ////////////////////////////////////////////////////////////////////////////
    //  LOGIC                                                                 //
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void setPlayer(BaseballTeam team, BaseballPlayer player, boolean isFreeAgent, boolean isMinor) {
        super.setPlayer(team, player, isFreeAgent, isMinor);
        // super.setPlayer must run first so updateUi sees the new team and flags. The cast throws
        // ClassCastException for a player that is not a pitcher.
        this.selectedPitcher = (BaseballPitcher) player;
        updateUi();

        // false selects the pitcher title array for the badges.
        addPlayerBadges(playerTitlesLayout, awardsTitle, player, false);
    }

    @Override
    public void updateUi() {
        updateSeasonStats();

        updateCareerStats();

        // The season's open-trades state is passed to the card, and the league chart receives the
        // same season.
        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        playerDetailsHeader.setPlayer(selectedPitcher);
        playerCard.setPlayer(selectedPitcher, selectedTeam, season.areTradesOpen(), isFreeAgent);
        pitcherPieChart.updateStatsChart(selectedTeam, selectedPitcher);
        leaguePieChart.updateStatsChart(selectedTeam, selectedPitcher, season);

        // Free agents lose the whole season block and the stats card; minor-team players lose only
        // the stats card. The free-agent flag takes precedence.
        if (isFreeAgent) {
            seasonStatsTitle.setVisibility(GONE);
            seasonStatsSeparator.setVisibility(GONE);
            seasonStatsLabels.setVisibility(GONE);
            seasonStatsValues.setVisibility(GONE);
            statsCard.setVisibility(GONE);
        } else if (isMinorTeam) {
            statsCard.setVisibility(GONE);
        }
    }

    private void updateSeasonStats() {
        // For free agents the season views are left untouched, and updateUi hides them.
        if (!isFreeAgent) {
            seasonWins.setText(getContext().getString(R.string.pitcher_wins_format, selectedPitcher.getSeasonWins(), selectedPitcher.getSeasonLoses()));
            seasonSaves.setText(getContext().getString(R.string.pitcher_saves_format, selectedPitcher.getSeasonSaves(), selectedPitcher.getSeasonSavesAttempts()));
            // Counts are cast to int and printed as whole numbers; a fractional value such as 6.7
            // would show as 6.
            seasonHits.setText(String.format(Locale.US, "%d", (int) selectedPitcher.getSeasonHits()));
            seasonIp.setText(String.format(Locale.US, "%d", (int) selectedPitcher.getSeasonInningsPlayed()));
            seasonStrikeouts.setText(String.format(Locale.US, "%d", (int) selectedPitcher.getSeasonStrikeouts()));
            seasonWalks.setText(String.format(Locale.US, "%d", (int) selectedPitcher.getSeasonWalks()));
            // Locale.US keeps a dot as the decimal separator whatever the device locale, with
            // three decimals such as 3.125.
            seasonWhip.setText(String.format(Locale.US, "%.3f", selectedPitcher.getSeasonWhip()));
            seasonEra.setText(String.format(Locale.US, "%.3f", selectedPitcher.getSeasonEra()));

            // Negative bonus hits show the bootcamp label with the absolute value, so -3 shows 3,
            // and the text is rendered as HTML. A value of zero or more leaves the label's
            // visibility unchanged.
            if (selectedPitcher.getBonusHits() < 0) {
                bonusHitsLabel.setText(Html.fromHtml(getContext().getString(R.string.bootcamp_label, (int) Math.abs(selectedPitcher.getBonusHits()))));
                bonusHitsLabel.setVisibility(VISIBLE);
            }

            // Non-starters and starters set as relievers hide wins; all other pitchers hide saves.
            if (!selectedPitcher.isStarter() || selectedPitcher.isSetAsReliever()) {
                seasonWinsLabel.setVisibility(GONE);
                seasonWins.setVisibility(GONE);
            } else {
                seasonSavesLabel.setVisibility(GONE);
                seasonSaves.setVisibility(GONE);
            }
        }
    }

    private void updateCareerStats() {
        // Career stats are hidden for rookies, except for free agents
        if (selectedPitcher.getPlayerLevel() != 0 || isFreeAgent) {
            careerWins.setText(getContext().getString(R.string.pitcher_wins_format, selectedPitcher.getCareerWins(), selectedPitcher.getCareerLoses()));
            careerSaves.setText(getContext().getString(R.string.pitcher_saves_format, selectedPitcher.getCareerSaves(), selectedPitcher.getCareerSaveAttempts()));
            careerHits.setText(String.format(Locale.US, "%d", (int) selectedPitcher.getHits()));
            careerIp.setText(String.format(Locale.US, "%d", (int) selectedPitcher.getInningsPlayed()));
            careerStrikeouts.setText(String.format(Locale.US, "%d", (int) selectedPitcher.getStrikeouts()));
            careerWalks.setText(String.format(Locale.US, "%d", (int) selectedPitcher.getWalks()));
            careerWhip.setText(String.format(Locale.US, "%.3f", selectedPitcher.getWhip()));
            careerEra.setText(String.format(Locale.US, "%.3f", selectedPitcher.getEra()));
        } else {
            careerStatsLayout.setVisibility(GONE);
        }

        // The wins-or-saves choice runs even when the career layout was hidden above.
        if (!selectedPitcher.isStarter() || selectedPitcher.isSetAsReliever()) {
            careerWinsLabel.setVisibility(GONE);
            careerWins.setVisibility(GONE);
        } else {
            careerSavesLabel.setVisibility(GONE);
            careerSaves.setVisibility(GONE);
        }
    }


    ////////////////////////////////////////////////////////////////////////////
    //  EVENT HANDLING                                                        //
    ////////////////////////////////////////////////////////////////////////////

    @SuppressWarnings("unused")
    @OnClick(2131362300)
    void onRankingsClick() {
        // The rankings screen receives the pitcher id under the "INTENT_PLAYER_ID" extra.
        Intent intent = new Intent(getContext(), RankingsActivity.class);
        intent.putExtra("INTENT_PLAYER_ID", selectedPitcher.getId());
        getContext().startActivity(intent);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.seasonWins)
    void onSeasonWinsClick() {
        // Shows the season quality-start count in a toast.
        UIHelper.toast(getContext(), getContext().getString(R.string.quality_starts_formatter, selectedPitcher.getSeasonQualityStartsCount()));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.seasonHits)
    void onSeasonHitsClick() {
        // Shows season home runs, cast to int, in a toast.
        UIHelper.toast(getContext(), getContext().getString(R.string.hr_formatter, (int) selectedPitcher.getSeasonHomeruns()));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.seasonEra)
    void onSeasonEraClick() {
        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        // VORP is measured against the season's average ERA from SeasonStatsEngine.
        double vorp = selectedPitcher.getSeasonVorp(SeasonStatsEngine.getAverageEra(season));
        UIHelper.toast(getContext(), getContext().getString(R.string.vorp_displayer, vorp));
    }

    @SuppressWarnings("unused")
    @OnLongClick(R.id.seasonEra)
    boolean onSeasonEraLongClick() {
        // Returning true consumes the long press, so the ERA tap handler does not also fire.
        UIHelper.toast(getContext(), getContext().getString(R.string.last_gamescore_formatter, selectedPitcher.getLastGameGameScore()));
        return true;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.careerWins)
    void onCareerWinsClick() {
        // Shows the pitcher's unique id, the same value that decides the legendary badge.
        UIHelper.toast(getContext(), selectedPitcher.getUniqueId());
    }
}
