/*
 * Shows one team's batters in a single-column list where clicking a row opens that player's
 * details. Rows can be dragged to reorder only when the team is the player's own and no game is
 * running. onViewCreated reads the team and the free-agent flag from the fragment arguments, then
 * setTeamUi builds the adapter, touch helper, divider and click listener once.
 * notifyDataSetChanged gives the team's current batter list back to that adapter, so it depends on
 * setTeamUi having run first, and both return early while the team or the bound list is missing.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.LineupBattersAdapter;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;

import github.nisrulz.recyclerviewhelper.RVHItemClickListener;
import github.nisrulz.recyclerviewhelper.RVHItemDividerDecoration;
import github.nisrulz.recyclerviewhelper.RVHItemTouchHelperCallback;

public class LineupBattersFragment extends SportsFragment
        implements RVHItemClickListener.OnItemClickListener {

    /**
     * Argument keys: ARGS_TEAM must hold a serializable BaseballTeam and ARGS_FREE_AGENTS a
     * boolean, and both are read in onViewCreated.
     */
    public static final String ARGS_TEAM = "ARGS_TEAM";
    public static final String ARGS_FREE_AGENTS = "ARGS_FREE_AGENTS";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.hrLabel)
    View hrLabel;
    @BindView(R.id.opsLabel)
    View opsLabel;
    @BindView(R.id.rbiLabel)
    View rbiLabel;

    private LineupBattersAdapter adapter;
    private BaseballTeam selectedTeam;
    private boolean isFreeAgents = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.hasFixedSize();
        // use a single-column layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle. If the team key is absent, selectedTeam is null and setTeamUi then
        // does nothing.
        selectedTeam = (BaseballTeam) getArguments().getSerializable(ARGS_TEAM);
        isFreeAgents = getArguments().getBoolean(ARGS_FREE_AGENTS);

        setTeamUi();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position equal to the batter count is one past the last batter, so it refreshes the
        // list instead of indexing it, and negative positions are ignored. For example, with 9
        // batters, position 9 refreshes and positions 0 to 8 open a player.
        if (position == selectedTeam.getListBatters().size()) {
            notifyDataSetChanged();
        } else if(position >= 0) {
            BaseballBatter batter = selectedTeam.getListBatters().get(position);
            getParentActivity().seePlayerDetails(selectedTeam, batter);
        }
    }

    private void setTeamUi() {
        if(selectedTeam == null || recyclerView == null)
            return;

        boolean isGameInProgress = DataContainer.INSTANCE.getCurrentGame() != null;
        // The team counts as the player's own when its id equals the one stored in DataContainer.
        // This check and the running-game check decide both dragging and position display.
        boolean isPlayerTeam = selectedTeam.getId().equals(DataContainer.INSTANCE.getPlayerTeamId());

        // Create adapter
        adapter = new LineupBattersAdapter(getContext(), selectedTeam.getListBatters(), false, selectedTeam.getColorAsInt(), isFreeAgents);

        // Positions
        if(isPlayerTeam && PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getString(R.string.pref_display_positions), false)) {
            adapter.setShouldDisplayPositions(true);
        }

        recyclerView.setAdapter(adapter);

        // Drag and drop
        RVHItemTouchHelperCallback touchHelperCallback = new RVHItemTouchHelperCallback(adapter, !isGameInProgress && isPlayerTeam, false, false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchHelperCallback);
        touchHelper.attachToRecyclerView(recyclerView);

        // Add divider
        recyclerView.addItemDecoration(new RVHItemDividerDecoration(getContext(), 1));

        // On click listener
        recyclerView.addOnItemTouchListener(
                new RVHItemClickListener(getContext(), this)
        );

        // Extended or not
        if(LineupBattersAdapter.isExtendedMode(getContext())) {
            rbiLabel.setVisibility(View.VISIBLE);
            hrLabel.setVisibility(View.VISIBLE);
            opsLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes in place by handing the existing adapter the team's batter list again. This relies
     * on setTeamUi having created the adapter.
     */
    public void notifyDataSetChanged() {
        if(selectedTeam == null || recyclerView == null)
            return;

        adapter.setListBatters(selectedTeam.getListBatters());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lineup_batters;
    }
}
