// Stand-in for Realm's RecyclerView adapter (in-memory, not the real library): shows RealmResults and, with autoUpdate, redraws on each change.
package io.realm;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    private final boolean hasAutoUpdates;
    private final RealmChangeListener<RealmResults<T>> listener;
    @Nullable private final RealmResults<T> adapterData;

    public RealmRecyclerViewAdapter(@Nullable RealmResults<T> data, boolean autoUpdate) {
        this.adapterData = data;
        this.hasAutoUpdates = autoUpdate;
        this.listener = new RealmChangeListener<RealmResults<T>>() {
            @Override
            public void onChange(RealmResults<T> results) {
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Listens to the results only while attached to a RecyclerView.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (hasAutoUpdates && adapterData != null) {
            adapterData.addChangeListener(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (hasAutoUpdates && adapterData != null) {
            adapterData.removeChangeListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the rows without checking that their Realm is still open, unlike Realm's adapter,
        // which gives 0 once its data is no longer valid.
        return adapterData == null ? 0 : adapterData.size();
    }

    @Nullable
    public T getItem(int index) {
        return adapterData == null ? null : adapterData.get(index);
    }
}
