/*
 * Shows the game results of one season day as a grid, or an empty-state view when there is no day
 * to show. The day comes from the ARGS_DAY argument when one is given, and otherwise from the
 * season's current day. That day's games go to a ScoreboardAdapter, which reports clicks back
 * through onScoreboardClick. onScoreboardClick asks the parent activity to open the details of the
 * chosen game.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.ScoreboardAdapter;
import com.jalnotor.baseball.android.next.interfaces.IScoreboardListener;
import com.jalnotor.baseball.android.next.models.BaseballGameDay;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.cyengine.models.GameDay;

public class ScoreboardFragment extends SportsFragment implements IScoreboardListener {
    /**
     * Argument key for a 1-based day number; a value of 0 shows the empty view.
     */
    public static final String ARGS_DAY = "ARGS_DAY";

    @BindView(R.id.scoreboard)
    RecyclerView recyclerView;
    @BindView(R.id.emptyScoreboard)
    View emptyScoreboard;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scoreboard;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The column count comes from a resource integer, so it can differ between device
        // configurations.
        GridLayoutManager linearLayoutManager =
                new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_columns_count));
        recyclerView.setLayoutManager(linearLayoutManager);

        BaseballSeason season = DataContainer.INSTANCE.getSeason();

        int day;

        // checking if the day is available
        if (getArguments() != null && getArguments().containsKey(ARGS_DAY)) {
            day = getArguments().getInt(ARGS_DAY);
        } else {
            day = season.getCurrentDay();
        }

        // For day 0 the grid gets no adapter, and only the empty view is made visible.
        if (day == 0) {
            emptyScoreboard.setVisibility(View.VISIBLE);
        } else {
            // Day numbers start at 1 but game days are indexed from 0, so day 3 reads index 2.
            BaseballGameDay gameDay = season.getGameDay(day - 1);
            ScoreboardAdapter adapter =
                    new ScoreboardAdapter(this,
                            season,
                            gameDay,
                            DataContainer.INSTANCE.getPlayer().getPlayerTeamId());
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onScoreboardClick(GameDay gameDay, GameScore gameScore) {
        // Details open only when at least one final score is nonzero, so clicking a 0–0 game does
        // nothing.
        if (gameScore.finalVisitorTeamScore != 0 || gameScore.finalHomeTeamScore != 0) {
            getParentActivity().seeGamescoreDetails(gameDay, gameScore);
        }
    }
}
