/*
 * Lists baseball batters one row each, for a team lineup, a search result or the free agents, and
 * lets rows be dragged to reorder them. onBindViewHolder builds the name text, shows the OPS, HR
 * and RBI columns only in landscape or on tablets, and marks the first nine rows as the lineup.
 * setBatterCharacs then fills the stat columns and the energy and morale colours. Dragging goes
 * through onItemMove and swap, which reorder the list object given to the adapter and rebind both
 * rows. The flags set through the setters are read on every bind.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;

import github.nisrulz.recyclerviewhelper.RVHAdapter;
import github.nisrulz.recyclerviewhelper.RVHViewHolder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LineupBattersAdapter extends RecyclerView.Adapter<LineupBattersAdapter.ViewHolder>
        implements RVHAdapter {

    /**
     * Added after the name when positions are shown, so a preferred position value P becomes "
     * (P)".
     */
    public static final String POSITION_FORMATTER = " (%s)";

    /**
     * HTML numeric character references; they turn into symbols only because the name text is
     * passed through Html.fromHtml.
     */
    private static final String FIRE_SYMBOL = " &#128293";
    private static final String COLD_SYMBOL = " &#10052";

    private List<BaseballBatter> listBatters;

    /**
     * When true, the first nine rows are not highlighted as the lineup.
     */
    private boolean isForSearch = false;
    /**
     * Free agents show their name with a price and career stats, and get neither the hot/cold
     * marker nor the lineup highlight.
     */
    private boolean isFreeAgents = false;

    private boolean shouldDisplayPositions = false;

    /**
     * Chooses the label added to lineup rows: isPlayingLabel when true, willPlayNextMatchLabel
     * otherwise. Both labels are read once from the constructor's context.
     */
    private final boolean isGameInProgress;
    private final String willPlayNextMatchLabel;
    private final String isPlayingLabel;
    private final int teamColor;

    public LineupBattersAdapter(Context context, List<BaseballBatter> listBatters, boolean isGameInProgress,
                                int teamColor, boolean isFreeAgents) {
        // Stored by reference, so swaps made by dragging also reorder the caller's list.
        this.listBatters = listBatters;
        this.isGameInProgress = isGameInProgress;
        willPlayNextMatchLabel = context.getString(R.string.will_play_the_next_match);
        isPlayingLabel = context.getString(R.string.is_now_playing);
        this.teamColor = teamColor;
        this.isFreeAgents = isFreeAgents;
    }

    @Override
    public LineupBattersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lineup_batter, parent, false);
        return new LineupBattersAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LineupBattersAdapter.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        BaseballBatter currentBatter = getItem(position);

        if (isFreeAgents) {
            holder.playerName.setText(context.getString(R.string.free_agent_name_formatter,
                    currentBatter.getName(), currentBatter.getPlayerPrice()));
        } else {
            String playerName = currentBatter.getName();
            // Hot is checked first, so a batter reported as both hot and cold gets only the fire
            // symbol.
            if (currentBatter.isHot()) {
                playerName = playerName + FIRE_SYMBOL;
            } else if (currentBatter.isCold()) {
                playerName = playerName + COLD_SYMBOL;
            }

            if (shouldDisplayPositions) {
                playerName += String.format(Locale.US, POSITION_FORMATTER, currentBatter.getPreferedPosition());
            }

            holder.playerName.setText(Html.fromHtml(playerName));
        }

        // Landscape or tablet layouts have room for the three extra columns; otherwise they are
        // removed with GONE so they take no space.
        if (isExtendedMode(holder.itemView.getContext())) {
            holder.playerOps.setVisibility(View.VISIBLE);
            holder.playerHr.setVisibility(View.VISIBLE);
            holder.playerRbi.setVisibility(View.VISIBLE);
        } else {
            holder.playerOps.setVisibility(View.GONE);
            holder.playerHr.setVisibility(View.GONE);
            holder.playerRbi.setVisibility(View.GONE);
        }

        // The first nine batters form the playing lineup
        if (position < 9 && !isForSearch && !isFreeAgents) {
            // Rows 0 to 8 get a dark background and a status label. For example, with a game in
            // progress, the row at position 3 shows the name followed by isPlayingLabel. The label
            // is added to the text already set above, which is read back as plain text and parsed
            // by fromHtml again.
            holder.itemView.setBackgroundResource(R.color.opacity_black);
            String playerNameText = holder.playerName.getText().toString();
            if (isGameInProgress) {
                holder.playerName.setText(Html.fromHtml(playerNameText + isPlayingLabel));
            } else {
                holder.playerName.setText(Html.fromHtml(playerNameText + willPlayNextMatchLabel));
            }
        } else {
            // Resource 0 clears the background. This is needed because a recycled row that last
            // showed one of the first nine batters would otherwise keep the dark colour.
            holder.itemView.setBackgroundResource(0);
        }

        // The level icon is tinted with the team colour passed to the constructor.
        holder.playerIcon.setImageDrawable(ColorUtils.getColoredDrawable(context,
                BaseballGameHelper.getLevelIconFromPlayerLevel(true, currentBatter.getPlayerLevel()), teamColor));

        setBatterCharacs(holder, context, currentBatter);
    }

    private void setBatterCharacs(ViewHolder holder, Context context, BaseballBatter currentBatter) {
        int ab, h, r, rbi, hr;
        double avg, ops;

        // Free agents show career totals and everyone else this season's totals; the counts are
        // cast to int before formatting.
        if (isFreeAgents) {
            ab = (int) currentBatter.getAtBat();
            h = (int) currentBatter.getHits();
            r = (int) currentBatter.getRuns();
            rbi = (int) currentBatter.getRbi();
            hr = (int) currentBatter.getHomeruns();
            avg = currentBatter.getAverage();
            ops = currentBatter.getCareerOps();
        } else {
            ab = (int) currentBatter.getSeasonAtBat();
            h = (int) currentBatter.getSeasonHits();
            r = (int) currentBatter.getSeasonRuns();
            rbi = (int) currentBatter.getSeasonRbi();
            hr = (int) currentBatter.getSeasonHomeruns();
            avg = currentBatter.getSeasonAverage();
            ops = currentBatter.getSeasonOps();
        }

        holder.playerAtBat.setText(String.format(Locale.US, "%d", ab));
        holder.playerHits.setText(String.format(Locale.US, "%d", h));
        holder.playerRuns.setText(String.format(Locale.US, "%d", r));
        holder.playerRbi.setText(String.format(Locale.US, "%d", rbi));
        holder.playerHr.setText(String.format(Locale.US, "%d", hr));
        // Locale.US keeps a dot as the decimal separator, and %.3f gives three places, so an
        // average of 0.3 shows as 0.300 whatever the device locale.
        holder.playerAverage.setText(String.format(Locale.US, "%.3f", avg));
        holder.playerOps.setText(String.format(Locale.US, "%.3f", ops));

        holder.energyIndicator.setBackgroundColor(
                ContextCompat.getColor(context, BaseballGameHelper.getEnergyLevelColor(currentBatter.getEnergy())));
        // Morale is coloured on the same scale as energy, through getEnergyLevelColor.
        holder.moraleIndicator.setBackgroundColor(
                ContextCompat.getColor(context, BaseballGameHelper.getEnergyLevelColor(currentBatter.getMorale())));
    }

    @Override
    public int getItemCount() {
        return listBatters.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        swap(fromPosition, toPosition);

        return false;
    }

    @Override
    public void onItemDismiss(int position, int direction) {
    }

    public BaseballBatter getItem(int position) {
        return listBatters.get(position);
    }

    private void swap(int firstPosition, int secondPosition) {
        Collections.swap(listBatters, firstPosition, secondPosition);

        // notifyItemMoved animates the move, and the two notifyItemChanged calls rebind both rows.
        // The rebind is needed because lineup styling depends on position: swapping positions 8
        // and 9 must move the dark background and label to the batter now at 8.
        notifyItemMoved(firstPosition, secondPosition);
        notifyItemChanged(firstPosition);
        notifyItemChanged(secondPosition);
    }

    public static boolean isExtendedMode(Context context) {
        return UIHelper.isLandscape(context) || UIHelper.isTablet(context);
    }

    public void setListBatters(List<BaseballBatter> listBatters) {
        // Replaces the list reference only and calls no notify method, so rows show the new list
        // once they are next bound.
        this.listBatters = listBatters;
    }

    public void setForSearch(boolean forSearch) {
        // Read in onBindViewHolder, so it only affects rows bound after the call.
        this.isForSearch = forSearch;
    }

    public void setShouldDisplayPositions(boolean shouldDisplayPositions) {
        this.shouldDisplayPositions = shouldDisplayPositions;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
            implements RVHViewHolder {

        /**
         * Filled in by LineupBattersAdapter$ViewHolder_ViewBinding when the constructor calls
         * ButterKnife.bind.
         */
        @BindView(R.id.playerIcon) ImageView playerIcon;
        @BindView(R.id.playerName) TextView playerName;
        @BindView(R.id.playerAtBat) TextView playerAtBat;
        @BindView(R.id.playerHits) TextView playerHits;
        @BindView(R.id.playerRuns) TextView playerRuns;
        @BindView(R.id.playerRbi) TextView playerRbi;
        @BindView(R.id.playerHr) TextView playerHr;
        @BindView(R.id.playerAverage) TextView playerAverage;
        @BindView(R.id.playerOps) TextView playerOps;
        @BindView(R.id.energyIndicator) View energyIndicator;
        @BindView(R.id.moraleIndicator) View moraleIndicator;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onItemSelected(int actionState) {
            // Fades the row while it is picked up for dragging; onItemClear brings it back to full
            // opacity.
            itemView.animate().alpha(0.4f);
        }

        @Override
        public void onItemClear() {
            itemView.animate().alpha(1f);
        }
    }
}
