/*
 * Lists the season leaders among batters in a RecyclerView, showing rank and name, a level icon
 * and the value of one chosen statistic. The caller supplies the ordered list, the player's own
 * batters, the statistic to show, a team color and the selected player id. Ranks come from list
 * order; the adapter never sorts. onBindViewHolder reads the batter at a position, tints the icon
 * and name by team membership and selection, formats the statistic picked by rankingSort and
 * routes clicks to the listener. At most the first 50 batters are shown.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.interfaces.IPlayerListener;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.views.GenericRankingView;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;

import java.util.List;
import java.util.Locale;

public class RankingBattersAdapter extends RecyclerView.Adapter<RankingBattersAdapter.ViewHolder> {
    /**
     * Joins the rank and the name: position 0 with a batter named Name gives "1. Name".
     */
    public static final String RANKING_SEPARATOR = ". ";


    private Context context;
    private List<BaseballBatter> listBatters;
    /**
     * Batters in this list get their icon tinted with teamColor; membership is tested with
     * contains, so it depends on BaseballBatter's equals.
     */
    private List<BaseballBatter> listPlayerBatters;
    private GenericRankingView.RANKING_SORT rankingSort;
    private IPlayerListener listener;
    private String selectedPlayerId;
    /**
     * Used only for the WAR statistic, which needs this league baseline.
     */
    private final double leagueAverageRunsPerOut;

    private int teamColor;

    public RankingBattersAdapter(Context context, IPlayerListener listener, List<BaseballBatter> listBatters, List<BaseballBatter> listPlayerBatters, GenericRankingView.RANKING_SORT rankingSort, int teamColor, String selectedPlayerId, double leagueAverageRunsPerOut) {
        this.context = context;
        this.listener = listener;
        this.listBatters = listBatters;
        this.listPlayerBatters = listPlayerBatters;
        this.rankingSort = rankingSort;
        this.teamColor = teamColor;
        this.selectedPlayerId = selectedPlayerId;
        this.leagueAverageRunsPerOut = leagueAverageRunsPerOut;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the stored context rather than the parent's; the RecyclerView attaches
        // the row itself, hence false.
        LayoutInflater inflater = LayoutInflater.from(context);
        View groupView = inflater.inflate(R.layout.item_lineup_batter, parent, false);
        ViewHolder groupViewHolder = new ViewHolder(groupView);
        return groupViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final BaseballBatter batter = getItem(position);
        viewHolder.playerName.setText((position + 1) + RANKING_SEPARATOR + batter.getName());

        Drawable playerIcon;

        // Both branches use the same level icon and differ only in tint: teamColor for the
        // player's batters, colorPrimary for the rest.
        if (isInPlayerTeam(batter)) {
            playerIcon = ColorUtils.getColoredDrawable(context, BaseballGameHelper.getLevelIconFromPlayerLevel(true, batter.getPlayerLevel()), teamColor);
        } else {
            playerIcon = ColorUtils.getColoredDrawable(context, BaseballGameHelper.getLevelIconFromPlayerLevel(true, batter.getPlayerLevel()), ContextCompat.getColor(context, R.color.colorPrimary));
        }

        viewHolder.playerIcon.setImageDrawable(playerIcon);

        // Calling equals on the batter's id lets selectedPlayerId be null, which simply matches no
        // row; the else branch resets a color that a recycled row may have kept.
        if (batter.getId().equals(selectedPlayerId)) {
            viewHolder.playerName.setTextColor(teamColor);
        } else {
            viewHolder.playerName.setTextColor(ContextCompat.getColor(context, R.color.primary_material_dark));
        }

        String value;


        // Rate statistics get three decimals and counts are rounded to whole numbers. Locale.US
        // keeps the dot separator, so an average of 0.2866 prints as 0.287 in any locale, and 24.6
        // RBI prints as 25.
        if (rankingSort == GenericRankingView.RANKING_SORT.AVG) {
            value = String.format(Locale.US, "%.3f", batter.getSeasonAverage());
        } else if (rankingSort == GenericRankingView.RANKING_SORT.RBI) {
            value = Long.toString(Math.round(batter.getSeasonRbi()));
        } else if (rankingSort == GenericRankingView.RANKING_SORT.RUNS) {
            value = Long.toString(Math.round(batter.getSeasonRuns()));
        } else if (rankingSort == GenericRankingView.RANKING_SORT.HR) {
            value = Long.toString(Math.round(batter.getSeasonHomeruns()));
        } else if (rankingSort == GenericRankingView.RANKING_SORT.OBP) {
            value = String.format(Locale.US, "%.3f", batter.getSeasonObp());
        } else if (rankingSort == GenericRankingView.RANKING_SORT.SLG) {
            value = String.format(Locale.US, "%.3f", batter.getSeasonSluggingAverage());
        } else if (rankingSort == GenericRankingView.RANKING_SORT.OPS) {
            value = String.format(Locale.US, "%.3f", batter.getSeasonOps());
        } else if (rankingSort == GenericRankingView.RANKING_SORT.RC) {
            value = String.format(Locale.US, "%.1f", batter.getSeasonRunsCreated());
        } else if (rankingSort == GenericRankingView.RANKING_SORT.STL) {
            value = Long.toString(Math.round(batter.getSeasonSteals()));
        } else if (rankingSort == GenericRankingView.RANKING_SORT.WAR) {
            // WAR needs the league runs per out passed to the constructor and, like runs created,
            // shows one decimal.
            value = String.format(Locale.US, "%.1f",  batter.getSeasonWar(leagueAverageRunsPerOut));
        } else {
            // Any other sort value falls back to OPS, so value is always set.
            value = String.format(Locale.US, "%.3f", batter.getSeasonOps());
        }

        viewHolder.playerAverage.setText(value);

        // Each bind installs a new listener that captures this row's batter, so a recycled row
        // never reports the batter it showed before.
        viewHolder.itemView.setOnClickListener(null);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener leaves rows inert instead of failing.
                if (listener != null) {
                    listener.onPlayerClick(batter);
                }
            }
        });
    }

    private boolean isInPlayerTeam(BaseballBatter batter) {
        return listPlayerBatters.contains(batter);
    }


    private BaseballBatter getItem(int pos) {
        return listBatters.get(pos);
    }

    @Override
    public int getItemCount() {
        // The count is at most 50 rows, capped by the size of listBatters, because getItem
        // indexes it directly.
        return Math.min(50, listBatters.size());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.playerName)
        TextView playerName;

        @BindView(R.id.playerAverage)
        TextView playerAverage;

        @BindView(R.id.energyIndicator)
        View energyIndicator;

        @BindView(R.id.moraleIndicator)
        View moraleIndicator;

        @BindView(R.id.playerIcon)
        ImageView playerIcon;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Both indicators are hidden once here, and since onBindViewHolder never shows them
            // they stay hidden across recycling.
            moraleIndicator.setVisibility(View.GONE);
            energyIndicator.setVisibility(View.GONE);
        }
    }
}
