/*
 * Builds one box-score row per batter of a team from a GameScore's per-inning hit results and
 * shows each batter's totals in a RecyclerView. The constructor walks every inning and collects
 * each batter found in a counted entry. It files that entry under the batter's id in
 * mapPlayerIdAndHits, and for each run it credits an extra RBI entry to an earlier hitter through
 * addRbi. The batters are then sorted, and onBindViewHolder recounts a row's totals from the map
 * on every bind. Row clicks pass the team and the batter to the BoxScoreView.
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
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.GameHit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BatterBoxScoreAdapter extends RecyclerView.Adapter<BatterBoxScoreAdapter.ViewHolder> {

    private final BaseballTeam      team;
    private final BoxScoreView      boxScoreView;
    /**
     * Adapter positions index into this list, which is sorted once at the end of the constructor.
     */
    private List<BaseballBatter> listBatters;
    /**
     * Maps a batter id to that batter's entries, including the RBI entries made by addRbi; every
     * batter in listBatters has a list here.
     */
    private ArrayMap<String, List<GameHit>> mapPlayerIdAndHits = new ArrayMap<>();

    public BatterBoxScoreAdapter(final BoxScoreView boxScoreView, final GameScore score, final BaseballTeam team) {
        this.boxScoreView = boxScoreView;
        this.team = team;

        final List<BaseballBatter> batters = new ArrayList<>();
        final Map<Integer, ArrayList<GameHit>> teamHitResults = score.getTeamHitResults(team.getId());
        for(final Integer inningNumber : teamHitResults.keySet()) {
            final ArrayList<GameHit> inningHitsList = teamHitResults.get(inningNumber);
            // i is the entry's index in the inning list. It is raised for skipped entries too, so
            // addRbi looks back from the right position.
            int i = 0;
            for(final GameHit gameHit : inningHitsList) {
                // result 7 is not counted for any batter, nor the out of a runner caught stealing
                if(gameHit.result != GameHit.PITCHING && !GameHit.isCaughtStealing(inningHitsList, gameHit)) {
                    final BaseballBatter batterById = team.getBatterById(gameHit.hitterId);
                    if(batterById != null) {
                        // A batter usually has several entries, so this check keeps each batter in
                        // the list only once.
                        if(!batters.contains(batterById))
                            batters.add(batterById);
                        addHitFromHitter(gameHit, batterById);
                    }
                    // result 6 is a run scored, credited as RBI to a previous hitter
                    if(gameHit.result == GameHit.RUN)
                        addRbi(team, inningHitsList, i);
                }
                i++;
            }
        }
        this.listBatters = batters;

        // Sorting comes after all innings are read, so positions follow this comparator and not
        // the order in which batters appeared.
        Collections.sort(listBatters, SportsPlayer.NAME_COMPARATOR);
    }

    /**
     * Walks back over consecutive runs (result 6) to the nearest earlier entry that is not a run,
     * and credits that hitter with a synthetic RBI entry. Example: inning [A:4, B:6, C:6]. B's run
     * credits A, and C's run skips B and also credits A, so A gets two RBI entries. A 6 must not be
     * the first entry of an inning.
     */
    private void addRbi(final BaseballTeam team, final ArrayList<GameHit> inningHitList, final int currentPosition) {
        final GameHit previousHit = inningHitList.get(currentPosition - 1);
        if(previousHit.result == GameHit.RUN)
            addRbi(team, inningHitList, currentPosition - 1);
        else {
            final BaseballBatter batter = team.getBatterById(previousHit.hitterId);
            // A hitter not found on this team gets no credit, and that RBI is dropped.
            if(batter != null)
                addHitFromHitter(new GameHit(batter.getId(), GameHit.RBI), batter);

        }
    }

    private void addHitFromHitter(final GameHit gameHit, final BaseballBatter batter) {
        // The first entry for an id creates its list; later entries append to it.
        if(!mapPlayerIdAndHits.keySet().contains(batter.getId()))
            mapPlayerIdAndHits.put(batter.getId(), new ArrayList<GameHit>());
        mapPlayerIdAndHits.get(batter.getId()).add(gameHit);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lineup_batter, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The position is read at click time, so the batter matches the row's current
                // place rather than the place it had when it was created.
                boxScoreView.onPlayerClick(team, getItem(holder.getAdapterPosition()));
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final BaseballBatter batter = getItem(position);

        int atBat = 0;
        int hits = 0;
        int hrs = 0;
        int strikeouts = 0;
        int scores = 0;
        int rbis = 0;

        // This is never null for a listed batter, because each batter joined listBatters in the
        // same step that filed an entry for it.
        final List<GameHit> playersHits = mapPlayerIdAndHits.get(batter.getId());
        // Example: entries SINGLE, STRIKEOUT, WALK, RUN and RBI give hits 1, atBat 2 (the single
        // and the strikeout), strikeouts 1, scores 1 and rbis 1.
        for(final GameHit hit : playersHits) {
            if(hit.result == GameHit.SINGLE || hit.result == GameHit.DOUBLE || hit.result == GameHit.TRIPLE || hit.result == GameHit.HOMERUN)
                hits += 1;

            // Walks, runs, steals and RBIs add no at-bat, so the entries added for runs and RBIs
            // never inflate this count.
            if(hit.result != GameHit.WALK &&
                    hit.result != GameHit.RUN &&
                    hit.result != GameHit.STEAL && hit.result != GameHit.RBI)
                atBat += 1;

            if(hit.result == GameHit.HOMERUN)
                hrs += 1;

            if (hit.result == GameHit.STRIKEOUT)
                strikeouts += 1;

            if(hit.result == GameHit.RUN)
                scores += 1;

            if(hit.result == GameHit.RBI)
                rbis += 1;
        }

        holder.playerName.setText(batter.getName());
        // Locale.US keeps the digits plain ASCII whatever the device locale is.
        holder.playerAtBat.setText(String.format(Locale.US, "%d", atBat));
        holder.playerHits.setText(String.format(Locale.US, "%d", hits));
        holder.playerHr.setText(String.format(Locale.US, "%d", hrs));
        holder.playerAverage.setText(String.format(Locale.US, "%d", strikeouts));
        holder.playerRuns.setText(String.format(Locale.US, "%d", scores));
        holder.playerRbi.setText(String.format(Locale.US, "%d", rbis));
    }

    @Override
    public int getItemCount() {
        return listBatters.size();
    }

    public BaseballBatter getItem(final int adapterPosition) {
        return listBatters.get(adapterPosition);
    }

    // ------------------------------------
    // POPO
    // ------------------------------------

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playerName)
        TextView playerName;
        @BindView(R.id.playerHits)
        TextView playerHits;
        @BindView(R.id.playerIcon)
        ImageView playerIcon;
        @BindView(R.id.playerHr)
        TextView  playerHr;
        @BindView(R.id.playerOps)
        TextView  playerOps;
        @BindView(R.id.playerRbi)
        TextView  playerRbi;
        @BindView(R.id.playerAtBat)
        TextView  playerAtBat;
        @BindView(R.id.playerAverage)
        TextView  playerAverage;
        @BindView(R.id.playerRuns)
        TextView  playerRuns;
        @BindView(R.id.moraleIndicator)
        View      moraleIndicator;
        @BindView(R.id.energyIndicator)
        View      energyIndicator;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            playerIcon.setVisibility(View.GONE);
            ((ViewGroup) energyIndicator.getParent()).setVisibility(View.GONE);

            playerHr.setVisibility(View.VISIBLE);
            playerRbi.setVisibility(View.VISIBLE);

            // A width of 0 with weight 2 lets the LinearLayout size the name column by weight
            // against its siblings.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 2;
            playerName.setLayoutParams(layoutParams);
        }
    }


}
