/*
 * Shows a grid of ballpark shops in one of two modes, picked by whether the INTENT_OWNED_SHOPS
 * extra is present. Owned mode lists the shops already on the ballpark and ignores clicks. Buy
 * mode lists unowned shops whose sizeCondition fits the ballpark. In buy mode, a click passes the
 * money and size checks, adds the shop, charges the team, and saves the season and ballpark. It
 * also removes the shop from the list the adapter displays. The screen stays open afterwards, so
 * several shops can be bought in one visit.
 */
package com.jalnotor.baseball.android.next.activities.ballpark

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.jalnotor.baseball.android.next.R
import com.jalnotor.baseball.android.next.activities.SportsActivity
import com.jalnotor.baseball.android.next.adapters.BallparkShopAdapter
import com.jalnotor.baseball.android.next.game.BallparkManager
import com.jalnotor.baseball.android.next.models.DataContainer
import com.jalnotor.baseball.android.next.models.ballpark.Ballpark
import com.jalnotor.baseball.android.next.models.ballpark.BallparkShop
import com.jalnotor.baseball.android.next.tools.UIHelper
import com.jalnotor.cyengine.models.SportsTeam

import java.util.ArrayList
import java.util.Collections

class BallparkShopActivity : SportsActivity(), BallparkShopAdapter.IStadiumShopListener {

    /**
     * This is the same list instance given to the adapter, so removing an item and calling
     * notifyDataSetChanged updates the grid.
     */
    private val listAvailableShops = ArrayList<BallparkShop>()
    private lateinit var adapter: BallparkShopAdapter
    private lateinit var playerTeam: SportsTeam
    private lateinit var ballpark: Ballpark

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        playerTeam = DataContainer.INSTANCE.season.getTeamById(DataContainer.INSTANCE.playerTeamId) as SportsTeam
        val customActionBarColor = playerTeam.colorAsInt

        // Only whether the extra is present matters; its value is never read.
        if (intent.hasExtra(INTENT_OWNED_SHOPS)) {
            initActionBar(R.string.ballpark_shops)
        } else {
            initActionBar(R.string.ballpark_new_shop_title)
        }
        initCustomActionBar(customActionBarColor)
        setStatusBarColor(customActionBarColor)

        ballpark = DataContainer.INSTANCE.ballpark!!
        for (shop in DataContainer.INSTANCE.getBallparkData(this).listShops) {
            // Owned mode lists bought shops; otherwise the ones still buyable at this ballpark size
            if (intent.hasExtra(INTENT_OWNED_SHOPS)) {
                if (ballpark.listShops.contains(shop.id)) {
                    listAvailableShops.add(shop)
                }
            } else {
                // Example: with ballpark.size 3, an unowned shop with sizeCondition 3 is listed,
                // but one with 4 is not.
                if (!ballpark.listShops.contains(shop.id) && shop.sizeCondition <= ballpark.size) {
                    listAvailableShops.add(shop)
                }
            }
        }

        // Sorting uses BallparkShop's own Comparable ordering.
        Collections.sort(listAvailableShops)
        // The adapter also receives ballpark.listShops, the ids of shops the ballpark owns.
        adapter = BallparkShopAdapter(this, listAvailableShops,
            ballpark.listShops)

        val gridColumns = resources.getInteger(R.integer.grid_columns_count)
        val layoutManager = GridLayoutManager(this, gridColumns)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        sendEvent("EVENT_BALLPARK_SHOPS")
    }

    override fun getLayoutId(): Int = R.layout.activity_ballpark_shops

    override fun onShopClick(shop: BallparkShop) {
        // Owned mode is view-only, so clicks do nothing.
        if (intent.hasExtra(INTENT_OWNED_SHOPS)) {
            return
        }

        // Already-owned ids are ignored, so the same shop is never added twice from here.
        if (ballpark.listShops.contains(shop.id)) {
            return
        }

        val price = shop.price
        // Strict comparison, so a price equal to teamMoney is affordable.
        if (price > playerTeam.teamMoney) {
            UIHelper.toast(this, getString(R.string.stadium_error_shop_money, getString(R.string.money_formatter, playerTeam.teamMoney)))
            return
        }

        val sizeCondition = shop.sizeCondition
        if (sizeCondition > ballpark.size) {
            UIHelper.toast(this, getString(R.string.stadium_feature_error_size))
            return
        }

        BallparkManager.addNewShop(ballpark, shop)
        playerTeam.addMoneyBonus(-shop.price)
        DataContainer.INSTANCE.saveCurrentSeason()
        DataContainer.INSTANCE.saveBallpark()

        UIHelper.toast(this, getString(R.string.stadium_shop_buy, shop.name, ballpark.name))

        // The bought shop leaves the grid, and RESULT_OK is set without finishing, so the caller
        // learns of purchases whenever the user leaves.
        listAvailableShops.remove(shop)
        adapter.notifyDataSetChanged()
        setResult(Activity.RESULT_OK)

        sendEvent("EVENT_BALLPARK_SHOPS_SUCCESS")
    }

    companion object {
        /**
         * Intent extra key; its presence alone switches the screen into owned mode.
         */
        val INTENT_OWNED_SHOPS = "INTENT_OWNED_SHOPS"
    }
}
