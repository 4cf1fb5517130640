/*
 * Lists ballpark shops in a RecyclerView and passes row taps to the listener. listOwnedShops holds
 * ids of shops already owned. Each bind checks the shop's id against that list and hides the price
 * for owned shops. The name is rendered from HTML, and the image is chosen by the shop's numeric
 * type.
 */
package com.jalnotor.baseball.android.next.adapters

import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.jalnotor.baseball.android.next.R
import com.jalnotor.baseball.android.next.models.ballpark.BallparkShop

/**
 * listOwnedShops is matched against BallparkShop.id with a linear contains on every bind.
 */
class BallparkShopAdapter(private val listener: IStadiumShopListener, private val listShops: List<BallparkShop>, private val listOwnedShops: List<Int>)
    : RecyclerView.Adapter<BallparkShopAdapter.ViewHolder>() {

    interface IStadiumShopListener {
        fun onShopClick(shop: BallparkShop)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = View.inflate(parent.context, R.layout.item_ballpark_shop, null)
        val viewHolder = ViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shop = getItem(position)

        // Html.fromHtml turns markup in the name into styled text instead of showing the tags.
        holder.shopName.setText(Html.fromHtml(shop.name))
        holder.shopDescription.setText(shop.description)

        // Both branches set visibility because holders are recycled. If id 3 is owned, its row
        // hides the price. When that holder is rebound to an unowned shop, the else branch must
        // make the price visible again.
        if (listOwnedShops.contains(shop.id)) {
            holder.shopPrice.visibility = View.GONE
        } else {
            holder.shopPrice.setText(holder.itemView.context.getString(R.string.money_formatter, shop.price))
            holder.shopPrice.visibility = View.VISIBLE
        }

        // Type 0 shows the restaurant image and type 1 the souvenirs image; any other type leaves
        // the ImageView unchanged.
        if (shop.type == 0) {
            holder.shopImage.setImageResource(R.drawable.restaurant)
        } else if (shop.type == 1) {
            holder.shopImage.setImageResource(R.drawable.souvenirs)
        }

        // Each bind replaces the row's click listener with one that captures this position's shop.
        holder.itemView.setOnClickListener { v -> listener.onShopClick(shop) }

    }

    private fun getItem(position: Int) = listShops[position]

    override fun getItemCount() = listShops.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Sets the lateinit view fields from itemView by their ids before the adapter binds
            // data.
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.shopName)
        lateinit var shopName: TextView

        @BindView(R.id.shopImage)
        lateinit var shopImage: ImageView

        @BindView(R.id.shopPrice)
        lateinit var shopPrice: TextView

        @BindView(R.id.shopDescription)
        lateinit var shopDescription: TextView

    }

}
