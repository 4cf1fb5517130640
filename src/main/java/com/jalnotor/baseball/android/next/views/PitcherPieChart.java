/*
 * Draws a five-slice chart comparing one pitcher's season hits, innings played, strikeouts, WHIP
 * and ERA against the leader in each stat, taken either from one team or from a whole season. A
 * caller invokes one of the updateStatsChart overloads. It stores the team and pitcher, finds the
 * five leading pitchers on a background pool thread, and then runs drawChart on the main thread.
 * drawChart turns the leader values into ratios for the tinted pie pieces and calls
 * updateChartLabels to write the leader numbers and bold any stat this pitcher matches. The best*
 * values cached by drawChart are also what the label click toasts show, and long clicks open the
 * matching leader's details.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.PlayerDetailsActivity;
import com.jalnotor.baseball.android.next.game.StatsEngine;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.SeasonStatsEngine;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Relies on PlayerPieChart for the init() call sequence, transformCharts and chartPieRotation, all
 * used below.
 */
public class PitcherPieChart extends PlayerPieChart {

    @BindView(R.id.eraPie)
    ImageView eraPie;
    @BindView(R.id.teamEraLabel)
    TextView  teamEraLabel;
    @BindView(R.id.whipPie)
    ImageView whipPie;
    @BindView(R.id.teamWhipLabel)
    TextView  teamWhipLabel;
    @BindView(R.id.teamSoLabel)
    TextView  teamSoLabel;
    @BindView(R.id.teamHitsLabel)
    TextView  teamHitsLabel;
    @BindView(R.id.hitsPie)
    ImageView hitsPie;
    @BindView(R.id.soPie)
    ImageView soPie;
    @BindView(R.id.teamIpLabel)
    TextView  teamIpLabel;
    @BindView(R.id.inningsPlayedPie)
    ImageView inningsPlayedPie;
    /**
     * Background disc behind the five pieces, tinted with the team colour in drawChart.
     */
    @BindView(R.id.fullCircle)
    ImageView fullCircle;

    /**
     * Leader values cached by drawChart from the best* pitchers, with the counting stats truncated
     * to int. updateChartLabels and the click toasts reuse them, so they hold meaningful values
     * only after a draw.
     */
    private int    bestIp;
    private double bestWhip;
    private double bestEra;
    private int bestHits;
    private int                   bestSo;
    /**
     * Leading pitcher per stat, written on the background thread in updateStatsChart and read on
     * the main thread by drawChart and the long-click handlers.
     */
    private BaseballPitcher       bestPlayerPitcherHits;
    private BaseballPitcher       bestPitcherIp;
    private BaseballPitcher       bestPitcherSo;
    private BaseballPitcher       bestPitcherWhip;
    private BaseballPitcher       bestPitcherEra;
    /**
     * The compared pitcher and the team whose colour tints the chart; updateStatsChart sets both
     * before the background lookup starts.
     */
    private BaseballPitcher       pitcher;
    private BaseballTeam          team;

    public PitcherPieChart(@NonNull Context context) {
        super(context);
    }

    public PitcherPieChart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PitcherPieChart(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Inflating and binding come before super.init(), so the bound views already exist when
        // the parent's setup runs.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_pitcher_chart, this));

        super.init();
    }

    @Override
    protected void drawChart() {
        // Needs all five best* pitchers set by an updateStatsChart background step; the (int)
        // casts drop any fractional part of the getters' values.
        bestHits = (int) bestPlayerPitcherHits.getSeasonHits();
        bestIp = (int) bestPitcherIp.getSeasonInningsPlayed();
        bestSo = (int) bestPitcherSo.getSeasonStrikeouts();
        bestWhip = bestPitcherWhip.getSeasonWhip();
        bestEra = bestPitcherEra.getSeasonEra();

        // The multiply and divide by 100 cancel, so each value is a plain quotient. Innings and
        // strikeouts divide pitcher by leader: 150 innings against a leader's 200 gives 0.75. WHIP
        // and ERA divide leader by pitcher: a leader's 1.00 WHIP against this pitcher's 1.25 gives
        // 0.8.
        double bestHit20 = 100 * bestHits / pitcher.getSeasonHits() / 100.0;
        double bestIp20 = pitcher.getSeasonInningsPlayed() * 100.0 / bestIp / 100.0;
        double bestSo20 = pitcher.getSeasonStrikeouts() * 100.0 / bestSo / 100.0;
        double bestWhip20 = 100 * bestWhip / pitcher.getSeasonWhip() / 100;
        double bestEra20 = 100 * bestEra / pitcher.getSeasonEra() / 100;

        Drawable circle = ColorUtils.getColoredDrawable(getContext(), R.drawable.full_circle, this.team.getColorAsInt());
        fullCircle.setImageDrawable(circle);

        // One tinted Drawable instance is shared by all five piece views; they differ only in what
        // transformCharts does to each ImageView.
        Drawable piece = ColorUtils.getColoredDrawable(getContext(), R.drawable.chart_pie_fifth, this.team.getColorAsInt());
        hitsPie.setImageDrawable(piece);
        inningsPlayedPie.setImageDrawable(piece);
        soPie.setImageDrawable(piece);
        whipPie.setImageDrawable(piece);
        eraPie.setImageDrawable(piece);

        // The pieces get rotations of 0 to 4 times chartPieRotation, each with its own third
        // argument and its ratio from above. Labels are refreshed last, after the best* fields are
        // set.
        transformCharts(hitsPie, 0, 0, bestHit20);
        transformCharts(inningsPlayedPie, chartPieRotation, 200, bestIp20);
        transformCharts(soPie, 2 * chartPieRotation, 600, bestSo20);
        transformCharts(whipPie, 3 * chartPieRotation, 800, bestWhip20);
        transformCharts(eraPie, 4 * chartPieRotation, 1000, bestEra20);

        updateChartLabels();
    }

    @Override
    protected void updateChartLabels() {
        // Math.round on these whole numbers gives the same value back; the long copies are what
        // the bold checks below compare against.
        long bestHitInt = Math.round(bestHits);
        teamHitsLabel.setText(getContext().getString(R.string.hits) + "\n"
                + Long.toString(bestHitInt));

        long bestIpInt = Math.round(bestIp);
        teamIpLabel.setText(getContext().getString(R.string.innings_played) + "\n"
                + Long.toString(bestIpInt));

        long bestSoInt = Math.round(bestSo);
        teamSoLabel.setText(getContext().getString(R.string.strikeouts) + "\n"
                + Long.toString(bestSoInt));

        // WHIP and ERA are shown to three decimals with Locale.US, so the separator is a point
        // whatever the device locale.
        double bestWhipDouble = bestWhip;
        teamWhipLabel.setText(getContext().getString(R.string.whip) + "\n"
                + String.format(Locale.US, "%.3f", bestWhipDouble));

        double bestEraDouble = bestEra;
        teamEraLabel.setText(getContext().getString(R.string.era) + "\n"
                + String.format(Locale.US, "%.3f", bestEraDouble));

        // Bold best stats

        final List<TextView> labels = new ArrayList<>();

        // A label is bolded when this pitcher's value equals the leader's, so a tie with the
        // leader bolds it too. WHIP and ERA use exact double equality on the unrounded values.
        if (pitcher.getSeasonHits() == (long) bestHitInt) {
            labels.add(teamHitsLabel);
        }

        if (pitcher.getSeasonInningsPlayed() == (long) bestIpInt) {
            labels.add(teamIpLabel);
        }

        if (pitcher.getSeasonStrikeouts() == (long) bestSoInt) {
            labels.add(teamSoLabel);
        }

        if (pitcher.getSeasonWhip() == bestWhipDouble) {
            labels.add(teamWhipLabel);
        }

        if (pitcher.getSeasonEra() == bestEraDouble) {
            labels.add(teamEraLabel);
        }

        // Bold is cleared on all five labels first, then applied where this pitcher holds the best.
        for (TextView tv : new TextView[] { teamHitsLabel, teamIpLabel, teamSoLabel, teamWhipLabel, teamEraLabel }) {
            tv.setTypeface(Typeface.create(tv.getTypeface(), Typeface.NORMAL));
        }
        for (TextView tv : labels) {
            tv.setTypeface(null, Typeface.BOLD);
        }

    }


    /**
     * Team-wide variant, where the leaders come from StatsEngine over the given team. team and
     * pitcher are stored on the calling thread before the lookup, so a second call made before the
     * first finishes overwrites what the first call's drawChart will read.
     */
    public void updateStatsChart(final BaseballTeam team, BaseballPitcher pitcher) {
        this.team = team;
        this.pitcher = pitcher;

        // The lookup runs on AsyncTask's shared pool to stay off the UI thread, and continueWith
        // on TaskExecutors.MAIN_THREAD then draws, since views must be touched on the main thread.
        // continueWith runs drawChart whether or not the lookup succeeded.
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override public Void call() throws Exception {
                bestPlayerPitcherHits = StatsEngine.getBestPlayerPitcherHits(team);
                bestPitcherIp = StatsEngine.getBestPlayerInningsPlayed(team);
                bestPitcherSo = StatsEngine.getBestPlayerStrikeouts(team);
                bestPitcherWhip = StatsEngine.getBestPlayerWhip(team);
                bestPitcherEra = StatsEngine.getBestPlayerEra(team);

                return null;
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<Void, Object>() {
            @Override
            public Object then(@NonNull Task<Void> task) throws Exception {
                drawChart();
                return null;
            }
        });
    }

    /**
     * Season-wide variant: a single SeasonStatsEngine.calculateEverything pass supplies all five
     * leaders, each taken from the result's second field. In this variant the team argument is
     * used only for the tint colour.
     */
    public void updateStatsChart(final BaseballTeam team, BaseballPitcher pitcher, final BaseballSeason season) {
        this.team = team;
        this.pitcher = pitcher;

        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override public Void call() throws Exception {
                SeasonStatsEngine stats = SeasonStatsEngine.calculateEverything(season);
                bestPlayerPitcherHits = stats.getBestPitcherHits().second;
                bestPitcherIp = stats.getBestPitcherIp().second;
                bestPitcherSo = stats.getBestPitcherSo().second;
                bestPitcherWhip = stats.getBestPitcherWhip().second;
                bestPitcherEra = stats.getBestPitcherEra().second;

                return null;
            }
        }).continueWith(TaskExecutors.MAIN_THREAD, new Continuation<Void, Object>() {
            @Override
            public Object then(@NonNull Task<Void> task) throws Exception {
                drawChart();
                return null;
            }
        });
    }

    /********************************************* Callbacks **********************************************/

    protected void navigateToPlayerDetails(BaseballPitcher player) {
        // The team is found by pitcher id in the globally held season rather than taken from
        // this.team, so a leader opens under their own team, and nothing happens when no team
        // matches. The cast requires this view to be hosted in a PlayerDetailsActivity.
        BaseballTeam team = DataContainer.INSTANCE.getSeason().getPitcherTeamById(player.getId());
        if (team != null) {
            ((PlayerDetailsActivity) getContext()).seePlayerDetails(team, player);
        }
    }

    /**
     * Each label click toasts the pitcher's value beside the leader's value cached by drawChart.
     * Each long click opens that leader's details and returns true, so the press counts as
     * handled.
     */
    @SuppressWarnings("UnusedDeclaration")
    @OnClick({ R.id.teamHitsLabel })
    public void pieTeamHitsClick() {
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_hits, (int) pitcher.getSeasonHits(),
                bestHits));
    }

    @SuppressWarnings({"UnusedDeclaration", "unused"})
    @OnLongClick({ R.id.teamHitsLabel })
    public boolean pieTeamHitsLongClick() {
        navigateToPlayerDetails(bestPlayerPitcherHits);
        return true;
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick({ R.id.teamIpLabel })
    public void pieTeamIpClick() {
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_ip, (int) pitcher.getSeasonInningsPlayed(),
                bestIp));
    }

    @SuppressWarnings("unused")
    @OnLongClick({ R.id.teamIpLabel })
    public boolean pieTeamIpLongClick() {
        navigateToPlayerDetails(bestPitcherIp);
        return true;
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick({ R.id.teamSoLabel })
    public void pieTeamSoClick() {
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_so, (int) pitcher.getSeasonStrikeouts(),
                bestSo));
    }

    @SuppressWarnings("unused")
    @OnLongClick({ R.id.teamSoLabel })
    public boolean pieTeamSoLongClick() {
        navigateToPlayerDetails(bestPitcherSo);
        return true;
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick({ R.id.teamWhipLabel })
    public void pieTeamWhipClick() {
        // WHIP and ERA go to the format string as doubles, unlike the int-cast counting stats, so
        // those string resources must take decimal arguments.
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_whip, pitcher.getSeasonWhip(),
                bestWhip));
    }

    @SuppressWarnings("unused")
    @OnLongClick({ R.id.teamWhipLabel })
    public boolean pieTeamWhipLongClick() {
        navigateToPlayerDetails(bestPitcherWhip);
        return true;
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick({ R.id.teamEraLabel })
    public void pieTeamEraClick() {
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_era, pitcher.getSeasonEra(),
                bestEra));
    }

    @SuppressWarnings("unused")
    @OnLongClick({ R.id.teamEraLabel })
    public boolean pieTeamEraLongClick() {
        navigateToPlayerDetails(bestPitcherEra);
        return true;
    }

}
