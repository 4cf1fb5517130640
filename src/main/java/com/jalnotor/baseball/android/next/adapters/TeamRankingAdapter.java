/*
 * Shows teams as a ranked RecyclerView list. Each row shows the one-based rank and the team name
 * on a background tinted with the team color, plus one statistic chosen by the sort criterion
 * given at construction. StatsEngine computes the statistic at bind time, so a row shows the team
 * data as it stands when that row is bound. Clicking a row hands the team at the row's current
 * position to the listener, if one was given.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.game.StatsEngine;
import com.jalnotor.baseball.android.next.interfaces.ITeamListener;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.views.GenericTeamRankingView;

import java.util.List;
import java.util.Locale;

/**
 * Team Ranking Adapter
 */
public class TeamRankingAdapter extends RecyclerView.Adapter<TeamRankingAdapter.ViewHolder> {

    /**
     * Read in the order given: the shown rank is the list position, so the caller supplies the
     * teams already in ranking order.
     */
    private final List<BaseballTeam> listTeams;
    private final int playerTeamColor;
    private final String playerTeamId;
    private ITeamListener teamListener;
    private GenericTeamRankingView.RANKING_SORT rankingSort;

    public TeamRankingAdapter(ITeamListener listener, List<BaseballTeam> listTeams, GenericTeamRankingView.RANKING_SORT sort, int playerTeamColor, String playerTeamId) {
        this.teamListener = listener;
        this.listTeams = listTeams;
        this.rankingSort = sort;
        this.playerTeamColor = playerTeamColor;
        this.playerTeamId = playerTeamId;
    }

    public BaseballTeam getItem(int position) {
        return listTeams.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standings, parent, false);
        final ViewHolder viewHolder = new ViewHolder(viewInflate);
        // One listener per inflated row. The position is read at click time, not at creation, so
        // it follows rows that have moved since they were bound.
        viewInflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teamListener != null) {
                    teamListener.onTeamClick(getItem(viewHolder.getAdapterPosition()));
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        BaseballTeam baseballTeam = getItem(position);
        // Position 0 gives "1. " followed by the full team name.
        holder.teamName.setText((position + 1) + ". " + baseballTeam.getTeamCompleteName(context));
        //TEAM BACKGROUND COLOR
        if (SportsActivity.isMarshmallow()) {
            holder.teamName.getBackground().setColorFilter(baseballTeam.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
        } else {
            Drawable coloredDrawable = ColorUtils.getColoredDrawable(context, R.drawable.team_oblique_bg_left, baseballTeam.getColorAsInt());
            holder.teamName.setBackground(coloredDrawable);
        }
        //RANKING CRITERION
        String textToSet;
        // rankingSort must be non-null, since switching on a null enum throws a
        // NullPointerException. Batting average is the default branch, so any value not listed
        // below lands there.
        switch (rankingSort) {
            default:
                // Locale.US keeps a dot as the decimal separator whatever the device locale, and
                // three decimals turn 0.2678 into "0.268". Ratios use %.3f and counting stats use
                // %d.
                textToSet = String.format(Locale.US, "%.3f", StatsEngine.getTeamSeasonBattingAverageAverage(baseballTeam));
                break;
            case OPS:
                textToSet = String.format(Locale.US, "%.3f", StatsEngine.getTeamSeasonOpsAverage(baseballTeam));
                break;
            case RUNS:
                textToSet = String.format(Locale.US, "%d", StatsEngine.getTeamTotalRuns(baseballTeam));
                break;
            case HR:
                textToSet = String.format(Locale.US, "%d", StatsEngine.getTeamTotalHr(baseballTeam));
                break;
            case STEALS:
                textToSet = String.format(Locale.US, "%d", StatsEngine.getTeamTotalSteals(baseballTeam));
                break;
            case ERA:
                textToSet = String.format(Locale.US, "%.3f", StatsEngine.getTeamSeasonEraAverage(baseballTeam));
                break;
            case BULLPEN_ERA:
                textToSet = String.format(Locale.US, "%.3f", StatsEngine.getTeamSeasonBullpenEraAverage(baseballTeam));
        }

        holder.teamPct.setText(textToSet);
    }

    @Override
    public int getItemCount() {
        return listTeams.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.teamName)
        TextView teamName;
        @BindView(R.id.teamPct)
        TextView teamPct;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
