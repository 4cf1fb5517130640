/*
 * Lists pending trade offers in a RecyclerView and turns the ids stored in each offer into names.
 * The offering team is looked up through the season and the requested player through the user's
 * own team. Each row shows a title and HTML-formatted details, and its view and refuse buttons
 * report the clicked offer to the listener. setListOffers swaps the list, after which the caller
 * must notify the adapter for rows to refresh.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.interfaces.ITradeOfferListener;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.TradeOffer;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

import java.util.List;

/**
 * Trade offers adapter
 */
public class TradeOffersAdapter extends RecyclerView.Adapter<TradeOffersAdapter.ViewHolder> {

    /**
     * May be null; rows are then created without button listeners and taps do nothing.
     */
    private ITradeOfferListener listener;
    private List<TradeOffer> listTradeOffers;
    private final BaseballSeason season;
    private final SportsTeam playerTeam;

    public TradeOffersAdapter(@Nullable ITradeOfferListener listener, BaseballSeason season, SportsTeam playerTeam, List<TradeOffer> listTradeOffers) {
        this.listener = listener;
        this.season = season;
        this.playerTeam = playerTeam;
        this.listTradeOffers = listTradeOffers;
    }

    private TradeOffer getItem(int position) {
        return listTradeOffers.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trade_offer, parent, false);
        final ViewHolder holder = new ViewHolder(inflatedView);

        // The listener is checked once per created holder, and the result holds for every later
        // bind of that holder.
        if (listener != null) {
            holder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION appears while a row is being removed or before layout catches
                    // up; ignoring the tap then avoids indexing the list with -1.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onTradeClick(getItem(holder.getAdapterPosition()));
                    }
                }
            });

            holder.refuseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onTradeRefuseClick(getItem(holder.getAdapterPosition()));
                    }
                }
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TradeOffer offer = getItem(position);

        // The requested player belongs to the user's team and the offered player to the offering
        // team, so each id is looked up in a different roster.
        SportsTeam offeringTeam = season.getTeamById(offer.getOfferTeamId());
        BaseballPlayer requestedPlayer = (BaseballPlayer) playerTeam.getPlayerById(offer.getRequestedPlayerId());
        BaseballPlayer offeredPlayer = (BaseballPlayer) offeringTeam.getPlayerById(offer.getOfferedPlayerId());

        String requestedPlayerName = null;
        String offeredPlayerName = null;

        if (requestedPlayer != null) {
            requestedPlayerName = requestedPlayer.getName();
        }
        if (offeredPlayer != null) {
            offeredPlayerName = offeredPlayer.getName();
        }

        // Texts are set only when both players are found; otherwise the holder's views are
        // cleared.
        if (requestedPlayerName != null && offeredPlayerName != null) {
            holder.offerPlayer.setText(holder.itemView.getContext().getString(R.string.trade_player_title, requestedPlayerName, offeredPlayerName));
            // fromHtml renders the markup in the details string. Its arguments are, in order, the
            // team name, the requested player, the offered player and the money.
            holder.offerDetails.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.trade_details,
                    offeringTeam.getTeamCompleteName(holder.itemView.getContext()), requestedPlayerName, offeredPlayerName, offer.getOfferedMoney())));
        } else {
            // Holders are recycled, so without clearing, a row whose players were not found would
            // keep the text of the previous offer.
            holder.offerPlayer.setText("");
            holder.offerDetails.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return listTradeOffers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewButton)
        View viewButton;
        @BindView(R.id.offerDetails)
        TextView offerDetails;
        @BindView(R.id.offerPlayer)
        TextView offerPlayer;
        @BindView(R.id.refuseButton)
        View refuseButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only replaces the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setListOffers(List<TradeOffer> listOffers) {
        this.listTradeOffers = listOffers;
    }

    public List<TradeOffer> getListTradeOffers() {
        return listTradeOffers;
    }
}
