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
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

/**
 * Offers an all-star starting pitcher for an in-app purchase; he joins the team only once the
 * purchase is paid.
 */
public class LegendaryPlayerActivity extends SportsActivity {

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

    sendEvent(String.format(AnalyticsUtils.EVENT_IN_APP_DIALOG_DETAILS, InAppHelper.LEGENDARY_PLAYER_ID));
  }

  private void onBuyClick() {
    BillingStandIn.purchase(InAppHelper.LEGENDARY_PLAYER_ID, new BillingStandIn.PurchaseListener() {
      @Override public void onPurchaseFinished(String sku, boolean purchased) {
        if (!purchased) {
          UIHelper.toast(LegendaryPlayerActivity.this, getString(R.string.in_app_purchase_failed));
          return;
        }

        BaseballTeam team = DataContainer.INSTANCE.getSeason().getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
        String name = RandomExtension.getRandomElementOfList(DataContainer.INSTANCE.getListLastNames(LegendaryPlayerActivity.this));
        BaseballPitcher pitcher = BaseballPitcher.generatePitcher(name, SportsPlayer.PLAYER_LEVEL_ALL_STAR, true);
        team.addNewPitcher(pitcher);
        DataContainer.INSTANCE.saveCurrentSeason();

        sendEvent(String.format(AnalyticsUtils.EVENT_IN_APP_SUCCESS_DETAILS, sku));
        finish();
        displayPlayerArrival(pitcher.getId());
      }
    });
  }
}
