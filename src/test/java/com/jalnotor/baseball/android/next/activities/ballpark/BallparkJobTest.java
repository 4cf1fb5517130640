/*
 * Drives the ballpark flow through Robolectric screens on one new game: the ballpark screen opens
 * from the drawer, a shop purchase is refused and then made, an event is planned, and days are
 * played until a home game holds it. Each child screen is built from the intent its parent
 * started, and its result is handed back by hand through receiveResult, since the activities are
 * built apart from each other. State is shared through DataContainer.INSTANCE and checked again in
 * Paper storage under its PREFS keys.
 */
package com.jalnotor.baseball.android.next.activities.ballpark;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.UserDriver;
import com.jalnotor.baseball.android.next.activities.MainActivity;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.models.ballpark.Ballpark;
import com.jalnotor.baseball.android.next.models.ballpark.BallparkShop;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ballpark from the drawer: a shop refused then bought, an event bought and held at the next
 * home game, as the screens and the day loop run them.
 */
@RunWith(RobolectricTestRunner.class)
public class BallparkJobTest {

  @Test
  public void shopAndEventBoughtFromTheBallparkScreen() throws Exception {
    ActivityController<MainActivity> main = UserDriver.newGame();
    BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
    UserDriver.click(UserDriver.drawerItem(main.get(), R.id.menu_ballpark));
    BallparkActivity ballparkScreen = Robolectric.buildActivity(BallparkActivity.class,
        UserDriver.nextStartedActivity()).setup().get();
    Ballpark ballpark = DataContainer.INSTANCE.getBallpark();
    // A new ballpark starts with no shop, so the count label must show the no-shop string
    // formatted with the ballpark's name.
    assertEquals(text(ballparkScreen, R.id.shopsCountLabel), ballparkScreen.getString(R.string.stadium_no_shop, ballpark.getName()));

    // The first shop costs more than the new team's money: refused, nothing changes
    double money = team.getTeamMoney();
    ShadowActivity.IntentForResult shops = openForResult(ballparkScreen, R.id.newShopButton);
    BallparkShopActivity shopScreen = Robolectric.buildActivity(BallparkShopActivity.class, shops.intent).setup().get();
    BallparkShop shop = DataContainer.INSTANCE.getBallparkData(shopScreen).getListShops().get(0);
    // Precondition for the refusal branch: the first listed shop must cost more than the starting
    // money, otherwise the click would buy it.
    assertTrue(shop.getPrice() > money);
    clickRow(shopScreen, 0);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not enough money"));
    assertTrue(ballpark.getListShops().isEmpty());
    // A delta of 0 requires the money to be exactly unchanged by the refused click.
    assertEquals(money, team.getTeamMoney(), 0);

    // With the money, the shop is bought, saved, and the ballpark screen shows it
    team.setTeamMoney(500);
    clickRow(shopScreen, 0);
    // With 500 set by hand, the price is taken once: a shop of price p leaves 500 - p.
    assertEquals(500 - shop.getPrice(), team.getTeamMoney(), 0);
    assertEquals(Activity.RESULT_OK, shadowOf(shopScreen).getResultCode());
    // The shop screen only sets RESULT_OK on itself; the ballpark screen receives it here, and the
    // featured shop name is checked only after this delivery.
    shadowOf(ballparkScreen).receiveResult(shops.intent, Activity.RESULT_OK, null);
    assertEquals(shop.getName(), text(ballparkScreen, R.id.featuredShopName));
    // Reading PREFS_BALLPARK and PREFS_SEASON back from Paper checks that the purchase was stored,
    // not only held in memory.
    assertTrue(((Ballpark) Paper.book().read("PREFS_BALLPARK")).getListShops().contains(shop.getId()));
    assertEquals(500 - shop.getPrice(),
        ((BaseballSeason) Paper.book().read("PREFS_SEASON")).getTeamById(team.getId()).getTeamMoney(), 0);

    // An event, named by the user, is planned
    ShadowActivity.IntentForResult events = openForResult(ballparkScreen, R.id.newEventButton);
    BallparkEventActivity eventScreen = Robolectric.buildActivity(BallparkEventActivity.class, events.intent).setup().get();
    assertEquals("New event", eventScreen.getSupportActionBar().getTitle().toString());
    clickRow(eventScreen, 0);
    ((EditText) eventScreen.findViewById(R.id.newEventName)).setText("The Night Owls");
    UserDriver.click(eventScreen.findViewById(R.id.validateButton));
    assertEquals(Activity.RESULT_OK, shadowOf(eventScreen).getResultCode());
    shadowOf(ballparkScreen).receiveResult(events.intent, Activity.RESULT_OK, null);
    assertEquals("The Night Owls", text(ballparkScreen, R.id.lastEventName));
    // The planned event costs money too, so the balance must fall below what the shop left.
    assertTrue(team.getTeamMoney() < 500 - shop.getPrice());

    // Days are played until a home game: the event is held and the fans counted
    boolean home = false;
    // At most 12 games are played, and home is read from today's score before the game is played.
    // The loop therefore ends right after the first home game has been played and its day
    // finished.
    for (int games = 0; games < 12 && !home; games++) {
      GameScore today = DataContainer.INSTANCE.getSeason().getTodayTeamGameScore(team.getId());
      home = today.homeTeamId.equals(team.getId());
      UserDriver.playGame(main.get()).finish();
      UserDriver.finishDay(main);
    }
    assertTrue(home);
    Ballpark saved = Paper.book().read("PREFS_BALLPARK");
    assertTrue(saved.getLastEvent().getHasHappened());
    assertTrue(saved.getCurrentEarnings().getTotalAttendance() > 0);
  }

  private static ShadowActivity.IntentForResult openForResult(Activity activity, int buttonId) {
    UserDriver.click(activity.findViewById(buttonId));
    // Returns the intent and request code of the activity that the click started for a result, so
    // the caller can build that screen from it.
    return shadowOf(activity).getNextStartedActivityForResult();
  }

  private static void clickRow(Activity activity, int position) {
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    // A RecyclerView built in a test has no size, so it is measured and laid out on a 1080 by 1920
    // frame. Without layout no view holder exists, and findViewHolderForAdapterPosition returns
    // null.
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    UserDriver.click(list.findViewHolderForAdapterPosition(position).itemView);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
