/*
 * Draws six pie slices that compare one batter's season OPS, hits, home runs, runs, RBI and
 * average against the best values among the team's batters, with each slice sized by the batter's
 * share of the leader's value. updateStatsChart stores the team and batter and finds the leader
 * for each statistic on a background thread pool, using StatsEngine on the team or a
 * SeasonStatsEngine built from a season. It then calls drawChart on the main thread. drawChart
 * copies the leaders' values into the best* fields, tints and scales the slices, and calls
 * updateChartLabels, which prints each leader value and bolds the labels the batter matches.
 * Tapping a label shows the batter-versus-leader pair in a toast, and a long press opens that
 * leader's details.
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
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class BatterPieChart extends PlayerPieChart {

    /**
     * There is one slice image per statistic. All six share the same tinted drawable and differ
     * only in the values passed to transformCharts.
     */
    @BindView(R.id.opsPie)
    ImageView opsPie;
    @BindView(R.id.hitsPie)
    ImageView hitsPie;
    @BindView(R.id.hrPie)
    ImageView hrPie;
    @BindView(R.id.runsPie)
    ImageView runsPie;
    @BindView(R.id.rbiPie)
    ImageView rbiPie;
    @BindView(R.id.avgPie)
    ImageView avgPie;

    /**
     * Tinted with the team colour in drawChart.
     */
    @BindView(R.id.fullCircle)
    ImageView fullCircle;

    /**
     * Each label shows a statistic's name and the leader's value. Tapping or long-pressing a label
     * calls the handlers at the end of the class.
     */
    @BindView(R.id.teamOpsLabel)
    TextView teamOpsLabel;
    @BindView(R.id.teamHitsLabel)
    TextView teamHitsLabel;
    @BindView(R.id.teamHrLabel)
    TextView teamHrLabel;
    @BindView(R.id.teamRunsLabel)
    TextView teamRunsLabel;
    @BindView(R.id.teamRbiLabel)
    TextView teamRbiLabel;
    @BindView(R.id.teamAvgLabel)
    TextView teamAvgLabel;

    /**
     * Set by updateStatsChart before the background work starts. drawChart, updateChartLabels and
     * the click handlers all read them, so none of these may run before the first updateStatsChart
     * call.
     */
    private BaseballTeam team;
    private BaseballBatter batter;

    /**
     * These are -1 until drawChart copies them from the best* batters. The labels and toasts show
     * whatever is stored here at that moment.
     */
    private double bestOps = -1;
    private int bestHits = -1;
    private int bestHr = -1;
    private int bestRuns = -1;
    private int bestRbi = -1;
    private double bestAvg = -1;

    /**
     * Written on the background thread by updateStatsChart, then read on the main thread by
     * drawChart and the long-click handlers. drawChart checks only bestBatterHr for null.
     */
    private BaseballBatter bestBatterOps;
    private BaseballBatter bestBatterHits;
    private BaseballBatter bestBatterHr;
    private BaseballBatter bestBatterRuns;
    private BaseballBatter bestBatterRbi;
    private BaseballBatter bestBatterAvg;

    public BatterPieChart(@NonNull Context context) {
        super(context);
    }

    public BatterPieChart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BatterPieChart(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Inflating with this view as root attaches the layout's children to it. ButterKnife.bind
        // runs before super.init(), so the bound fields are already set if the parent's init uses
        // them.
        final View view = inflate(getContext(), R.layout.view_batter_chart, this);
        ButterKnife.bind(this, view);
        super.init();

        // Assigned after super.init(), so this is the value in place when init returns.
        chartPieRotation = 60;
    }

    @Override
    protected void drawChart() {
        // The best values among the team's batters
        bestOps = bestBatterOps.getSeasonOps();
        // The other five leaders are dereferenced without a check, so each must be non-null here.
        bestHits = (int) bestBatterHits.getSeasonHits();
        // With no home-run leader, bestHr stays 0 and the home-run ratio below is taken as 0.
        bestHr = bestBatterHr != null ? (int) bestBatterHr.getSeasonHomeruns() : 0;
        bestRuns = (int) bestBatterRuns.getSeasonRuns();
        bestRbi = (int) bestBatterRbi.getSeasonRbi();
        bestAvg = bestBatterAvg.getSeasonAverage();

        // Both drawables come from ColorUtils in the team colour. The single slice drawable
        // instance is set on all six slices.
        Drawable fullCircleDrawable = ColorUtils.getColoredDrawable(getContext(), R.drawable.full_circle, team.getColorAsInt());
        fullCircle.setImageDrawable(fullCircleDrawable);

        Drawable pieDrawable = ColorUtils.getColoredDrawable(getContext(), R.drawable.chart_pie, team.getColorAsInt());
        opsPie.setImageDrawable(pieDrawable);
        hitsPie.setImageDrawable(pieDrawable);
        hrPie.setImageDrawable(pieDrawable);
        runsPie.setImageDrawable(pieDrawable);
        rbiPie.setImageDrawable(pieDrawable);
        avgPie.setImageDrawable(pieDrawable);

        // Each ratio is the batter's value over the leader's. For OPS, 0.800 against a best of
        // 1.000 gives 0.800 * 100 = 80, then 80 / 1.000 = 80, then 80 / 100 = 0.8. The leader's
        // own slice gets 1.0.
        final double latestOps = batter.getSeasonOps() * 100 / bestOps / 100;
        final double latestHits = batter.getSeasonHits() * 100 / bestHits / 100;
        // Guarded because bestHr is 0 when no one has a home run, so the ratio becomes 0 instead
        // of dividing by bestHr.
        final double latestHr = bestHr > 0 ? batter.getSeasonHomeruns() * 100 / bestHr / 100 : 0;
        final double latestRuns = batter.getSeasonRuns() * 100 / bestRuns / 100;
        final double latestRbi = batter.getSeasonRbi() * 100 / bestRbi / 100;
        final double latestBattingAverage = batter.getSeasonAverage() * 100 / bestAvg / 100;

        // From slice to slice, each call steps the second argument by 60 and the third by 200,
        // with the ratio passed last.
        transformCharts(opsPie, 0, 0, latestOps);
        transformCharts(hitsPie, 60, 200, latestHits);
        transformCharts(hrPie, 120, 400, latestHr);
        transformCharts(runsPie, 180, 600, latestRuns);
        transformCharts(rbiPie, 240, 800, latestRbi);
        transformCharts(avgPie, 300, 1000, latestBattingAverage);

        // Labels are refreshed after the slices, using the best* values assigned above.
        updateChartLabels();
    }

    // Update the text labels of the charts
    @Override
    protected void updateChartLabels() {
        // Locale.US keeps a dot as the decimal separator whatever the device locale. For example,
        // 0.9126 prints as 0.913.
        teamOpsLabel.setText(getContext().getString(R.string.ops) + "\n" + String.format(Locale.US, "%.3f", bestOps));
        teamAvgLabel.setText(getContext().getString(R.string.avg) + "\n" + String.format(Locale.US, "%.3f", bestAvg));

        // bestHits is already an int, so rounding leaves its value unchanged. The long it yields
        // is both printed and used in the tie test below.
        final long roundBestHits = Math.round(bestHits);
        teamHitsLabel.setText(getContext().getString(R.string.hits) + "\n" + Long.toString(roundBestHits));
        final long roundBestHr = Math.round(bestHr);
        teamHrLabel.setText(getContext().getString(R.string.hr) + "\n" + Long.toString(roundBestHr));
        final long roundBestRuns = Math.round(bestRuns);
        teamRunsLabel.setText(getContext().getString(R.string.runs) + "\n" + Long.toString(roundBestRuns));
        final long roundBestRbi = Math.round(bestRbi);
        teamRbiLabel.setText(getContext().getString(R.string.rbi) + "\n" + Long.toString(roundBestRbi));

        // Collects every label where the batter equals the team's best, so a tie with the leader
        // is bolded too. Labels that are not collected are left as they are here.
        List<TextView> boldLabels = new ArrayList<>();

        // Manage bold statistic

        // OPS
        if (batter.getSeasonOps() == bestOps) {
            boldLabels.add(teamOpsLabel);
        }

        // Average
        if (batter.getSeasonAverage() == bestAvg) {
            boldLabels.add(teamAvgLabel);
        }

        // Hits
        if (batter.getSeasonHits() == roundBestHits) {
            boldLabels.add(teamHitsLabel);
        }

        // Homeruns
        if (batter.getSeasonHomeruns() == roundBestHr) {
            boldLabels.add(teamHrLabel);
        }

        // Runs
        if (batter.getSeasonRuns() == roundBestRuns) {
            boldLabels.add(teamRunsLabel);
        }

        // RBI
        if (batter.getSeasonRbi() == roundBestRbi) {
            boldLabels.add(teamRbiLabel);
        }

        for (TextView textView : boldLabels) {
            textView.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Runs StatsEngine's six leader searches on AsyncTask.THREAD_POOL_EXECUTOR, off the main
     * thread. continueWith then runs drawChart on the main thread, where views may be touched.
     */
    public void updateStatsChart(BaseballTeam team, BaseballBatter batter) {
        this.team = team;
        this.batter = batter;

        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                bestBatterOps = StatsEngine.getBestPlayerOps(team);
                bestBatterHits = StatsEngine.getBestPlayerHits(team);
                bestBatterHr = StatsEngine.getBestPlayerHr(team);
                bestBatterRuns = StatsEngine.getBestPlayerRuns(team);
                bestBatterRbi = StatsEngine.getBestPlayerRbi(team);
                bestBatterAvg = StatsEngine.getBestPlayerAvg(team);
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
     * Follows the same flow as the two-argument overload, but all six leaders come from one
     * SeasonStatsEngine computed for the given season.
     */
    public void updateStatsChart(final BaseballTeam team, final BaseballBatter batter, final BaseballSeason season) {
        this.team = team;
        this.batter = batter;

        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // calculateEverything runs on the background thread. Each leader batter is taken
                // from the second field of the corresponding getBestBatter* result.
                SeasonStatsEngine statsEngine = SeasonStatsEngine.calculateEverything(season);

                bestBatterOps = statsEngine.getBestBatterOps().second;
                bestBatterHits = statsEngine.getBestBatterHits().second;
                bestBatterHr = statsEngine.getBestBatterHr().second;
                bestBatterRuns = statsEngine.getBestBatterRuns().second;
                bestBatterRbi = statsEngine.getBestBatterRbi().second;
                bestBatterAvg = statsEngine.getBestBatterAvg().second;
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
     * Looks up the batter's team by id in the season held by DataContainer.INSTANCE and opens that
     * player's details. The host context must be a PlayerDetailsActivity for the cast to succeed.
     */
    protected void navigateToPlayerDetails(BaseballBatter batter) {
        // There may be no best batter, e.g. when no one hit a homerun
        if (batter == null) {
            return;
        }
        BaseballTeam playerTeam = DataContainer.INSTANCE.getSeason().getBatterTeamById(batter.getId());
        // If no team in that season holds the batter's id, the long press does nothing.
        if (playerTeam != null) {
            ((PlayerDetailsActivity) getContext()).seePlayerDetails(playerTeam, batter);
        }
    }

    @OnClick(R.id.teamOpsLabel)
    public void pieTeamOpsClick() {
        // Fills the pie_team_ops string with the batter's OPS and the best OPS and shows it as a
        // toast.
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_ops, batter.getSeasonOps(), bestOps));
    }

    @OnLongClick(R.id.teamOpsLabel)
    public boolean pieTeamOpsLongClick() {
        navigateToPlayerDetails(bestBatterOps);
        return true;
    }

    @OnClick(R.id.teamHitsLabel)
    public void pieTeamHitsClick() {
        // Counting stats are passed as int, alongside the int leader value.
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_hits, (int) batter.getSeasonHits(), bestHits));
    }

    @OnLongClick(R.id.teamHitsLabel)
    public boolean pieTeamHitsLongClick() {
        navigateToPlayerDetails(bestBatterHits);
        return true;
    }

    @OnClick(R.id.teamHrLabel)
    public void pieTeamHrClick() {
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_hr, (int) batter.getSeasonHomeruns(), bestHr));
    }

    @OnLongClick(R.id.teamHrLabel)
    public boolean pieTeamHrLongClick() {
        // bestBatterHr may be null, in which case navigateToPlayerDetails returns without doing
        // anything.
        navigateToPlayerDetails(bestBatterHr);
        return true;
    }

    @OnClick(R.id.teamRunsLabel)
    public void pieTeamRunsClick() {
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_runs, (int) batter.getSeasonRuns(), bestRuns));
    }

    @OnLongClick(R.id.teamRunsLabel)
    public boolean pieTeamRunsLongClick() {
        navigateToPlayerDetails(bestBatterRuns);
        return true;
    }

    @OnClick(R.id.teamRbiLabel)
    public void pieTeamRbiClick() {
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_rbi, (int) batter.getSeasonRbi(), bestRbi));
    }

    @OnLongClick(R.id.teamRbiLabel)
    public boolean pieTeamRbiLongClick() {
        navigateToPlayerDetails(bestBatterRbi);
        return true;
    }

    @OnClick(R.id.teamAvgLabel)
    public void pieTeamAvgClick() {
        // Both averages are preformatted to three decimals with Locale.US, so the resource
        // receives strings instead of numbers.
        UIHelper.toast(getContext(), getContext().getString(R.string.pie_team_avg, String.format(Locale.US, "%.3f", batter.getSeasonAverage()), String.format(Locale.US, "%.3f", bestAvg)));
    }

    @OnLongClick(R.id.teamAvgLabel)
    public boolean pieTeamAvgLongClick() {
        navigateToPlayerDetails(bestBatterAvg);
        return true;
    }

}
