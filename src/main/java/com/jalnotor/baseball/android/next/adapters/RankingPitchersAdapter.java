/*
 * Lists the season leaders among pitchers in a RecyclerView with rank, name, a level icon and one
 * chosen statistic. The caller passes the ordered pitchers, the player's own pitchers, the
 * statistic, a team color and the selected player id. Ranks come from list order, and at most the
 * first 50 pitchers are shown. onBindViewHolder fills each row from the pitcher at that position,
 * tinting by team and selection, and routes row clicks to the listener.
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
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

import java.util.List;
import java.util.Locale;

public class RankingPitchersAdapter extends RecyclerView.Adapter<RankingPitchersAdapter.ViewHolder> {
    public static final String RANKING_SEPARATOR = ". ";

    private Context context;
    private List<BaseballPitcher> listPitchers;
    /**
     * Membership here decides the icon tint and is tested with contains, so it depends on
     * BaseballPitcher's equals.
     */
    private List<BaseballPitcher> listPlayerPitchers;
    private GenericRankingView.RANKING_SORT rankingSort;
    private IPlayerListener listener;
    private String selectedPlayerId;

    private int teamColor;

    public RankingPitchersAdapter(Context context, IPlayerListener listener, List<BaseballPitcher> listPitchers, List<BaseballPitcher> listPlayerPitchers, GenericRankingView.RANKING_SORT rankingSort, int teamColor, String selectedPlayerId) {
        this.context = context;
        this.listener = listener;
        this.listPitchers = listPitchers;
        this.listPlayerPitchers = listPlayerPitchers;
        this.rankingSort = rankingSort;
        this.teamColor = teamColor;
        this.selectedPlayerId = selectedPlayerId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View groupView = inflater.inflate(R.layout.item_lineup_pitcher, parent, false);
        ViewHolder groupViewHolder = new ViewHolder(groupView);
        return groupViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final BaseballPitcher pitcher = getItem(position);
        // Position 0 gives the prefix "1. " before the name.
        viewHolder.playerName.setText((position + 1) + RANKING_SEPARATOR + pitcher.getName());


        Drawable playerIcon;

        // Both branches fetch the same level icon, passing false where the batter adapter passes
        // true, and differ only in tint.
        if (isInPlayerTeam(pitcher)) {
            playerIcon = ColorUtils.getColoredDrawable(context, BaseballGameHelper.getLevelIconFromPlayerLevel(false, pitcher.getPlayerLevel()), teamColor);
        } else {
            playerIcon = ColorUtils.getColoredDrawable(context, BaseballGameHelper.getLevelIconFromPlayerLevel(false, pitcher.getPlayerLevel()), ContextCompat.getColor(context, R.color.colorPrimary));
        }

        viewHolder.playerIcon.setImageDrawable(playerIcon);

        // equals is called on the pitcher's id, so a null selectedPlayerId matches nothing; the
        // else branch resets a color left on a recycled row.
        if (pitcher.getId().equals(selectedPlayerId)) {
            viewHolder.playerName.setTextColor(teamColor);
        } else {
            viewHolder.playerName.setTextColor(ContextCompat.getColor(context, R.color.primary_material_dark));
        }

        // Stays null for any sort not handled below, and setText with null leaves the statistic
        // cell empty.
        String value = null;

        // ERA and bullpen ERA both show the season ERA with three decimals in Locale.US, so 3.4567
        // becomes 3.457. WHIP is formatted the same way, while strikeouts and wins are rounded to
        // whole numbers.
        if (rankingSort == GenericRankingView.RANKING_SORT.ERA || rankingSort == GenericRankingView.RANKING_SORT.BULLPEN_ERA) {
            value = String.format(Locale.US, "%.3f", pitcher.getSeasonEra());
        } else if (rankingSort == GenericRankingView.RANKING_SORT.SO) {
            value = Long.toString(Math.round(pitcher.getSeasonStrikeouts()));
        } else if (rankingSort == GenericRankingView.RANKING_SORT.WHIP) {
            value = String.format(Locale.US, "%.3f", pitcher.getSeasonWhip());
        } else if (rankingSort == GenericRankingView.RANKING_SORT.WINS) {
            value = Long.toString(Math.round(pitcher.getSeasonWins()));
        } else if (rankingSort == GenericRankingView.RANKING_SORT.SAVES) {
            // Saves and quality starts use %d, so these getters must return an integral type or
            // format throws.
            value = String.format(Locale.US, "%d", pitcher.getSeasonSaves());
        } else if (rankingSort == GenericRankingView.RANKING_SORT.QUALITY_STARTS) {
            value = String.format(Locale.US, "%d", pitcher.getSeasonQualityStartsCount());
        }

        viewHolder.playerCharac.setText(value);

        // A fresh listener on each bind captures this row's pitcher, so recycled rows report the
        // pitcher they now show; a null listener makes clicks do nothing.
        viewHolder.itemView.setOnClickListener(null);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPlayerClick(pitcher);
                }
            }
        });
    }

    private boolean isInPlayerTeam(BaseballPitcher pitcher) {
        return listPlayerPitchers.contains(pitcher);
    }

    private BaseballPitcher getItem(int pos) {
        return listPitchers.get(pos);
    }

    @Override
    public int getItemCount() {
        // The count is at most 50 rows, capped by the size of listPitchers, because getItem
        // indexes it directly.
        return Math.min(50, listPitchers.size());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.playerName)
        TextView playerName;

        @BindView(R.id.playerStrikeouts)
        TextView playerCharac;

        @BindView(R.id.energyIndicator)
        View energyIndicator;

        @BindView(R.id.moraleIndicator)
        View moraleIndicator;

        @BindView(R.id.playerIcon)
        ImageView playerIcon;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The indicators are hidden once per holder; onBindViewHolder never shows them, so
            // they stay hidden after recycling.
            moraleIndicator.setVisibility(View.GONE);
            energyIndicator.setVisibility(View.GONE);
        }
    }
}
