/*
 * Lets the player pick a ballpark event from a grid, checks it against team money and ballpark
 * size, then shows an in-page naming panel. onEventClick is the adapter callback. When both checks
 * pass, showEventDialog stores the event in selectedEvent, and validateEventCreation later reads
 * it. That means the validate button only works after an event has been clicked. Confirming clones
 * the event, names it, adds it to the ballpark, charges the team, saves both, and closes the
 * screen with RESULT_OK.
 */
package com.jalnotor.baseball.android.next.activities.ballpark

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.CardView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.jalnotor.baseball.android.next.R
import com.jalnotor.baseball.android.next.activities.SportsActivity
import com.jalnotor.baseball.android.next.adapters.BallparkEventAdapter
import com.jalnotor.baseball.android.next.game.BallparkManager
import com.jalnotor.baseball.android.next.models.DataContainer
import com.jalnotor.baseball.android.next.models.ballpark.Ballpark
import com.jalnotor.baseball.android.next.models.ballpark.BallparkEvent
import com.jalnotor.baseball.android.next.tools.UIHelper
import com.jalnotor.cyengine.models.SportsTeam
import com.jalnotor.cyengine.tools.RandomExtension
import com.jalnotor.cyengine.tools.Strings

import java.util.Arrays

class BallparkEventActivity : SportsActivity(), BallparkEventAdapter.IStadiumEventListener {

    @BindView(R.id.newEventName)
    lateinit var newEventName: EditText

    /**
     * Set only by showEventDialog; validateEventCreation dereferences it with !!, so validation
     * must follow a successful event click.
     */
    private var selectedEvent: BallparkEvent? = null
    private lateinit var ballpark: Ballpark
    private lateinit var playerTeam: SportsTeam

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActionbarTitle(R.string.stadium_new_event)

        // The player's team is looked up by id in the current season and cast; its colour themes
        // the bars, and its money is checked and charged on purchase.
        playerTeam = DataContainer.INSTANCE.season.getTeamById(DataContainer.INSTANCE.playerTeamId) as SportsTeam
        val customActionBarColor = playerTeam.colorAsInt

        initActionBar()

        initCustomActionBar(customActionBarColor)
        setStatusBarColor(customActionBarColor)

        // Non-null assertion: this screen requires a ballpark to already exist in DataContainer.
        ballpark = DataContainer.INSTANCE.ballpark!!

        // Every event from the ballpark data is listed unfiltered; affordability and size are only
        // checked on click.
        val adapter = BallparkEventAdapter(this, DataContainer.INSTANCE.getBallparkData(this).listEvents)
        val gridColumns = resources.getInteger(R.integer.grid_columns_count)
        val layoutManager = GridLayoutManager(this, gridColumns)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        sendEvent("EVENT_BALLPARK_EVENTS")
    }

    override fun getLayoutId(): Int = R.layout.activity_ballpark_events

    override fun onEventClick(event: BallparkEvent) {
        // Strict comparison, so an event costing exactly the team's money is allowed, e.g. price
        // 500 with 500 available passes.
        if (event.price > playerTeam.teamMoney) {
            UIHelper.toast(this, getString(R.string.stadium_error_event_money, getString(R.string.money_formatter, playerTeam.teamMoney)))
            return
        }

        val sizeCondition = event.sizeCondition
        // A sizeCondition equal to ballpark.size passes; only a larger requirement is refused.
        if (sizeCondition > ballpark.size) {
            UIHelper.toast(this, getString(R.string.stadium_feature_error_size))
            return
        }

        showEventDialog(event)
    }

    private fun showEventDialog(event: BallparkEvent) {
        findViewById<CardView>(R.id.newEventLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.newEventBackground).visibility = View.VISIBLE

        val eventName: String
        val eventHint: String
        // Only TYPE_CONCERT gets the band texts; every other type gets the movie name and hint.
        if (event.type == BallparkEvent.TYPE_CONCERT) {
            eventName = getString(R.string.stadium_event_band_name)
            eventHint = getString(R.string.stadium_new_event_hint)
        } else {
            eventName = getString(R.string.stadium_event_movie_name)
            eventHint = getString(R.string.stadium_new_event_movie_hint)
        }

        newEventName.hint = eventName
        (findViewById<View>(R.id.eventHint) as TextView).hint = eventHint

        // This branch tests TYPE_MOVIE instead, so every type other than movie shows the concert
        // image and label.
        if (event.type == BallparkEvent.TYPE_MOVIE) {
            (findViewById<View>(R.id.newEventImage) as ImageView).setImageResource(R.drawable.cinema)
            (findViewById<View>(R.id.newEventType) as TextView).setText(R.string.stadium_event_movie)
        } else {
            (findViewById<View>(R.id.newEventImage) as ImageView).setImageResource(R.drawable.concert)
            (findViewById<View>(R.id.newEventType) as TextView).setText(R.string.stadium_event_concert)
        }

        selectedEvent = event
    }

    /**
     * Hides the panel but leaves selectedEvent set; the next event click overwrites it.
     */
    @OnClick(R.id.newEventBackground)
    fun onBackgroundClick() {
        findViewById<CardView>(R.id.newEventLayout).visibility = View.GONE
        findViewById<View>(R.id.newEventBackground).visibility = View.GONE
    }

    @OnClick(R.id.validateButton)
    fun validateEventCreation() {
        var eventName = newEventName.text.toString()
        // An empty field falls back to a random name drawn from the string array for the event's
        // type.
        if (Strings.isNullOrEmpty(eventName)) {
            eventName = generateRandomEventName(selectedEvent!!.type)
        }

        // The name is set on the object returned by cloneEvent, not on selectedEvent, which came
        // from the adapter's list.
        val ballparkEvent = BallparkEvent.cloneEvent(selectedEvent!!)
        ballparkEvent.name = eventName

        // The ballpark is saved right after the event is added, and the season, which holds team
        // money, is saved after the charge; these are two separate saves.
        BallparkManager.addNewEvent(ballpark, ballparkEvent)
        DataContainer.INSTANCE.saveBallpark()

        // The price is charged by adding it as a negative money bonus.
        playerTeam.addMoneyBonus(-ballparkEvent.price)
        DataContainer.INSTANCE.saveCurrentSeason()

        val stringToast: String
        if (ballparkEvent.type == BallparkEvent.TYPE_CONCERT) {
            stringToast = getString(R.string.ballpark_event_buy_concert, ballparkEvent.name, ballpark.name)
        } else {
            stringToast = getString(R.string.ballpark_event_buy_movie, ballparkEvent.name, ballpark.name)
        }

        UIHelper.toast(this, stringToast)

        // A type-specific event name is sent first, then the generic success event that fires for
        // every purchase.
        if (ballparkEvent.type == BallparkEvent.TYPE_CONCERT) {
            sendEvent("EVENT_BALLPARK_CONCERTS_SUCCESS")
        } else {
            sendEvent("EVENT_BALLPARK_MOVIES_SUCCESS")
        }
        sendEvent("EVENT_BALLPARK_EVENTS_SUCCESS")

        // RESULT_OK tells the launching screen that an event was bought.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The concert type draws from the band array and any other type from the movie array; the
     * array is wrapped as a list for RandomExtension.
     */
    private fun generateRandomEventName(eventType: Int): String {
        val randomName: Array<String>
        if (eventType == BallparkEvent.TYPE_CONCERT) {
            randomName = resources.getStringArray(R.array.ballpark_event_concert_bands)
        } else {
            randomName = resources.getStringArray(R.array.ballpark_event_movies)
        }

        return RandomExtension.getRandomElementOfList(Arrays.asList(*randomName))
    }
}
