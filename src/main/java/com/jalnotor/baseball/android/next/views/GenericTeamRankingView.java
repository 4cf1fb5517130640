/*
 * Shows a sorted list of teams in a RecyclerView. setTeams stores the teams, sort key, the user's
 * team id and color, then calls updateUi, which sets up the layout manager, sorts the list with
 * the matching StatsEngine comparator and installs a new TeamRankingAdapter. The adapter reports
 * taps back through onTeamClick, which opens that team's details in the hosting activity. It
 * inflates the same layout as the player ranking view and binds the same RecyclerView id.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.adapters.TeamRankingAdapter;
import com.jalnotor.baseball.android.next.game.StatsEngine;
import com.jalnotor.baseball.android.next.interfaces.ITeamListener;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.cyengine.models.SportsTeam;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GenericTeamRankingView extends FrameLayout implements ITeamListener {

    @BindView(R.id.rankingRecyclerview)
    RecyclerView rankingRecyclerview;

    private List<BaseballTeam> listTeams;
    private RANKING_SORT rankingSort;
    private String playerTeamId;
    private int playerTeamColor;

    public GenericTeamRankingView(@NonNull Context context) {
        super(context);
        init();
    }

    public GenericTeamRankingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericTeamRankingView(@NonNull Context context, @Nullable AttributeSet attrs,
                                  @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_generic_ranking, this));
    }

    /**
     * The context must be a SportsActivity, otherwise the cast throws.
     */
    @Override
    public void onTeamClick(SportsTeam team) {
        ((SportsActivity) getContext()).seeTeamDetails(team.getId());
    }

    /**
     * Package-private rebuild; it needs listTeams and the bound RecyclerView to be set, which
     * setTeams and the constructors ensure.
     */
    void updateUi() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rankingRecyclerview.setLayoutManager(mLayoutManager);
        rankingRecyclerview.setHasFixedSize(true);

        // Unmatched keys fall through to ERA, including ERA itself and a null rankingSort, since
        // every equality test fails for null.
        Comparator<BaseballTeam> teamComparator =
                rankingSort == RANKING_SORT.OPS
                        ? StatsEngine.TEAM_OPS_COMPARATOR
                        : rankingSort == RANKING_SORT.RUNS
                        ? StatsEngine.TEAM_RUNS_COMPARATOR
                        : rankingSort == RANKING_SORT.HR
                        ? StatsEngine.TEAM_HR_COMPARATOR
                        : rankingSort == RANKING_SORT.AVG
                        ? StatsEngine.TEAM_AVG_COMPARATOR
                        : rankingSort == RANKING_SORT.BULLPEN_ERA
                        ? StatsEngine.TEAM_BULLPEN_ERA_COMPARATOR
                        : rankingSort == RANKING_SORT.STEALS
                        ? StatsEngine.TEAM_STEALS_COMPARATOR
                        : StatsEngine.TEAM_ERA_COMPARATOR;

        // Sorts the caller's list in place, so the caller sees the new order after setTeams
        // returns.
        Collections.sort(listTeams, teamComparator);

        final TeamRankingAdapter adapter =
                new TeamRankingAdapter(this, listTeams, rankingSort,
                        playerTeamColor, playerTeamId);

        rankingRecyclerview.setAdapter(adapter);
    }

    /**
     * Keeps a reference to the given list, not a copy, and rebuilds right away.
     */
    public void setTeams(List<BaseballTeam> listTeams, RANKING_SORT sort, String playerTeamId,
                         int playerTeamColor) {
        this.listTeams = listTeams;
        this.rankingSort = sort;
        this.playerTeamId = playerTeamId;
        this.playerTeamColor = playerTeamColor;
        updateUi();
    }

    public enum RANKING_SORT {
        OPS, RUNS, HR, AVG, ERA, BULLPEN_ERA, STEALS
    }
}
