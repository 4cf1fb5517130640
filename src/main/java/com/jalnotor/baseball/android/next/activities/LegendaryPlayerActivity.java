/*
 * Sells a legendary pitcher through an in-app purchase. The buy button starts the purchase. Only
 * when the listener reports it paid is a random pitcher from the Legends group copied onto the
 * player's team; the season is then saved and the screen closes, showing the pitcher's arrival. A
 * failed or cancelled purchase only shows a toast and leaves the team unchanged.
 */
package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;
import android.view.View;

import billing.BillingStandIn;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;
import com.jalnotor.baseball.android.next.api.inapp.InAppHelper;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.RandomExtension;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.google.gson.Gson;

/**
 * Offers a legendary starting pitcher for an in-app purchase; he joins the team only once the
 * purchase is paid.
 */
public class LegendaryPlayerActivity extends SportsActivity {

  /**
   * Key of the pitcher group that the purchased pitcher is drawn from.
   */
  private static final String LEGENDS = "Legends";

  @Override protected int getLayoutId() {
    return R.layout.activity_legendary_player;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initActionBar(R.string.legendary_player_title);

    findViewById(R.id.buyButton).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBuyClick();
      }
    });

    // Opening the screen logs a view of the offer for the legendary player SKU.
    sendEvent(String.format(AnalyticsUtils.EVENT_IN_APP_DIALOG_DETAILS, InAppHelper.LEGENDARY_PLAYER_ID));
  }

  private void onBuyClick() {
    BillingStandIn.purchase(InAppHelper.LEGENDARY_PLAYER_ID, new BillingStandIn.PurchaseListener() {
      @Override public void onPurchaseFinished(String sku, boolean purchased) {
        if (!purchased) {
          UIHelper.toast(LegendaryPlayerActivity.this, getString(R.string.in_app_purchase_failed));
          return;
        }

        // One of the legends of data/pitchers.json: their unique id marks them (badge, price, achievements)
        BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
        BaseballPitcher legend = RandomExtension.getRandomElementOfList(
            DataContainer.INSTANCE.getExistingPitchers(LegendaryPlayerActivity.this).get(LEGENDS));
        Gson gson = new Gson();
        // The round trip through Gson builds a separate pitcher object, so the team never shares
        // an instance with the loaded Legends list.
        BaseballPitcher pitcher = gson.fromJson(gson.toJson(legend), BaseballPitcher.class);
        team.addNewPitcher(pitcher);
        // The season is saved synchronously, so the new pitcher is stored before the screen
        // closes.
        DataContainer.INSTANCE.saveCurrentSeason();

        sendEvent(String.format(AnalyticsUtils.EVENT_IN_APP_SUCCESS_DETAILS, sku));
        finish();
        displayPlayerArrival(pitcher.getId());
      }
    });
  }
}
