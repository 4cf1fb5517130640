/*
 * Shows the current season's standings as a single-column list and opens a team's details when a
 * row is tapped. It reads the teams and their stats from the shared DataContainer season once,
 * when the view is created. Row clicks come back through ITeamListener, and onTeamClick forwards
 * the team id to the host activity.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.StandingsAdapter;
import com.jalnotor.baseball.android.next.interfaces.ITeamListener;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.cyengine.models.SportsTeam;

public class StandingsFragment extends SportsFragment implements ITeamListener {

  /**
   * Filled by the base class's binding in onViewCreated and cleared again in onDestroyView.
   */
  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  @Override protected int getLayoutId() {
    return R.layout.fragment_standings;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // super must run first; it binds recyclerView, which the next lines use.
    super.onViewCreated(view, savedInstanceState);

    // A span count of 1 gives one team per row, so the grid behaves like a vertical list.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
    recyclerView.setLayoutManager(gridLayoutManager);

    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    // Teams and their stats are passed as two separate lists taken from the same season object.
    StandingsAdapter standingsAdapter = new StandingsAdapter(season.getListTeams(), season.getListTeamsStats());
    // The fragment registers itself so the adapter's team clicks reach onTeamClick.
    standingsAdapter.setListener(this);
    recyclerView.setAdapter(standingsAdapter);
  }

  @Override public void onTeamClick(SportsTeam team) {
    // Only the team's id is passed to the activity, not the team object.
    getParentActivity().seeTeamDetails(team.getId());
  }
}
