/*
 * Lists, in a grid, the trade offers other teams have made to the user's team. It reads them from
 * the shared DataContainer singleton and finishes as soon as that list is empty. onCreate builds
 * the adapter with the current season and the user's team, and onResume rereads the list so
 * changes made while another screen was in front show up. The adapter reports taps through
 * ITradeOfferListener: opening an offer starts TradeActivity with the offer's team, players and
 * money as extras, and refusing removes it from DataContainer and animates its row out.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.TradeOffersAdapter;
import com.jalnotor.baseball.android.next.interfaces.ITradeOfferListener;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.TradeOffer;
import com.jalnotor.baseball.android.next.tools.UIHelper;

import java.util.List;

/**
 * The activity for displaying the trades the user received from other teams.
 */
public class TradesListActivity extends SportsActivity implements ITradeOfferListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  /**
   * Stays null when onCreate finished early on an empty list, which is why onResume checks it
   * before use.
   */
  private TradeOffersAdapter adapter;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    initActionBar(getString(R.string.trade_offers));

    // The column count is an integer resource, so it can differ between screen sizes or
    // orientations.
    GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger
        (R.integer.grid_columns_count));
    recyclerView.setLayoutManager(layoutManager);

    // Get offers
    List<TradeOffer> listTradeOffers = DataContainer.INSTANCE.getListTradeOffers();

    // Check the offers are still here
    if (listTradeOffers.isEmpty()) {
      finish();
      return;
    }

    // Create adapter
    BaseballSeason season = DataContainer.INSTANCE.getSeason();
    // The user's own team, found in the season by the id DataContainer keeps for it.
    BaseballTeam team = season.getTeamById(DataContainer.INSTANCE.getPlayerTeamId());
    adapter = new TradeOffersAdapter(this, season, team, listTradeOffers);
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void onResume()
  {
    super.onResume();

    // Update (if applicable) adapter
    if (adapter != null) {
      List<TradeOffer> listTradeOffers = DataContainer.INSTANCE.getListTradeOffers();
      if (listTradeOffers.isEmpty()) {
        finish();
      }
      else {
        adapter.setListOffers(listTradeOffers);
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_trades_list;
  }

  /********************
   * ITradeOfferListener
   ********************/
  @Override
  public void onTradeClick(TradeOffer offer)
  {
    Intent intent = new Intent(this, TradeActivity.class);

    intent.putExtra("INTENT_TEAM_ID", offer.getOfferTeamId());
    intent.putExtra("INTENT_REQUESTED_PLAYER_ID", offer.getRequestedPlayerId());
    intent.putExtra("INTENT_PLAYER_ID", offer.getOfferedPlayerId());
    intent.putExtra("INTENT_EXTRA_MONEY", offer.getOfferedMoney());

    startActivity(intent);
  }

  /**
   * Trade refused by user.
   * <ul>
   * <li>Display toast giving the trade result.</li>
   * <li>Update adapter & DataContainer</li>
   * </ul>
   */
  @Override
  public void onTradeRefuseClick(TradeOffer offer)
  {
    String toastMessage =
        getString(R.string.trade_refuse_message, DataContainer.INSTANCE.getSeason().getTeamById(offer
            .getOfferTeamId()).getTeamCompleteName(this));
    UIHelper.toast(this, toastMessage);

    // Remove trade
    int index = adapter.getListTradeOffers().indexOf(offer);
    DataContainer.INSTANCE.removeTradeOffer(adapter.getListTradeOffers(), offer);

    // Get new offers
    List<TradeOffer> listTradeOffers = DataContainer.INSTANCE.getListTradeOffers();

    if (listTradeOffers.isEmpty()) {
      finish();
    }
    else {
      // The adapter gets the shorter list before the removal notice, so its item count already
      // matches one row fewer.
      adapter.setListOffers(listTradeOffers);
      adapter.notifyItemRemoved(index);
    }
  }
}
