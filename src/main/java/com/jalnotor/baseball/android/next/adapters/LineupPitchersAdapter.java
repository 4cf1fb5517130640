/*
 * Feeds a RecyclerView of pitchers, one row per BaseballPitcher in the given list, and supports
 * drag reordering through the RVHAdapter callbacks. onBindViewHolder builds the name text,
 * highlights the first starter row with a status label, tints the level icon with the team color,
 * then calls setPitcherCharacs for the stat columns and the energy and morale colors. Dragging
 * calls onItemMove, which swaps the two pitchers in the shared list in place and then tells the
 * swap listener.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.jalnotor.baseball.android.next.interfaces.ILineupPitcherSwap;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

import github.nisrulz.recyclerviewhelper.RVHAdapter;
import github.nisrulz.recyclerviewhelper.RVHViewHolder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LineupPitchersAdapter extends RecyclerView.Adapter<LineupPitchersAdapter.ViewHolder>
        implements RVHAdapter {

    /*-----------------------
      CONSTANTS
    ------------------------*/

    private static final String FIRE_SYMBOL = " &#128293";

    /**
     * Both symbols are HTML character references and only appear as glyphs because the name is
     * passed through Html.fromHtml.
     */
    private static final String COLD_SYMBOL = " &#10052";

    /*-----------------------
      INNER CLASS
    ------------------------*/

    public static class ViewHolder extends RecyclerView.ViewHolder implements RVHViewHolder {
        @BindView(R.id.playerName)
        TextView playerName;
        @BindView(R.id.playerEra)
        TextView playerEra;
        @BindView(R.id.playerStrikeouts)
        TextView playerStrikeouts;
        @BindView(R.id.playerWhip)
        TextView playerWhip;
        @BindView(R.id.playerIcon)
        ImageView playerIcon;
        @BindView(R.id.energyIndicator)
        View energyIndicator;
        @BindView(R.id.moraleIndicator)
        View moraleIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected(int actionState) {
            // Fades the row to 40% opacity while it is dragged; onItemClear restores full opacity.
            itemView.animate().alpha(0.4f);
        }

        @Override
        public void onItemClear() {
            itemView.animate().alpha(1.0f);
        }
    }

    /*-----------------------
      ATTR
    ------------------------*/

    private boolean isForSearch = false;

    /**
     * When true, rows get hot or cold markers, the first row is highlighted, and drag events pass
     * this flag to the listener.
     */
    private final boolean isForStarters;

    private final int teamColor;

    private final boolean isGameInProgress;

    /**
     * Held by reference, so swaps reorder the caller's own list.
     */
    private List<BaseballPitcher> listPitchers;

    private ILineupPitcherSwap swapListener;

    /**
     * Free-agent mode puts the price in the name, uses non-season stats, and turns off the
     * first-row highlight.
     */
    private final boolean isFreeAgents;

    private final String willPlayNextMatchLabel;

    private final String isPlayingLabel;

    /*-----------------------
      CONSTRUCTORS
    ------------------------*/

    public LineupPitchersAdapter(Context context, List<BaseballPitcher> pitchers, boolean isGameInProgress, int teamColor, boolean isForStarters, boolean isFreeAgents) {
        listPitchers = pitchers;
        this.isGameInProgress = isGameInProgress;
        this.teamColor = teamColor;
        this.isForStarters = isForStarters;
        this.isFreeAgents = isFreeAgents;

        // Labels are read from resources once and reused on every bind.
        willPlayNextMatchLabel = context.getString(R.string.start_next_game);
        isPlayingLabel = context.getString(R.string.has_started_game);
    }

    /*-----------------------
      METHODS :: Lifecycle
    ------------------------*/

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lineup_pitcher, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final BaseballPitcher pitcher = getItem(position);

        if (isFreeAgents) {
            holder.playerName.setText(context.getString(R.string.free_agent_name_formatter, pitcher.getName(), pitcher.getPlayerPrice()));
        } else {

            String playerName = pitcher.getName();
            // For starters, a last-game score of 70 or more appends the fire symbol, a score above
            // 0 and below 50 appends the cold one, and any other score adds nothing; e.g. 72 gives
            // fire, 45 gives cold, 60 stays plain.
            if (isForStarters && pitcher.getLastGameGameScore() >= 70) {
                playerName += FIRE_SYMBOL;
            } else if (isForStarters && pitcher.getLastGameGameScore() < 50 && pitcher.getLastGameGameScore() > 0) {
                playerName += COLD_SYMBOL;
            }
            holder.playerName.setText(Html.fromHtml(playerName));
        }

        // Only the top starter in the normal lineup is marked; search and free-agent lists skip
        // this.
        if (position == 0 && isForStarters && !isForSearch && !isFreeAgents) {
            holder.itemView.setBackgroundResource(R.color.opacity_black);

            // Reads back the name just set, including any rendered marker, and re-parses it with
            // the label appended.
            final String playerDisplayName = holder.playerName.getText().toString();
            if (isGameInProgress) {
                holder.playerName.setText(Html.fromHtml(playerDisplayName + isPlayingLabel));
            } else {
                holder.playerName.setText(Html.fromHtml(playerDisplayName + willPlayNextMatchLabel));
            }
        } else {
            // Rows are recycled, so the highlight has to be cleared here or a reused position-0
            // row would keep it.
            holder.itemView.setBackgroundResource(0);
        }

        final Drawable coloredDrawable = ColorUtils.getColoredDrawable(context, BaseballGameHelper.getLevelIconFromPlayerLevel(false, pitcher.getPlayerLevel()), teamColor);
        holder.playerIcon.setImageDrawable(coloredDrawable);

        setPitcherCharacs(holder, context, pitcher);
    }

    /**
     * Uses the non-season getters for free agents and the season getters otherwise, then colors
     * the energy and morale bars.
     */
    private void setPitcherCharacs(LineupPitchersAdapter.ViewHolder holder, Context context, BaseballPitcher pitcher) {
        final int strikeouts;
        final double era;
        final double whip;

        if (isFreeAgents) {
            // The cast drops any fractional part before the value is formatted with %d.
            strikeouts = (int) pitcher.getStrikeouts();
            era = pitcher.getEra();
            whip = pitcher.getWhip();
        } else {
            strikeouts = (int) pitcher.getSeasonStrikeouts();
            era = pitcher.getSeasonEra();
            whip = pitcher.getSeasonWhip();
        }

        // Locale.US keeps a dot as the decimal separator; e.g. 3.4567 shows as 3.457.
        holder.playerEra.setText(String.format(Locale.US, "%.3f", era));
        holder.playerWhip.setText(String.format(Locale.US, "%.3f", whip));
        holder.playerStrikeouts.setText(String.format(Locale.US, "%d", strikeouts));

        holder.energyIndicator.setBackgroundColor(ContextCompat.getColor(context, BaseballGameHelper.getEnergyLevelColor(pitcher.getEnergy())));
        // Morale goes through the same energy color scale as energy.
        holder.moraleIndicator.setBackgroundColor(ContextCompat.getColor(context, BaseballGameHelper.getEnergyLevelColor(pitcher.getMorale())));

        // WHIP is visible only in landscape or on tablets; GONE removes it from the layout.
        if (isExtendedMode(context)) {
            holder.playerWhip.setVisibility(View.VISIBLE);
        } else {
            holder.playerWhip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listPitchers.size();
    }

    /*-----------------------
      METHODS :: Swip/drag RecyclerView
    ------------------------*/

    @Override
    public void onItemDismiss(int position, int direction) {
        // Not used in this case.
    }

    /**
     * Returns true so the drag helper treats the move as done; the listener is called after the
     * list has already been swapped.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        swap(fromPosition, toPosition);
        if (swapListener != null) {
            swapListener.onPitcherSwap(isForStarters, fromPosition, toPosition);
        }
        return true;
    }

    /*-----------------------
      METHODS
    ------------------------*/

    public BaseballPitcher getItem(int index) {
        return listPitchers.get(index);
    }

    public void setSwapListener(ILineupPitcherSwap swapListener) {
        this.swapListener = swapListener;
    }

    /**
     * notifyItemMoved animates the move, and the two notifyItemChanged calls rebind both rows so
     * the position-0 highlight and label follow whoever is now first.
     */
    private void swap(int fromPosition, int toPosition) {
        Collections.swap(listPitchers, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
    }

    /*-----------------------
      METHODS :: Helper
    ------------------------*/

    public static boolean isExtendedMode(Context context) {
        // Public and static so it can be checked without an adapter instance.
        return UIHelper.isLandscape(context) || UIHelper.isTablet(context);
    }

    /*-----------------------
      GETTER & SETTER
    ------------------------*/

    public void setListPitchers(List<BaseballPitcher> listPitchers) {
        // Only replaces the reference; rows refresh once the caller notifies the adapter.
        this.listPitchers = listPitchers;
    }

    public List<BaseballPitcher> getListPitchers() {
        return listPitchers;
    }

    /**
     * Set before binding; true suppresses the first-row highlight and label.
     */
    public void setForSearch(boolean forSearch) {
        isForSearch = forSearch;
    }
}
