/*
 * Shows the teams of the player's game for the current day in a header that plays a presentation
 * animation. The header starts with both scores at 0. When the season has no current game day, or
 * that day has no score entry for the player's team, the header is left untouched.
 */
package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.BaseballGameDay;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.views.GameHeaderView;

public class GameInitActivity extends SportsActivity {
  @BindView(R.id.gameHeaderView) GameHeaderView gameHeaderView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    String playerTeamId = DataContainer.INSTANCE.getPlayerTeamId();

    BaseballGameDay gameDay = season.getCurrentGameDay();
    // Both null checks guard lookups that can find nothing; in either case the screen shows the
    // layout without teams.
    if (gameDay != null) {
      GameScore gameScore = gameDay.getGameScoreByTeamId(playerTeamId);
      if (gameScore != null) {
        BaseballTeam homeTeam = season.getTeamById(gameScore.homeTeamId);
        BaseballTeam visitorTeam = season.getTeamById(gameScore.visitorTeamId);

        // Both scores start at 0 because the game has not been played yet.
        gameHeaderView.setTeams(homeTeam, visitorTeam, 0, 0);
        gameHeaderView.startPresentationMode();
      }
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_game_init;
  }
}
