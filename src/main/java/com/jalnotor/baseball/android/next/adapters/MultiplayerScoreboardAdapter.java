/*
 * Shows multiplayer game scores in a RecyclerView, one row per game, with the home team in the
 * first slot and the visitor in the second. The list handed in is sorted in place at construction
 * and on every replacement, so games involving the player's team come first. Taps on a row hand
 * that row's game to the listener. Holders get their view fields filled by ButterKnife when they
 * are created.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.interfaces.IMpScoreboardListener;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.cyengine.models.realm.RealmRuthGameScore;
import com.jalnotor.cyengine.models.realm.RealmRuthTeam;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MultiplayerScoreboardAdapter extends RecyclerView.Adapter<MultiplayerScoreboardAdapter.ViewHolder> {

    /**
     * This is the same list object the caller passed, reordered in place by sortGameScores; the
     * adapter keeps the reference rather than a copy.
     */
    private List<RealmRuthGameScore> listGamescores;
    /**
     * Compared against each team's getPlayerId to decide which games move to the top.
     */
    private final String playerTeamId;
    private IMpScoreboardListener listener;

    public MultiplayerScoreboardAdapter(IMpScoreboardListener listener, List<RealmRuthGameScore> listGameScores, String playerTeamId) {
        this.listener = listener;
        this.listGamescores = listGameScores;
        this.playerTeamId = playerTeamId;
        sortGameScores();
    }

    @Override
    public MultiplayerScoreboardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scoreboard, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at click time rather than captured at creation, because
                    // holders are recycled. NO_POSITION, as when the item is being removed, is
                    // ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    RealmRuthGameScore gameScore = getItem(position);
                    listener.onGameScoreClick(gameScore);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        RealmRuthGameScore gameScore = getItem(position);

        // The home team always fills the first slot and the visitor the second, through the same
        // helper.
        bindTeamUi(context, gameScore.getHomeTeam(), gameScore.getHomeTeamScore(), holder.firstTeamName, holder.firstTeamScore, holder.firstTeamLogo);
        bindTeamUi(context, gameScore.getVisitorTeam(), gameScore.getVisitorTeamScore(), holder.secondTeamName, holder.secondTeamScore, holder.secondTeamLogo);

        // A 0 to 0 game hides both score views, while 3 to 0 shows both, zero included. Both
        // branches set visibility so a recycled holder never keeps the previous game's state.
        if (gameScore.getHomeTeamScore() == 0 && gameScore.getVisitorTeamScore() == 0) {
            holder.firstTeamScore.setVisibility(View.GONE);
            holder.secondTeamScore.setVisibility(View.GONE);
        } else {
            holder.firstTeamScore.setVisibility(View.VISIBLE);
            holder.secondTeamScore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for both slots despite the first-team parameter names. team.getLogo() must be a valid
     * index into the container's logo array, and the drawable is tinted with the team colour.
     */
    private void bindTeamUi(Context context, RealmRuthTeam team, int teamScore, TextView firstTeamName, TextView firstTeamScore, ImageView firstTeamLogo) {
        firstTeamName.setText(team.getName());
        // Locale.US keeps the digits Western whatever the device locale is.
        firstTeamScore.setText(String.format(Locale.US, "%d", teamScore));
        firstTeamLogo.setImageDrawable(ColorUtils.getColoredDrawable(context, DataContainer.INSTANCE.getListTeamLogos()[team.getLogo()], team.getColorAsInt()));
    }

    @Override
    public int getItemCount() {
        return listGamescores.size();
    }

    public RealmRuthGameScore getItem(int position) {
        return listGamescores.get(position);
    }

    /**
     * The list is replaced and resorted, but no observer is notified here, so the caller has to
     * tell the RecyclerView the data changed.
     */
    public void setListGamescores(List<RealmRuthGameScore> listGamescores) {
        this.listGamescores = listGamescores;
        sortGameScores();
    }

    private void sortGameScores() {
        // Collections.sort is stable, so games within each group keep their incoming order.
        Collections.sort(listGamescores, new Comparator<RealmRuthGameScore>() {
            @Override
            public int compare(RealmRuthGameScore one, RealmRuthGameScore two) {
                // Yields 1 when either team belongs to the player and 0 otherwise; a null
                // playerTeamId matches no game.
                Integer oneInt = one.getHomeTeam().getPlayerId().equals(playerTeamId) || one.getVisitorTeam().getPlayerId().equals(playerTeamId) ? 1 : 0;
                Integer twoInt = two.getHomeTeam().getPlayerId().equals(playerTeamId) || two.getVisitorTeam().getPlayerId().equals(playerTeamId) ? 1 : 0;
                // Negating puts the 1s first. If one involves the player and two does not, compare
                // gives 1, negated to -1, so one sorts ahead.
                return -Integer.compare(oneInt, twoInt);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.firstTeamName)               TextView firstTeamName;
        @BindView(R.id.firstTeamScore)              TextView firstTeamScore;
        @BindView(R.id.secondTeamName)              TextView secondTeamName;
        @BindView(R.id.secondTeamScore)             TextView secondTeamScore;
        @BindView(R.id.secondTeamLogo)              ImageView secondTeamLogo;
        @BindView(R.id.firstTeamLogo)               ImageView firstTeamLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
