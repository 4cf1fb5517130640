/*
 * Trade tests write two offers straight into DataContainer, open the offers list by an explicit
 * intent, and follow a row's view button into TradeActivity. The draft test finishes the season's
 * days itself until the draft opens, then goes through DraftActivity's three rounds by tapping a
 * row and confirming its scout report. Results are checked on the season that
 * UserDriver.savedSeason reads from storage. waitLong repeats UserDriver.waitFor for steps that
 * outlast one of its waits.
 */
package com.jalnotor.baseball.android.next.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.UserDriver;
import com.jalnotor.baseball.android.next.adapters.DraftAdapter;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.TradeOffer;
import com.jalnotor.baseball.android.next.tools.StringUtils;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trades from the offers list (applied, and refused while a game is on) and the draft on its day.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAndDraftJobsTest {

  @Test
  public void aTradeAppliedFromItsOfferMovesPlayersAndMoneyAndIsSaved() throws Exception {
    // The launcher is not used again here; every screen is opened by intent.
    UserDriver.newGame();
    BaseballTeam team = userTeam();
    // The offers are saved before the list is built, so the list shows them.
    TradeOffer[] offers = offersOfTwoTeams(team);
    BaseballTeam seller = DataContainer.INSTANCE.getSeason().getTeamById(offers[0].getOfferTeamId());
    BaseballBatter offered = (BaseballBatter) seller.getPlayerById(offers[0].getOfferedPlayerId());
    BaseballBatter requested = (BaseballBatter) team.getPlayerById(offers[0].getRequestedPlayerId());
    double money = team.getTeamMoney();
    double sellerMoney = seller.getTeamMoney();

    ActivityController<TradesListActivity> list = Robolectric.buildActivity(TradesListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TradesListActivity.class)).setup();
    ActivityController<TradeActivity> trade = viewOffer(list, 0);
    // The list is stopped while the trade is on top, and it is restarted later to check its rows.
    list.pause().stop();
    UserDriver.click(trade.get().findViewById(R.id.validateTradeButton));
    // the trade is applied once its undo window (3.5 s) has passed
    for (int wait = 0; wait < 3 && !trade.get().isFinishing(); wait++) UserDriver.waitFor(() -> trade.get().isFinishing());
    assertTrue(trade.get().isFinishing());
    // An applied trade opens the arrival screen for the new player.
    assertEquals(NewPlayerArrivalActivity.class.getName(), UserDriver.nextStartedActivity().getComponent().getClassName());

    BaseballSeason saved = UserDriver.savedSeason();
    assertNotNull(saved.getTeamById(team.getId()).getPlayerById(offered.getId()));
    assertNull(saved.getTeamById(team.getId()).getPlayerById(requested.getId()));
    assertNotNull(saved.getTeamById(seller.getId()).getPlayerById(requested.getId()));
    // The offered money moves from the seller to the user's team, in exactly that amount.
    assertEquals(money + offers[0].getOfferedMoney(), saved.getTeamById(team.getId()).getTeamMoney(), 0);
    assertEquals(sellerMoney - offers[0].getOfferedMoney(), saved.getTeamById(seller.getId()).getTeamMoney(), 0);

    // Back on the offers list, only the other team's offer is left
    list.restart().start().resume();
    UserDriver.idle();
    RecyclerView rows = list.get().findViewById(R.id.recyclerView);
    assertEquals(1, rows.getAdapter().getItemCount());
    // The offer left is the second team's, told apart by the user's batter it requests.
    assertEquals(offers[1].getRequestedPlayerId(), DataContainer.INSTANCE.getListTradeOffers().get(0).getRequestedPlayerId());
  }

  @Test
  public void aTradeIsRefusedDuringAGame() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballTeam team = userTeam();
    TradeOffer offer = offersOfTwoTeams(team)[0];

    // The game started from the team page is left on its way
    UserDriver.click(main.get().findViewById(R.id.playButton));
    ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, UserDriver.nextStartedActivity()).setup();
    // The game is paused and stopped but not destroyed, and the container still holds it as the
    // current game.
    game.pause().stop();
    assertNotNull(DataContainer.INSTANCE.getCurrentGame());

    ActivityController<TradesListActivity> list = Robolectric.buildActivity(TradesListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TradesListActivity.class)).setup();
    ActivityController<TradeActivity> trade = viewOffer(list, 0);
    // With a game in progress, the trade screen finishes at once and shows a toast.
    assertTrue(trade.get().isFinishing());
    assertEquals(trade.get().getString(R.string.trade_error_game_progress), ShadowToast.getTextOfLatestToast());
    // Nothing has moved: the requested batter is still the user's, and the offered one never
    // arrived.
    assertNotNull(team.getPlayerById(offer.getRequestedPlayerId()));
    assertNull(team.getPlayerById(offer.getOfferedPlayerId()));
  }

  @Test
  public void theDraftRunsThreeRoundsAndEveryRosterGrowsByThree() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    Context app = RuntimeEnvironment.getApplication();
    // The days up to the draft, as the day loop finishes them
    while (!season.isDraftOpen()) season.finishCurrentGameDay(app, DataContainer.INSTANCE.getPlayerTeamId());
    // Each team's roster size is keyed by team id: batters plus pitchers.
    Map<String, Integer> rosters = new HashMap<>();
    for (BaseballTeam team : season.getListTeams()) {
      rosters.put(team.getId(), team.getListBatters().size() + team.getListPitchers().size());
    }

    UserDriver.drainStartedActivities();
    // On the draft's day, the play button opens the draft instead of a game.
    UserDriver.click(main.get().findViewById(R.id.playButton));
    Intent intent = UserDriver.nextStartedActivity();
    assertEquals(DraftActivity.class.getName(), intent.getComponent().getClassName());
    // A tap while the pool still loads (before the first idle) is ignored: the hint stays for the
    // tap that starts round one
    ActivityController<DraftActivity> opening = Robolectric.buildActivity(DraftActivity.class, intent).create().start().resume();
    DraftActivity draft = opening.get();
    RecyclerView list = draft.findViewById(R.id.recyclerView);
    // No adapter yet means the pool has not loaded.
    assertNull(list.getAdapter());
    UserDriver.click(draft.findViewById(R.id.draftHint));
    // visible() comes only after the early tap; the wait that follows lasts until the pool's
    // adapter is set.
    opening.visible();
    UserDriver.waitFor(() -> list.getAdapter() != null);
    assertEquals(View.VISIBLE, draft.findViewById(R.id.draftHint).getVisibility());
    UserDriver.click(draft.findViewById(R.id.draftHint));

    View loading = draft.findViewById(R.id.loadingScreen);
    for (int round = 1; round <= 3; round++) {
      // The loading screen hides once the computer teams have picked and it is the user's turn.
      waitLong(() -> loading.getVisibility() == View.GONE);
      // The title shows the round's ordinal.
      assertEquals(draft.getString(R.string.draft_round, StringUtils.getOrdinalFor(round)),
          ((TextView) draft.findViewById(R.id.draftTitle)).getText().toString());
      DraftAdapter adapter = (DraftAdapter) list.getAdapter();
      // The user's first pick is a pitcher: his row shows the pitcher's icon and no batting columns
      int row = round == 1 ? adapter.getListBatters().size() : 0;
      list.scrollToPosition(row);
      // Scrolling and idling lay out the row, because findViewHolderForAdapterPosition gives null
      // for rows that are not laid out.
      UserDriver.idle();
      View rowView = list.findViewHolderForAdapterPosition(row).itemView;
      if (round == 1) {
        BaseballPitcher pitcher = (BaseballPitcher) adapter.getItem(row);
        assertEquals(BaseballGameHelper.getLevelIconFromPlayerLevel(false, pitcher.getPlayerLevel()),
            shadowOf(((ImageView) rowView.findViewById(R.id.playerIcon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, rowView.findViewById(R.id.playerAtBat).getVisibility());
        assertEquals(View.GONE, rowView.findViewById(R.id.playerHits).getVisibility());
      }
      UserDriver.click(rowView);
      AlertDialog scoutReport = ShadowAlertDialog.getLatestAlertDialog();
      assertTrue(scoutReport.isShowing());
      // The positive button of the scout report picks that player.
      UserDriver.click(scoutReport.getButton(DialogInterface.BUTTON_POSITIVE));
    }
    // After the third pick, the draft screen finishes once the remaining picks are done.
    waitLong(draft::isFinishing);
    assertTrue(draft.isFinishing());

    BaseballSeason saved = UserDriver.savedSeason();
    assertFalse(saved.isDraftOpen());
    for (BaseballTeam team : saved.getListTeams()) {
      // Each team gained three players, one for each round.
      assertEquals(rosters.get(team.getId()) + 3, team.getListBatters().size() + team.getListPitchers().size());
    }
  }

  private static BaseballTeam userTeam() {
    return DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
  }

  /**
   * Offers of two teams for two batters of the user's, as the day loop saves them: each offers a
   * batter that may be traded and money that it can pay.
   */
  private static TradeOffer[] offersOfTwoTeams(BaseballTeam userTeam) {
    TradeOffer[] offers = new TradeOffer[2];
    int made = 0;
    for (BaseballTeam team : DataContainer.INSTANCE.getSeason().getListTeams()) {
      // The loop skips the user's team and teams with 12 or fewer batters, and it skips the rest
      // once two offers are made.
      if (team == userTeam || team.getListBatters().size() <= 12 || made == offers.length) continue;
      for (BaseballBatter batter : team.getListBatters()) {
        // The first batter of level 1 or 2 whose trade price is at least 10 is offered, and the
        // team is given 100 so it can pay.
        if ((batter.getPlayerLevel() == 1 || batter.getPlayerLevel() == 2) && batter.getPlayerPriceForTrade() >= 10) {
          team.setTeamMoney(100);
          // The money offered is a tenth of the trade price, so a price of 40 offers 4. The offer
          // at index made requests the user's batter at that index, so the two offers ask for the
          // user's first and second batters.
          offers[made] = new TradeOffer(team.getId(), batter.getId(), batter.getPlayerPriceForTrade() / 10,
              userTeam.getListBatters().get(made).getId());
          made++;
          break;
        }
      }
    }
    // This fails when fewer than two teams qualify.
    assertEquals(2, made);
    DataContainer.INSTANCE.saveTradeOffers(new ArrayList<>(Arrays.asList(offers)));
    return offers;
  }

  /** The offer's view button on the offers list opens the trade. */
  private static ActivityController<TradeActivity> viewOffer(ActivityController<TradesListActivity> list, int row) {
    RecyclerView rows = list.get().findViewById(R.id.recyclerView);
    // Idling lays out the rows before a view holder is looked up, and draining makes the next
    // started intent the trade's.
    UserDriver.idle();
    UserDriver.drainStartedActivities();
    UserDriver.click(rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.viewButton));
    Intent intent = UserDriver.nextStartedActivity();
    assertEquals(TradeActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(TradeActivity.class, intent).setup();
  }

  /** The computer teams take 0.6 s a pick. */
  private static void waitLong(Callable<Boolean> condition) throws Exception {
    // This makes up to six waitFor calls, stopping as soon as the condition holds.
    for (int wait = 0; wait < 6 && !condition.call(); wait++) UserDriver.waitFor(condition);
  }
}
