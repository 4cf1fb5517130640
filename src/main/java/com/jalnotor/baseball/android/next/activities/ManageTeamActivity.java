/*
 * Shows four buttons that each open a team-management screen. onCreate builds the layout through
 * the base class, titles the bar, registers this activity as the click listener of all four
 * buttons and logs the visit. onClick then maps the tapped button's id to the screen it opens.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.ballpark.BallparkActivity;
import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;
import com.jalnotor.baseball.android.next.models.DataContainer;

/**
 * Entry to the team's management screens: lineup, coaching, minor team and ballpark.
 */
public class ManageTeamActivity extends SportsActivity implements View.OnClickListener {

  @Override protected int getLayoutId() {
    return R.layout.activity_manage_team;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initActionBar(R.string.manage_team);

    // All four buttons share this one listener, so onClick has to tell them apart by view id.
    findViewById(R.id.manageLineupButton).setOnClickListener(this);
    findViewById(R.id.manageCoachingButton).setOnClickListener(this);
    findViewById(R.id.manageMinorTeamButton).setOnClickListener(this);
    findViewById(R.id.manageBallparkButton).setOnClickListener(this);

    sendEvent(AnalyticsUtils.EVENT_MANAGE_TEAM);
  }

  @Override public void onClick(View view) {
    Intent intent;
    if (view.getId() == R.id.manageLineupButton) {
      intent = new Intent(this, LineupActivity.class);
      // Only the lineup screen gets a team id, and it is the user's own team from the shared data
      // container.
      intent.putExtra(LineupActivity.INTENT_TEAM_ID, DataContainer.INSTANCE.getPlayerTeamId());
    } else if (view.getId() == R.id.manageCoachingButton) {
      intent = new Intent(this, CoachingActivity.class);
    } else if (view.getId() == R.id.manageMinorTeamButton) {
      intent = new Intent(this, MinorTeamActivity.class);
    } else {
      // Any id other than the first three lands here, so a new button wired to this listener would
      // open the ballpark until it gets its own branch.
      intent = new Intent(this, BallparkActivity.class);
    }
    startActivity(intent);
  }
}
