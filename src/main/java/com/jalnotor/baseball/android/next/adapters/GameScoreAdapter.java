/*
 * Shows a GameScore in a RecyclerView: a header row with both teams and their scores, then a facts
 * row with the score details and a money bonus, then one inning card per inning, with the latest
 * inning first. The two teams and the bonus are passed in separately from the GameScore and are
 * reused on every bind. getItemViewType fixes positions 0 and 1 as the header and facts rows and
 * treats every later position as an inning. getItemCount follows getInningsCount, and
 * onBindViewHolder turns each inning position back into an index into the hit lists.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.views.GameFactsView;
import com.jalnotor.baseball.android.next.views.GameHeaderView;
import com.jalnotor.baseball.android.next.views.InningCard;
import com.jalnotor.cyengine.models.baseball.GameHit;

import java.util.List;

public class GameScoreAdapter extends RecyclerView.Adapter<GameScoreAdapter.AbstractViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_GAME_FACTS = 1;
    private static final int VIEW_TYPE_INNING = 2;

    private GameScore currentGameScore;
    private BaseballTeam homeTeam;
    private BaseballTeam awayTeam;
    /**
     * Passed as it is to the facts view on each bind; this class neither formats nor checks it.
     */
    private double moneyBonus;

    public GameScoreAdapter(GameScore currentGameScore, BaseballTeam homeTeam, BaseballTeam awayTeam, double moneyBonus) {
        this.currentGameScore = currentGameScore;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.moneyBonus = moneyBonus;
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are built in code with the parent's context, and every type other than header and
        // facts becomes an InningCard.
        if (viewType == VIEW_TYPE_HEADER) {
            GameHeaderView gameHeaderView = new GameHeaderView(parent.getContext());
            return new HeaderViewHolder(gameHeaderView);
        } if (viewType == VIEW_TYPE_GAME_FACTS) {
            GameFactsView gameFactsView = new GameFactsView(parent.getContext());
            return new GameFactsViewHolder(gameFactsView);
        } else {
            InningCard inningCard = new InningCard(parent.getContext());
            return new InningViewHolder(inningCard);
        }
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_HEADER) {
            GameHeaderView gameHeaderView = (GameHeaderView) ((HeaderViewHolder) holder).itemView;
            // Unlike GameAdapter, the header here gets no current inning, only the teams and the
            // two scores.
            gameHeaderView.setTeams(
                    homeTeam, awayTeam,
                    currentGameScore.getHomeTeamScore(), currentGameScore.getVisitorTeamScore());

        } else if (viewType == VIEW_TYPE_GAME_FACTS) {
            GameFactsViewHolder gameFactsViewHolder = (GameFactsViewHolder) holder;
            GameFactsView gameFactsView = (GameFactsView) gameFactsViewHolder.itemView;
            // The facts row receives the teams, the whole GameScore and the bonus again each time
            // it is rebound.
            gameFactsView.setGameScore(homeTeam, awayTeam, currentGameScore);
            gameFactsView.setMoneyBonus(moneyBonus);

        } else {

            InningViewHolder inningHolder = (InningViewHolder) holder;
            // Innings are listed from the latest down to the first
            int inningPosition = getItemCount() - 2 - position;

            // With 9 innings there are 11 items: position 2 gives inningPosition 7 and reads index
            // 9, and position 10 gives -1 and reads index 1. Index 0 of each hit list is therefore
            // never used, and each list needs at least getInningsCount() + 1 entries.
            List<GameHit> homeGameHits = currentGameScore.getHomeHitResults().get(inningPosition + 2);
            List<GameHit> visitorGameHits =currentGameScore.getVisitorHitResults().get(inningPosition + 2);

            InningCard inningCard = (InningCard) inningHolder.itemView;
            inningCard.setInningData(inningPosition + 2, homeGameHits, visitorGameHits, homeTeam, awayTeam);
        }
    }

    @Override
    public int getItemCount() {
        // Header and facts rows plus one card per inning, so zero innings leaves just the two
        // fixed rows.
        return currentGameScore.getInningsCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (position == 1) {
            return VIEW_TYPE_GAME_FACTS;
        } else {
            return VIEW_TYPE_INNING;
        }
    }

    public abstract static class AbstractViewHolder extends RecyclerView.ViewHolder {

        public AbstractViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderViewHolder extends AbstractViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static class GameFactsViewHolder extends AbstractViewHolder {

        public GameFactsViewHolder(View view) {
            super(view);
        }
    }

    public static class InningViewHolder extends AbstractViewHolder {

        public InningViewHolder(View view) {
            super(view);
        }
    }
}
