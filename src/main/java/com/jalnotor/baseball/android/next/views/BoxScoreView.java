/*
 * Shows a team's box score for one game as two grids, batters above pitchers, each filled by its
 * own adapter over the same GameScore and BaseballTeam. Construction inflates the layout and
 * relabels the column headers of both grids, and setGameScore must then be called to fill them.
 * onPlayerClick forwards a team and player to the hosting SportsActivity's player details.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.adapters.BatterBoxScoreAdapter;
import com.jalnotor.baseball.android.next.adapters.PitcherBoxScoreAdapter;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

public class BoxScoreView extends FrameLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rbiLabel) TextView rbiLabel;
    @BindView(R.id.pitchersRecyclerView) RecyclerView pitchersRecyclerView;
    @BindView(R.id.avgLabel) TextView avgLabel;
    @BindView(R.id.opsLabel) TextView opsLabel;
    @BindView(R.id.hrLabel) TextView hrLabel;

    public BoxScoreView(@NonNull Context context) {
        super(context);

        init();
    }

    public BoxScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BoxScoreView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Every constructor ends here, so the layout exists and the fields are bound before any
     * relabeling runs.
     */
    private void init() {
        View.inflate(getContext(), R.layout.view_box_score, this);
        ButterKnife.bind(this);

        // These bound fields are looked up from the root of this view and reach the batter header,
        // which shows strikeouts in the average column, keeps RBI and HR visible and hides OPS.
        avgLabel.setText(R.string.strikeouts);
        rbiLabel.setVisibility(VISIBLE);
        hrLabel.setVisibility(VISIBLE);
        opsLabel.setVisibility(GONE);

        // The pitcher header repeats the same label ids, so its copies are found by searching
        // inside pitcherHeader rather than through the bound fields.
        View pitcherHeader = findViewById(R.id.pitcherHeader);

        TextView pitchersAVGLabel = ButterKnife.findById(pitcherHeader, R.id.avgLabel);
        pitchersAVGLabel.setText(R.string.strikeouts);

        TextView pitchersAtBatLabel = ButterKnife.findById(pitcherHeader, R.id.atBatLabel);
        pitchersAtBatLabel.setText(R.string.innings_played);

        TextView pitchersRBILabel = ButterKnife.findById(pitcherHeader, R.id.rbiLabel);
        pitchersRBILabel.setText(R.string.walks);
        pitcherHeader.findViewById(R.id.rbiLabel).setVisibility(VISIBLE);
        pitcherHeader.findViewById(R.id.hrLabel).setVisibility(VISIBLE);
        pitcherHeader.findViewById(R.id.opsLabel).setVisibility(GONE);
    }

    public void setGameScore(GameScore gameScore, BaseballTeam baseballTeam) {
        // Each RecyclerView gets its own GridLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time; both take their column count from the
        // grid_columns_count integer resource.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.grid_columns_count));
        recyclerView.setLayoutManager(layoutManager);

        // Calling setGameScore again replaces both managers and adapters rather than updating the
        // existing ones.
        BatterBoxScoreAdapter adapter = new BatterBoxScoreAdapter(this, gameScore, baseballTeam);
        recyclerView.setAdapter(adapter);

        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.grid_columns_count));
        pitchersRecyclerView.setLayoutManager(layoutManager2);

        PitcherBoxScoreAdapter adapter2 = new PitcherBoxScoreAdapter(this, gameScore, baseballTeam);
        pitchersRecyclerView.setAdapter(adapter2);
    }

    public void onPlayerClick(BaseballTeam team, BaseballPlayer player) {
        // The cast requires this view to live in a SportsActivity; any other context throws
        // ClassCastException here.
        SportsActivity activity = (SportsActivity) getContext();

        activity.seePlayerDetails(team, player);
    }
}
