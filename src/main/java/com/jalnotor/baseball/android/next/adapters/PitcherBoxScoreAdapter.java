/*
 * Builds a pitching box score for one team from the other team's hit results. The constructor
 * walks those results once, collecting this team's pitchers and, per player id, the hit result
 * codes and an inning count; it then sorts the pitchers by name. Rows reuse the batter row layout.
 * onBindViewHolder tallies each pitcher's codes from the maps into counts shown in that layout's
 * columns. Taps pass the team and the tapped pitcher to the BoxScoreView.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.views.BoxScoreView;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.GameHit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PitcherBoxScoreAdapter extends RecyclerView.Adapter<PitcherBoxScoreAdapter.ViewHolder> {

    private final BoxScoreView boxScoreView;
    private final BaseballTeam team;
    /**
     * Pitchers in row order, each listed at most once, and sorted by name once the constructor has
     * filled the list.
     */
    private List<BaseballPitcher> listPitchers = new ArrayList<>();
    /**
     * Maps a player id to the result codes from every inning credited to that id, appended in the
     * order the inning keys are iterated.
     */
    private ArrayMap<String, List<Integer>> mapPlayerIdAndHits = new ArrayMap<>();
    /**
     * Maps a player id to the number of innings credited to that id.
     */
    private ArrayMap<String, Integer> mapPlayerIdAndInnings = new ArrayMap<>();

    public PitcherBoxScoreAdapter(BoxScoreView view, GameScore gameScore, BaseballTeam team) {
        boxScoreView = view;
        this.team = team;

        // Fetches the results the opposing team produced against this team, keyed by inning.
        Map<Integer, ArrayList<GameHit>> hitsByInning = gameScore.getOtherTeamHitResults(team.getId());

        for (Integer key : hitsByInning.keySet()) {
            List<GameHit> playerHits = hitsByInning.get(key);
            // Each inning is credited to the hitterId of its first hit, so every inning's list
            // must hold at least one hit.
            String playerId = playerHits.get(0).hitterId;
            BaseballPitcher player = team.getPitcherById(playerId);
            // When getPitcherById gives null, the id still gets map entries below but no row.
            if (player != null && !listPitchers.contains(player)) {
                listPitchers.add(player);
            }

            if (mapPlayerIdAndHits.get(playerId) == null) {
                mapPlayerIdAndHits.put(playerId, new ArrayList<Integer>());
            }
            // For example, an id that comes first in three innings ends with a count of 3.
            if (mapPlayerIdAndInnings.get(playerId) == null) {
                mapPlayerIdAndInnings.put(playerId, 1);
            } else {
                mapPlayerIdAndInnings.put(playerId, mapPlayerIdAndInnings.get(playerId) + 1);
            }

            // All results of the inning go under that one id, whichever hitter each result belongs
            // to.
            for (GameHit hit : playerHits) {
                mapPlayerIdAndHits.get(playerId).add(hit.result);
            }
        }

        // Sorting happens after collection, so row order follows SportsPlayer.NAME_COMPARATOR, not
        // inning order.
        Collections.sort(listPitchers, SportsPlayer.NAME_COMPARATOR);
    }

    @Override
    public PitcherBoxScoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lineup_batter, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boxScoreView.onPlayerClick(team, getItem(holder.getAdapterPosition()));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(PitcherBoxScoreAdapter.ViewHolder holder, int position) {
        BaseballPitcher player = getItem(position);

        // Every listed pitcher has an entry here, because the constructor records an inning count
        // for each id it adds to the list.
        int innings = mapPlayerIdAndInnings.get(player.getId());

        int playerHr = 0;
        int playerRuns = 0;
        int walks = 0;
        int strikeouts = 0;
        int hits = 0;

        // Singles, doubles, triples and homers each count as a hit, so a homer counts in both hits
        // and playerHr. For example, the results SINGLE, HOMERUN, STRIKEOUT give 2 hits, 1 HR and
        // 1 strikeout.
        for (Integer result : mapPlayerIdAndHits.get(player.getId())) {
            if (result == GameHit.SINGLE || result == GameHit.DOUBLE || result == GameHit.TRIPLE || result == GameHit.HOMERUN) {
                hits++;
            }
            if (result == GameHit.HOMERUN) {
                playerHr++;
            }
            if (result == GameHit.STRIKEOUT) {
                strikeouts++;
            }
            if (result == GameHit.RUN) {
                playerRuns++;
            }
            if (result == GameHit.WALK) {
                walks++;
            }
        }

        holder.playerName.setText(player.getName());
        // The batter columns are reused: at-bat shows innings, average shows strikeouts, and RBI
        // shows walks.
        holder.playerAtBat.setText(String.format(Locale.US, "%d", innings));
        holder.playerHits.setText(String.format(Locale.US, "%d", hits));
        holder.playerHr.setText(String.format(Locale.US, "%d", playerHr));
        holder.playerAverage.setText(String.format(Locale.US, "%d", strikeouts));
        holder.playerRuns.setText(String.format(Locale.US, "%d", playerRuns));
        holder.playerRbi.setText(String.format(Locale.US, "%d", walks));
    }

    @Override
    public int getItemCount() {
        return listPitchers.size();
    }

    public BaseballPitcher getItem(int position) {
        return listPitchers.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playerOps)                   TextView playerOps;
        @BindView(R.id.playerHits)                  TextView playerHits;
        @BindView(R.id.energyIndicator)             View energyIndicator;
        @BindView(R.id.playerHr)                    TextView playerHr;
        @BindView(R.id.playerRbi)                   TextView playerRbi;
        @BindView(R.id.moraleIndicator)             View moraleIndicator;
        @BindView(R.id.playerName)                  TextView playerName;
        @BindView(R.id.playerAtBat)                 TextView playerAtBat;
        @BindView(R.id.playerIcon)                  ImageView playerIcon;
        @BindView(R.id.playerAverage)               TextView playerAverage;
        @BindView(R.id.playerRuns)                  TextView playerRuns;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hides the batter icon and the container holding the energy indicator, then forces
            // the HR and RBI columns visible for the pitcher stats.
            playerIcon.setVisibility(View.GONE);
            ((ViewGroup) energyIndicator.getParent()).setVisibility(View.GONE);
            playerHr.setVisibility(View.VISIBLE);
            playerRbi.setVisibility(View.VISIBLE);

            // A zero width with weight 2 gives the name a double share of the row's leftover
            // width; this relies on the row parent being a LinearLayout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 2f;
            playerName.setLayoutParams(layoutParams);
        }
    }
}
