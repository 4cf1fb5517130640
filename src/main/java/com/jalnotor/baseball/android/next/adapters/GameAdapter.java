/*
 * Shows one baseball game in a RecyclerView as a header row, then a progress row, then one card
 * per inning played so far, with the newest inning first. getItemViewType maps position 0 to the
 * header type, position 1 to the progress type and every later position to the inning type.
 * onCreateViewHolder builds the matching view in code, and onBindViewHolder fills it. Every row
 * reads the shared BaseballGame each time it is bound, and the item count follows the game's
 * currentInning field, so the list only changes shape when the RecyclerView is notified; this
 * class makes no notify calls itself.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.models.BaseballGame;
import com.jalnotor.baseball.android.next.views.GameHeaderView;
import com.jalnotor.baseball.android.next.views.GameProgressView;
import com.jalnotor.baseball.android.next.views.InningCard;
import com.jalnotor.cyengine.models.baseball.GameHit;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.AbstractViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_PROGRESS = 1;
    private static final int VIEW_TYPE_INNING = 2;

    /**
     * Kept by reference and read at bind time: the header teams and scores, the progress view and
     * the inning hit lists all come from this object.
     */
    private BaseballGame currentGame;

    public GameAdapter(BaseballGame currentGame) {
        this.currentGame = currentGame;
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than header or progress becomes an InningCard, so the three branches
        // cover every value getItemViewType returns.
        if (viewType == VIEW_TYPE_HEADER) {
            GameHeaderView gameHeaderView = new GameHeaderView(parent.getContext());
            return new HeaderViewHolder(gameHeaderView);
        } if (viewType == VIEW_TYPE_PROGRESS) {
            GameProgressView gameProgressView = new GameProgressView(parent.getContext());
            return new GameProgressViewHolder(gameProgressView);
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
            gameHeaderView.setTeams(
                    currentGame.getHomeTeam(), currentGame.getVisitorTeam(),
                    currentGame.homeTeamScore, currentGame.visitorTeamScore);
            // The second argument is just whether currentTurn equals zero; GameHeaderView decides
            // how to show it.
            gameHeaderView.setCurrentInning(currentGame.currentInning,
                    currentGame.currentTurn == 0);
        } else if (viewType == VIEW_TYPE_PROGRESS) {
            GameProgressView gameProgressView = (GameProgressView) ((GameProgressViewHolder) holder).itemView;
            gameProgressView.setGame(currentGame);
        } else {

            InningViewHolder inningHolder = (InningViewHolder) holder;
            // Innings are listed from the latest down to the first
            int inningPosition = getItemCount() - 2 - position;

            // With currentInning 3 there are 5 items, and positions 2, 3 and 4 give inningPosition
            // 1, 0 and -1, so the hit lists are read at indexes 3, 2 and 1 and each card gets that
            // same inning number. Index 0 of each list is never read here, and each list needs at
            // least currentInning + 1 entries or get throws.
            List<GameHit> homeGameHits = currentGame.getHomeHitResults().get(inningPosition + 2);
            List<GameHit> visitorGameHits = currentGame.getVisitorHitResults().get(inningPosition + 2);

            InningCard inningCard = (InningCard) inningHolder.itemView;
            inningCard.setInningData(inningPosition + 2, homeGameHits, visitorGameHits, currentGame.getHomeTeam(), currentGame.getVisitorTeam());
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per inning, so with currentInning 0 only the header and progress
        // rows appear.
        return currentGame.currentInning + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (position == 1) {
            return VIEW_TYPE_PROGRESS;
        } else {
            return VIEW_TYPE_INNING;
        }
    }

    public abstract static class AbstractViewHolder extends RecyclerView.ViewHolder {

        public AbstractViewHolder(View itemView) {
            super(itemView);
            // Binds any annotated fields of the subclass to the row view; the holders below
            // declare none and reach their view through itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderViewHolder extends AbstractViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static class GameProgressViewHolder extends AbstractViewHolder {

        public GameProgressViewHolder(View view) {
            super(view);
        }
    }

    public static class InningViewHolder extends AbstractViewHolder {

        public InningViewHolder(View view) {
            super(view);
        }
    }
}
