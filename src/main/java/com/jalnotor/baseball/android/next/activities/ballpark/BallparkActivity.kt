/*
 * Drives the ballpark screen: on creation it loads the player's team and its stored ballpark,
 * building and storing one if none exists. It then fills three panels (stadium stats, the latest
 * event and one of the owned shops) and colors the header with the team color. Scrolling fades the
 * action bar and status bar in with scroll position. The shop and event buttons open other
 * activities, and onActivityResult refreshes only the panels tied to the returned request code,
 * and only when the result is OK. The ballpark and team fields are set in onCreate before any
 * update method or click handler reads them.
 */
package com.jalnotor.baseball.android.next.activities.ballpark

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.text.Html
import android.view.View
import android.view.Window

import butterknife.OnClick

import com.jalnotor.baseball.android.next.R
import com.jalnotor.baseball.android.next.activities.SportsActivity
import com.jalnotor.baseball.android.next.game.BallparkManager
import com.jalnotor.baseball.android.next.models.DataContainer
import com.jalnotor.baseball.android.next.models.ballpark.Ballpark
import com.jalnotor.baseball.android.next.models.ballpark.BallparkEvent
import com.jalnotor.baseball.android.next.tools.RandomExtension
import com.jalnotor.baseball.android.next.tools.UIHelper
import com.jalnotor.cyengine.models.SportsTeam

import kotlinx.android.synthetic.main.activity_ballpark.*

/**
 * Activity to manage the stadium with its features: events and shops
 */

class BallparkActivity : SportsActivity(), NestedScrollView.OnScrollChangeListener {
    private lateinit var ballpark : Ballpark
    private lateinit var team : SportsTeam

    // The two request codes must differ so onActivityResult can tell which launched screen
    // returned and which panels to refresh.
    private val REQUEST_STADIUM_FEATURE = 303
    private val REQUEST_EVENT = 304

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before content is added, so these calls come before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        enableTranslucentStatusBar()

        super.onCreate(savedInstanceState)
        initActionBar(R.string.ballpark)

        listenableScrollview.setOnScrollChangeListener(this)
        team = DataContainer.INSTANCE.season.getTeamById(DataContainer.INSTANCE.playerTeamId)
        val headerColor = team.colorAsInt

        // The shared container keeps one ballpark; on a first visit it is built from the team and
        // stored so later visits reuse it.
        var ballpark = DataContainer.INSTANCE.getBallpark()
        if (ballpark == null) {
            ballpark = BallparkManager.createStadium(team)
            DataContainer.INSTANCE.setBallpark(ballpark)
        }

        // Copies the now non-null local into the lateinit field that every update method and click
        // handler reads.
        this.ballpark = ballpark

        updateBallparkUi()
        updateEventsUi()
        updateShopsUi()

        // Initialize the header and actionbar
        headerTeam.setBackgroundColor(headerColor)

        // The listener removes itself on the first layout pass, so the circular reveal plays once,
        // after the header image has been measured.
        headerImage.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
            @TargetApi(21)
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)

                SportsActivity.revealWithCircularViewFromMiddle(headerImage, 1000)
            }
        })
        // The action bar drawable is kept in a field because onScrollChange later changes its
        // opacity, so it must be set before any scroll event arrives.
        mActionBarBackgroundDrawable = initCustomTransparentActionBar(headerColor)
        setStatusBarColor(headerColor)
        collapsingToolbar.setContentScrimColor(headerColor)

        val bundle = Bundle()
        bundle.putString("ARG_BALLPARK", ballpark.name)
        sendEvent("EVENT_BALLPARK", bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results leave the panels as they are. A feature request refreshes both stats
        // and shops, while an event request refreshes only the events panel.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_STADIUM_FEATURE) {
                updateBallparkUi()
                updateShopsUi()
            } else if (requestCode == REQUEST_EVENT) {
                updateEventsUi()
            }
        }
    }

    /**
     * [NestedScrollView.OnScrollChangeListener]
     */
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Alpha rises by one for every 1.5 px scrolled and is clamped to 0..255. For example,
        // scrollY 300 gives 200, while scrollY 600 gives 400, which clamps to 255 (fully opaque).
        var alphaScrolled = (scrollY / 1.5).toInt()
        if (alphaScrolled > 255) {
            alphaScrolled = 255
        } else if (alphaScrolled < 0) {
            alphaScrolled = 0
        }

        setActionBarDrawableOpacity(mActionBarBackgroundDrawable, alphaScrolled)
        // The status bar takes the drawable's current color, so it tracks the action bar at every
        // scroll step.
        setStatusBarColor(mActionBarBackgroundDrawable.color)
    }

    /**
     * Shows a random owned shop, or a message when the ballpark has no shop
     */
    private fun updateShopsUi() {
        if (ballpark.listShops.isEmpty()) {
            shopsCountLabel.text = getString(R.string.stadium_no_shop, ballpark.name)
        } else {
            // The randomly chosen entry is used to look up the shop in the ballpark data, so the
            // featured shop can change on each refresh.
            val selected = RandomExtension.getRandomElementOfList(ballpark.listShops)

            val ballparkData = DataContainer.INSTANCE.getBallparkData(this)
            val shop = ballparkData.listShops[selected]
            featuredShopName.text = shop.name

            shopsCountLabel.text = Html.fromHtml(getString(R.string.stadium_shops_count_formatter, shop.name))
        }
    }

    /**
     * Shows the last event of the ballpark, or a message when there is none
     */
    private fun updateEventsUi() {
        val lastEvent = ballpark.getLastEvent()

        // An empty event list and a null last event both lead to the same "no event" message.
        if (ballpark.listEvents.isEmpty() || lastEvent == null) {
            eventsCountLabel.setText(R.string.ballpark_no_event)
        } else {
            lastEventName.text = lastEvent.name
            lastEventDescription.text = lastEvent.description
            lastEventDescription.visibility = View.VISIBLE

            // A past event gets the plain count text, and a pending one gets the scheduled message
            // with the ballpark name.
            if (lastEvent.hasHappened) {
                eventsCountLabel.text = getString(R.string.stadium_events_count_formatter)
            } else {
                eventsCountLabel.text = Html.fromHtml(getString(R.string.stadium_event_scheduled_formatter, ballpark.name))
            }

            // Movie events get the cinema image; every other type falls back to the concert image.
            if (lastEvent.type == BallparkEvent.TYPE_MOVIE) {
                lastEventImage.setImageResource(R.drawable.cinema)
            } else {
                lastEventImage.setImageResource(R.drawable.concert)
            }
        }
    }

    /**
     * Shows the ballpark name, capacity, attendance and earnings
     */
    private fun updateBallparkUi() {
        ballparkName.text = ballpark.name
        ballparkCapacity.text = Html.fromHtml(getString(R.string.ballpark_capacity_formatter, ballpark.capacity))
        ballparkAttendanceAverage.text = Html.fromHtml(getString(R.string.ballpark_average_attendance_formatter, ballpark.averageAttendanceThisWeek))

        ballparkTimeBeforePay.text = Html.fromHtml(getString(R.string.ballpark_time_before_pay_formatter, ballpark.getRemainingGamesBeforeBonus()))
        ballparkLastEarnings.text = Html.fromHtml(getString(R.string.ballpark_last_earnings_formatter, ballpark.lastEarnings))
    }

    @OnClick(R.id.newShopButton)
    internal fun onNewShopClick() {
        // Started for a result under REQUEST_STADIUM_FEATURE, so an OK result refreshes the stats
        // and shops panels.
        startActivityForResult(Intent(this@BallparkActivity, BallparkShopActivity::class.java), REQUEST_STADIUM_FEATURE)
    }

    @OnClick(R.id.shopCard)
    internal fun onFeaturedShopClick() {
        // With no shops the tap does nothing. Otherwise the shop screen opens with the owned flag
        // but no request code, so returning from it refreshes no panel.
        if (!ballpark.listShops.isEmpty()) {
            val intent = Intent(this, BallparkShopActivity::class.java).apply {
                putExtra(BallparkShopActivity.INTENT_OWNED_SHOPS, true)
            }
            startActivity(intent)
        }
    }

    @OnClick(R.id.newEventButton)
    internal fun onNewEventClick() {
        val lastEvent = ballpark.getLastEvent()

        // Only one pending event is allowed: if the last event has not happened yet, a toast is
        // shown and the event screen is not opened.
        if (lastEvent != null && !lastEvent.hasHappened) {
            UIHelper.toast(this, getString(R.string.stadium_event_error_already_planned))
            return
        }

        startActivityForResult(Intent(this@BallparkActivity, BallparkEventActivity::class.java), REQUEST_EVENT)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ballpark
    }
}
