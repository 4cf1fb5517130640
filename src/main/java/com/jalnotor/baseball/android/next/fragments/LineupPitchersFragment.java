/*
 * Shows one team's pitchers in two single-column lists, starters on top and relievers in the
 * bullpen list, and each row opens player details on click. onViewCreated reads the team and the
 * free-agent flag from the arguments and calls setTeamUi, which runs setRecyclerViewAdapter for
 * each list. The first run builds each adapter along with its drag helper, click listener and
 * divider, while later runs through notifyDataSetChanged only swap in fresh lists. Drags report
 * back through onPitcherSwap, which mirrors each move into the team's combined pitcher list.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.LineupPitchersAdapter;
import com.jalnotor.baseball.android.next.interfaces.ILineupPitcherSwap;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

import github.nisrulz.recyclerviewhelper.RVHItemClickListener;
import github.nisrulz.recyclerviewhelper.RVHItemDividerDecoration;
import github.nisrulz.recyclerviewhelper.RVHItemTouchHelperCallback;

import java.util.Collections;
import java.util.List;

public class LineupPitchersFragment extends SportsFragment
        implements ILineupPitcherSwap {

    public static final String ARGS_TEAM = "ARGS_TEAM";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bullpenRecyclerView)RecyclerView bullpenRecyclerView;

    @BindView(R.id.whipLabel)View whipLabel;

    private LineupPitchersAdapter adapter;
    private BaseballTeam selectedTeam;
    private boolean isFreeAgents = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.hasFixedSize();
        // use a single-column layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        bullpenRecyclerView.hasFixedSize();
        // use a single-column layout manager
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 1);
        bullpenRecyclerView.setLayoutManager(gridLayoutManager2);

        selectedTeam = (BaseballTeam) getArguments().getSerializable(ARGS_TEAM);
        // The key is written out here, but its value matches
        // LineupBattersFragment.ARGS_FREE_AGENTS, so both fragments read the same argument.
        isFreeAgents = getArguments().getBoolean("ARGS_FREE_AGENTS");

        setTeamUi();
    }

    @Override
    public void onPitcherSwap(boolean isStarter, int fromPosition, int toPosition) {
        // Relievers come after the starters in the full pitchers list
        if(!isStarter) {
            // The positions passed in are local to the list that was dragged, while the combined
            // list holds the starters first. With 5 starters, a bullpen swap of 1 and 3 becomes a
            // swap of 6 and 8 in the full list.
            fromPosition += selectedTeam.getListStarters().size();
            toPosition += selectedTeam.getListStarters().size();
        }

        // Collections.swap throws IndexOutOfBoundsException if either shifted index falls outside
        // the combined list.
        Collections.swap(selectedTeam.getListPitchers(), fromPosition, toPosition);
    }

    private void setTeamUi() {
        if(selectedTeam == null || recyclerView == null)
            return;

        boolean isGameInProgress = DataContainer.INSTANCE.getCurrentGame() != null;
        boolean isPlayerTeam = selectedTeam.getId().equals(DataContainer.INSTANCE.getPlayerTeamId());
        // Dragging is decided here but only takes effect when an adapter is first created, because
        // later calls leave the existing touch helper in place.
        boolean isDragable = !isGameInProgress && isPlayerTeam;

        setRecyclerViewAdapter(isDragable, selectedTeam.getListStarters(), recyclerView, true);
        setRecyclerViewAdapter(isDragable, selectedTeam.getListRelievers(), bullpenRecyclerView, false);

        // Extended or not
        if(LineupPitchersAdapter.isExtendedMode(getContext())) {
            whipLabel.setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerViewAdapter(boolean isDragable, List<BaseballPitcher> list, final RecyclerView recyclerView, boolean isStarter)  {
        // If the list already has an adapter, it was set up on an earlier call, so the touch
        // helper, click listener and divider are not added a second time.
        LineupPitchersAdapter adapter = (LineupPitchersAdapter) recyclerView.getAdapter();

        if (adapter == null) {
            // Create adapter
            adapter = new LineupPitchersAdapter(getContext(), list, false, selectedTeam.getColorAsInt(), isStarter, isFreeAgents);
            recyclerView.setAdapter(adapter);

            // Drag and drop
            RVHItemTouchHelperCallback touchHelperCallback = new RVHItemTouchHelperCallback(adapter, isDragable, false, false);
            ItemTouchHelper touchHelper = new ItemTouchHelper(touchHelperCallback);
            touchHelper.attachToRecyclerView(recyclerView);

            // On click listener
            recyclerView.addOnItemTouchListener(
                    new RVHItemClickListener(getContext(), new RVHItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if(position >= 0) {
                                // The adapter is read from the list at click time, so a click
                                // after setListPitchers indexes the current list rather than the
                                // one first given. Negative positions are skipped.
                                LineupPitchersAdapter adapter = (LineupPitchersAdapter) recyclerView.getAdapter();
                                BaseballPitcher pitcher = adapter.getListPitchers().get(position);
                                getParentActivity().seePlayerDetails(selectedTeam, pitcher);
                            }
                        }
                    })
            );

            // Add divider
            recyclerView.addItemDecoration(new RVHItemDividerDecoration(getContext(), 1));

            // Only draggable lists report swaps, so the combined list is changed only for the
            // player's own team outside a game.
            if(isDragable) {
                adapter.setSwapListener(this);
            }
        } else {
            // On the reuse path only the data is replaced and the list redrawn.
            adapter.setListPitchers(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshing reruns setTeamUi, which for lists that already have adapters only replaces their
     * data and can show the whipLabel again.
     */
    public void notifyDataSetChanged(){
        setTeamUi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lineup_pitchers;
    }
}
