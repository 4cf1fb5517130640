package billing;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.LegendaryPlayerActivity;
import com.jalnotor.baseball.android.next.game.SportsGenerator;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.Player;
import com.jalnotor.cyengine.models.Season;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The legendary player purchase: unpaid (the store stand-in's answer) changes nothing; paid, one
 * of the legends joins the team. Lies in the stand-in's package, the only place that can pay.
 */
@RunWith(RobolectricTestRunner.class)
public class LegendaryPlayerPurchaseTest {

  private BaseballTeam team;

  @Before
  public void savedGame() {
    team = new BaseballTeam("Glenwood", "Comets", "#1A237E");
    Season season = SportsGenerator.createNewSeason(RuntimeEnvironment.getApplication(), DataContainer.INSTANCE, team, null);
    DataContainer.INSTANCE.saveSeason(season);
    Player player = new Player();
    player.setPlayerTeamId(team.getId());
    DataContainer.INSTANCE.setPlayer(player);
  }

  @After
  public void unpaid() {
    BillingStandIn.setPaid(false);
  }

  @Test
  public void onlyAPaidPurchaseBringsALegend() {
    int pitchers = pitchersOfTeam().getListPitchers().size();
    buy();
    assertEquals(pitchers, pitchersOfTeam().getListPitchers().size());

    BillingStandIn.setPaid(true);
    buy();
    BaseballTeam saved = pitchersOfTeam();
    assertEquals(pitchers + 1, saved.getListPitchers().size());
    int legends = 0;
    for (BaseballPitcher pitcher : saved.getListPitchers()) {
      if (pitcher.getUniqueId() != null) {
        legends++;
        assertTrue(Arrays.asList("legend_king", "legend_angel").contains(pitcher.getUniqueId()));
      }
    }
    assertEquals(1, legends);
  }

  private void buy() {
    LegendaryPlayerActivity activity = Robolectric.buildActivity(LegendaryPlayerActivity.class).setup().get();
    activity.findViewById(R.id.buyButton).performClick();
  }

  private BaseballTeam pitchersOfTeam() {
    return DataContainer.INSTANCE.getSeason().getTeamById(team.getId());
  }
}
