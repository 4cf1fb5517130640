/*
 * Shows the players available in a draft as a single RecyclerView list. All batters come first,
 * sorted by preferred position, then all pitchers, sorted by BaseballPitcher.BULLPEN_COMPARATOR.
 * getItem maps a position onto the two lists. onBindViewHolder writes the name plus a
 * hand-and-position line as HTML, along with a tinted level icon. Row clicks go to the
 * IDraftListener, and removePlayerAfterDraft takes a drafted player out and animates its row away.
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
import com.jalnotor.baseball.android.next.game.SportsGenerator;
import com.jalnotor.baseball.android.next.interfaces.IDraftListener;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.ViewHolder>{


    /**
     * These are HTML pieces: the built text goes through Html.fromHtml, so the break and the
     * italics render instead of showing as tags.
     */
    private static final String LINEBREAK = "<br/>";
    private static final String POSITION_FORMATTER = "<i>%s - %s</i>";
    private final List<String> listPositionAcronyms;
    private final String[] listPositions;
    private final List<BaseballBatter> listBatters;
    private final List<BaseballPitcher> listPitchers;
    private final IDraftListener listener;
    /**
     * Resolved once here and used to tint every row icon.
     */
    private final int teamColor;

    public DraftAdapter(final Context context, final IDraftListener listener, final List<BaseballBatter> batters, final List<BaseballPitcher> pitchers) {
        this.listener = listener;
        this.listBatters = batters;
        this.listPitchers = pitchers;
        // Collections.sort works in place on the caller's lists. The adapter keeps those same
        // lists, and getListBatters and getListPitchers return them.
        Collections.sort(this.listBatters, new PositionComparator());
        Collections.sort(this.listPitchers, BaseballPitcher.BULLPEN_COMPARATOR);
        this.teamColor = ContextCompat.getColor(context, R.color.colorPrimary);
        this.listPositionAcronyms = Arrays.asList(context.getResources().getStringArray(R.array.batter_positions_acronyms));
        this.listPositions = context.getResources().getStringArray(R.array.batter_positions);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lineup_batter, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        // With no listener, the rows get no click handler at all.
        if(listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final int adapterPosition = holder.getAdapterPosition();
                    // NO_POSITION is returned when the row was removed or the adapter changed
                    // before the next layout; indexing with it would fail, so the click is
                    // dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final BaseballPlayer item = getItem(adapterPosition);
                    listener.onPlayerClick(item);
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Context context = holder.itemView.getContext();

        final BaseballPlayer player = getItem(position);

        // The text is the name, a line break, then "hand - position" in italics from
        // POSITION_FORMATTER.
        final StringBuilder stringBuilder = new StringBuilder(player.getName()).append(LINEBREAK);
        final String strPrefered = context.getString(R.string.draft_no_position);
        // hand 1 is the left hand
        String stringPositionFormated = String.format(Locale.US, POSITION_FORMATTER, context.getString(player.getHand() == 1 ? R.string.left_hand : R.string.right_hand), SportsGenerator.getPlayerPositionLabel(context, player, listPositionAcronyms));
                stringBuilder.append(stringPositionFormated);
        holder.playerName.setText(Html.fromHtml(stringBuilder.toString()));

        // The icon resource depends on whether the player is a batter and on its level, and it is
        // tinted with teamColor.
        holder.playerIcon.setImageDrawable(ColorUtils.getColoredDrawable(context, BaseballGameHelper.getLevelIconFromPlayerLevel(player instanceof BaseballBatter, player.getPlayerLevel()), teamColor));
    }

    public BaseballPlayer getItem(final int adapterPosition) {
        // Batters take positions 0 to listBatters.size() - 1 and pitchers follow. Example: with 3
        // batters and 2 pitchers, position 4 gives listPitchers.get(4 - 3), the second pitcher.
        return adapterPosition >= listBatters.size() ? listPitchers.get( adapterPosition - listBatters.size() ) : listBatters.get(adapterPosition);
    }

    public void removePlayerAfterDraft(final BaseballPlayer baseballPlayer) {
        // The index is read before removal, because it is lost once the player leaves the list. A
        // pitcher's index adds listBatters.size() to match getItem's layout.
        final int index;
        if(baseballPlayer instanceof  BaseballBatter) {
            index = listBatters.indexOf(baseballPlayer);
            listBatters.remove(baseballPlayer);
        } else {
            index = listPitchers.indexOf(baseballPlayer) + listBatters.size();
            listPitchers.remove(baseballPlayer);
        }
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return listBatters.size() + listPitchers.size();
    }

    public List<BaseballPitcher> getListPitchers() {
        return listPitchers;
    }

    public List<BaseballBatter> getListBatters() {
        return listBatters;
    }

    // ------------------------------------
    // POPO
    // ------------------------------------

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playerName)
        TextView playerName;
        @BindView(R.id.playerHits)
        View playerHits;
        @BindView(R.id.playerIcon)
        ImageView playerIcon;
        @BindView(R.id.playerAtBat)
        View playerAtBat;
        @BindView(R.id.moraleIndicator)
        View moraleIndicator;
        @BindView(R.id.energyIndicator)
        View energyIndicator;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The row layout is shared. Draft rows hide the indicators and the at-bat and hits columns.
            moraleIndicator.setVisibility(View.GONE);
            energyIndicator.setVisibility(View.GONE);

            playerHits.setVisibility(View.GONE);
            playerAtBat.setVisibility(View.GONE);
        }
    }

    /**
     * Orders batters only; pitchers are sorted by their own comparator.
     */
    static class PositionComparator implements Comparator<BaseballBatter> {

        @Override
        public int compare(final BaseballBatter o1, final BaseballBatter o2) {
            // Sorts ascending by preferred position, using that value's own compareTo.
            return o1.getPreferedPosition().compareTo(o2.getPreferedPosition());
        }
    }
}
