/*
 * Shows a ranked list of up to fifty individual players, either batters or pitchers, in a
 * RecyclerView. A caller hands in the full player list, the user's team, the selected player, a
 * sort key and a team color through one of the two setters. The setter stores these and calls
 * updateUi, which copies the list, sorts it with the comparator for that key, trims it and
 * installs a new adapter. A tap on a row comes back through onPlayerClick, which finds the
 * player's team in the shared season and opens the player details in the hosting activity.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.adapters.RankingBattersAdapter;
import com.jalnotor.baseball.android.next.adapters.RankingPitchersAdapter;
import com.jalnotor.baseball.android.next.interfaces.IPlayerListener;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GenericRankingView extends FrameLayout implements IPlayerListener {

    /**
     * Caps the rows shown: updateUi trims the sorted copy to min(50, size), so 120 batters show 50
     * and 30 batters show all 30.
     */
    public static final int PLAYERS_COUNT = 50;
    @BindView(R.id.rankingRecyclerview)
    RecyclerView rankingRecyclerview;
    private List<BaseballBatter> listAllBatters;
    private List<BaseballPitcher> listAllPitchers;
    private BaseballTeam playerTeam;
    /**
     * Starts as AVG; each setter overwrites it with the caller's sort before rebuilding.
     */
    private RANKING_SORT rankingSort = RANKING_SORT.AVG;
    /**
     * Picks the branch updateUi takes, and whichever setter ran last decides it, so the view shows
     * one kind of player at a time.
     */
    private boolean isForBatters = true;
    private String selectedPlayerId;
    private int playerTeamColor;
    /**
     * Used only in batter mode, by the WAR comparator and the batter adapter; setListAllPitchers
     * leaves the previous value in place.
     */
    private double leagueAverageRunsPerOut;

    public GenericRankingView(@NonNull Context context) {
        super(context);
        init();
    }

    public GenericRankingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericRankingView(@NonNull Context context, @Nullable AttributeSet attrs,
                              @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates the ranking layout into this frame and binds rankingRecyclerview, which
        // updateUi dereferences, so this has to run before any setter.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_generic_ranking, this));
    }

    /**
     * Rebuilds the whole list on every call: sort a copy, keep the top entries and replace the
     * adapter, then reset the layout manager, fixed-size flag and item animator.
     */
    private void updateUi() {
        if (isForBatters) {
            // Sorting and trimming work on this copy, so the caller's list keeps its order; a null
            // list throws here.
            List<BaseballBatter> listAllBattersCopy = new ArrayList<>(listAllBatters);

            // Any key not matched here falls through to OPS, including OPS itself and pitcher-only
            // keys such as ERA; WAR builds a fresh comparator from the league average on each
            // call.
            Comparator<BaseballBatter> baseballBatterComparator =
                    rankingSort == RANKING_SORT.AVG
                            ? BaseballBatter.AVERAGE_COMPARATOR
                            : rankingSort == RANKING_SORT.RBI
                            ? BaseballBatter.RBI_COMPARATOR
                            : rankingSort == RANKING_SORT.RUNS
                            ? BaseballBatter.RUNS_COMPARATOR
                            : rankingSort == RANKING_SORT.HR
                            ? BaseballBatter.HR_COMPARATOR
                            : rankingSort == RANKING_SORT.OBP
                            ? BaseballBatter.OBP_COMPARATOR
                            : rankingSort == RANKING_SORT.SLG
                            ? BaseballBatter.SLG_COMPARATOR
                            : rankingSort == RANKING_SORT.RC
                            ? BaseballBatter.RC_COMPARATOR
                            : rankingSort == RANKING_SORT.STL
                            ? BaseballBatter.STL_COMPARATOR
                            : rankingSort == RANKING_SORT.WAR
                            ? new BaseballBatter.WarComparator(leagueAverageRunsPerOut)
                            : BaseballBatter.OPS_COMPARATOR;

            Collections.sort(listAllBattersCopy, baseballBatterComparator);

            // subList returns a view over the copy; with an empty list min gives 0 and the adapter
            // gets an empty list.
            listAllBattersCopy = listAllBattersCopy.subList(0,
                    Math.min(PLAYERS_COUNT, listAllBattersCopy.size()));

            // playerTeam must be non-null here because its batters are read for the adapter.
            final RankingBattersAdapter adapter =
                    new RankingBattersAdapter(getContext(), this, listAllBattersCopy,
                            playerTeam.getListBatters(),
                            rankingSort, playerTeamColor, selectedPlayerId,
                            leagueAverageRunsPerOut);

            rankingRecyclerview.setAdapter(adapter);
        } else {

            List<BaseballPitcher> listAllPitchersCopy = new ArrayList<>(listAllPitchers);

            // Unmatched keys fall through to SAVES, which also covers batter-only keys such as AVG
            // when they are passed to the pitcher setter.
            Comparator<BaseballPitcher> baseballPitcherComparator =
                    rankingSort == RANKING_SORT.ERA
                            ? BaseballPitcher.STARTERS_ERA_COMPARATOR
                            : rankingSort ==
                            RANKING_SORT.BULLPEN_ERA
                            ? BaseballPitcher.BULLPEN_ERA_COMPARATOR
                            : rankingSort ==
                            RANKING_SORT.SO
                            ? BaseballPitcher.SO_COMPARATOR
                            : rankingSort ==
                            RANKING_SORT.WINS
                            ? BaseballPitcher.WINS_COMPARATOR
                            : rankingSort ==
                            RANKING_SORT.WHIP
                            ? BaseballPitcher.WHIP_COMPARATOR
                            : rankingSort ==
                            RANKING_SORT.QUALITY_STARTS
                            ? BaseballPitcher.QUALITY_STARTS_COMPARATOR
                            : BaseballPitcher.SAVES_COMPARATOR;

            // If the sort throws, the stack trace is printed and, only when Fabric is initialized,
            // wrapped and reported to Crashlytics; either way the copy is still trimmed and shown
            // in whatever order the sort left it.
            try {
                Collections.sort(listAllPitchersCopy, baseballPitcherComparator);
            } catch (Exception e) {
                e.printStackTrace();
                if (Fabric.isInitialized()) {
                    Crashlytics.logException(new RuntimeException(
                            "Comparator of type " + baseballPitcherComparator.getClass().getName() + " violates its contract: ", e));
                }
            }
            listAllPitchersCopy = listAllPitchersCopy.subList(0,
                    Math.min(PLAYERS_COUNT, listAllPitchersCopy.size()));

            final RankingPitchersAdapter adapter =
                    new RankingPitchersAdapter(getContext(), this, listAllPitchersCopy,
                            playerTeam.getListPitchers(), rankingSort,
                            playerTeamColor, selectedPlayerId);

            rankingRecyclerview.setAdapter(adapter);
        }

        // A new LinearLayoutManager replaces the old one on every rebuild.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rankingRecyclerview.setLayoutManager(mLayoutManager);
        rankingRecyclerview.setHasFixedSize(true);
        rankingRecyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onPlayerClick(BaseballPlayer baseballPlayer) {
        // Finds the player's owning team by id in the shared season; anything that is not a
        // BaseballBatter is looked up as a pitcher, and the cast below needs the view to sit
        // inside a SportsActivity.
        BaseballSeason season = DataContainer.INSTANCE.getSeason();

        BaseballTeam baseballTeam;
        if (baseballPlayer instanceof BaseballBatter) {
            baseballTeam = season.getBatterTeamById(baseballPlayer.getId());
        } else {
            baseballTeam = season.getPitcherTeamById(baseballPlayer.getId());
        }

        ((SportsActivity) getContext()).seePlayerDetails(baseballTeam, baseballPlayer);
    }

    /**
     * Stores the references as given (the list is not copied here), switches to batter mode and
     * rebuilds at once.
     */
    public void setListAllBatters(List<BaseballBatter> listAllBatters, BaseballTeam playerTeam,
                                  String selectedPlayerId,
                                  RANKING_SORT sort, int playerTeamColor,
                                  double leagueAverageRunsPerOut) {
        this.listAllBatters = listAllBatters;
        this.playerTeam = playerTeam;
        this.isForBatters = true;
        this.selectedPlayerId = selectedPlayerId;
        this.playerTeamColor = playerTeamColor;
        this.rankingSort = sort;
        this.leagueAverageRunsPerOut = leagueAverageRunsPerOut;
        updateUi();
    }

    /**
     * Same as the batter setter but switches to pitcher mode; it takes no league average, so the
     * earlier value stays.
     */
    public void setListAllPitchers(List<BaseballPitcher> listAllPitchers, BaseballTeam playerTeam,
                                   String selectedPlayerId,
                                   RANKING_SORT sort, int playerTeamColor) {
        this.listAllPitchers = listAllPitchers;
        this.playerTeam = playerTeam;
        this.isForBatters = false;
        this.selectedPlayerId = selectedPlayerId;
        this.playerTeamColor = playerTeamColor;
        this.rankingSort = sort;
        updateUi();
    }

    /**
     * One key set for both modes, and each mode recognizes only a subset; RC, STL and WAR are
     * batter keys, and ERA, BULLPEN_ERA, SO, WINS, WHIP, QUALITY_STARTS and SAVES are pitcher
     * keys.
     */
    public enum RANKING_SORT {
        AVG, RBI, RUNS, HR, OBP, SLG, OPS,
        ERA, SO, WHIP,
        RC, WINS, SAVES, STL,
        BULLPEN_ERA, QUALITY_STARTS,
        WAR
    }
}
