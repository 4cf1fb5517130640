/*
 * Shows a fixed list of ballpark events in a RecyclerView and passes row taps to the listener
 * given at construction. onCreateViewHolder inflates a row, and ViewHolder's init binds its four
 * views through ButterKnife. onBindViewHolder then fills those views from the event at the given
 * position. Concert events get the concert label and image, and every other type gets the movie
 * label and cinema image.
 */
package com.jalnotor.baseball.android.next.adapters

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.jalnotor.baseball.android.next.R
import com.jalnotor.baseball.android.next.models.ballpark.BallparkEvent

class BallparkEventAdapter(private val listener: IStadiumEventListener, private val listEvents: List<BallparkEvent>) : RecyclerView.Adapter<BallparkEventAdapter.ViewHolder>() {

    interface IStadiumEventListener {
        fun onEventClick(event: BallparkEvent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With a null root, the layout_ attributes on the row's root element get no parent to
        // apply to.
        val view = View.inflate(parent.context, R.layout.item_ballpark_event, null)
        val viewHolder = ViewHolder(view)

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = getItem(position)

        if (event.type == BallparkEvent.TYPE_CONCERT) {
            holder.eventName.setText(R.string.stadium_event_concert)
        } else {
            holder.eventName.setText(R.string.stadium_event_movie)
        }

        holder.eventDescription.setText(event.description)
        // The price is passed as the format argument of the money_formatter string resource.
        holder.eventPrice.setText(holder.itemView.context.getString(R.string.money_formatter, event.price))


        if (event.type == BallparkEvent.TYPE_CONCERT) {
            holder.eventImage.setImageResource(R.drawable.concert)
        } else {
            holder.eventImage.setImageResource(R.drawable.cinema)
        }

        holder.itemView.setOnClickListener(null)
        // Rows are recycled, so each bind sets a new lambda that captures this position's event; a
        // tap reports the event now shown.
        holder.itemView.setOnClickListener { _ -> listener.onEventClick(event) }
    }

    /**
     * Positions outside 0 until size throw IndexOutOfBoundsException.
     */
    fun getItem(position: Int) = listEvents[position]

    override fun getItemCount() = listEvents.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Binding in init sets the lateinit fields as soon as the holder is built; reading one
            // unbound throws UninitializedPropertyAccessException.
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.eventName)
        lateinit var eventName: TextView

        @BindView(R.id.eventImage)
        lateinit var eventImage: ImageView

        @BindView(R.id.eventDescription)
        lateinit var eventDescription: TextView

        @BindView(R.id.eventPrice)
        lateinit var eventPrice: TextView

    }

}
