/*
 * Shows the profile titles from a live Realm query in a RecyclerView, one row per title with its
 * name and either a hint or its price. onCreateViewHolder inflates the row and the ViewHolder
 * binds its views. onBindViewHolder then fills those views from the title at that position and
 * routes row clicks to the listener. Item lookup and the count both read the same results list
 * that the base adapter watches.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.interfaces.IProfileTitleListener;
import com.jalnotor.cyengine.models.realm.RealmProfileTitle;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.List;

public class ProfileTitleAdapter extends RealmRecyclerViewAdapter<RealmProfileTitle, ProfileTitleAdapter.ViewHolder> {
    private IProfileTitleListener listener;
    private List<RealmProfileTitle> listProfileTitles;

    public ProfileTitleAdapter(IProfileTitleListener listener, RealmResults<RealmProfileTitle> listProfileTitles) {
        // Passing true lets the Realm base adapter observe the results and refresh the list when
        // they change.
        super(listProfileTitles, true);

        this.listener = listener;
        this.listProfileTitles = listProfileTitles;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.item_profile_title, parent, false);

        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final RealmProfileTitle profileTitle = getItem(position);
        final Context context = viewHolder.itemView.getContext();

        viewHolder.profileTitleName.setText(profileTitle.getName());

        // Unlocked titles show the hint and hide the price icon; locked ones show the formatted
        // price with the icon and dim the lock view to 40 percent opacity. Both branches set every
        // view, so a recycled row never keeps the other state.
        if (profileTitle.isUnlocked()) {
            viewHolder.profilePrice.setText(R.string.mp_profile_title_hint);
            viewHolder.profilePriceImage.setVisibility(View.GONE);

            viewHolder.lockImage.setAlpha(1f);
        } else {
            viewHolder.profilePrice.setText(context.getString(R.string.mp_profile_titles_price, profileTitle.getPrice()));
            viewHolder.profilePriceImage.setVisibility(View.VISIBLE);

            viewHolder.lockImage.setAlpha(0.4f);
        }


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is captured on each bind, so a recycled row reports the title it
                // currently shows.
                listener.onProfileTitleClick(profileTitle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listProfileTitles.size();
    }

    public RealmProfileTitle getItem(int pos) {
        return listProfileTitles.get(pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profileTitleName)
        TextView profileTitleName;

        @BindView(R.id.profilePrice)
        TextView profilePrice;

        @BindView(R.id.profilePriceImage)
        ImageView profilePriceImage;

        @BindView(R.id.lockImage)
        View lockImage;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
