package com.jalnotor.baseball.android.next.fragments;

import android.support.v7.widget.RecyclerView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.UserDriver;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The standings are shown in their order, while the season's own team list, which the day's
 * background work iterates, keeps the order that the league was created with.
 */
@RunWith(RobolectricTestRunner.class)
public class StandingsOrderTest {

  @Test
  public void showingTheTeamPageAndTheStandingsKeepsTheSeasonsTeamOrder() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    // the league as it was stored when it was created, before any screen showed it
    BaseballSeason created = Paper.book().read("PREFS_SEASON");
    List<String> createdOrder = idsOf(created.getListTeams());

    UserDriver.playGame(main.get());
    UserDriver.finishDay(main);
    UserDriver.click(main.get().findViewById(R.id.menu_season));
    RecyclerView standings = main.get().findViewById(R.id.recyclerView);
    assertEquals(18, standings.getAdapter().getItemCount());

    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    assertTrue(season.getCurrentDay() > 0);
    assertEquals(createdOrder, idsOf(season.getListTeams()));
  }

  private static List<String> idsOf(List<BaseballTeam> teams) {
    List<String> ids = new ArrayList<>();
    for (BaseballTeam team : teams) ids.add(team.getId());
    return ids;
  }
}
