/*
 * Shows the standings of the current user's multiplayer division as a grid list with
 * pull-to-refresh. On view creation it takes the Realm from the parent activity and listens for
 * its changes. It looks up the current user's division, fills the adapter from a detached copy of
 * that division's users, and asks the network layer for fresh division details. The network result
 * is never applied directly: the list is rebuilt in onChange when the Realm changes. The callback
 * only stops the spinner, or on failure shows a toast and closes the activity if no division is
 * known.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.AbstractMpActivity;
import com.jalnotor.baseball.android.next.activities.MpTeamDetailsActivity;
import com.jalnotor.baseball.android.next.adapters.MpStandingsAdapter;
import com.jalnotor.baseball.android.next.api.ruth.NetworkManager;
import com.jalnotor.baseball.android.next.interfaces.IRuthUserListener;
import com.jalnotor.baseball.android.next.interfaces.ITaskCallback;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.realm.RealmRuthDivision;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.lang.ref.WeakReference;

/**
 * The fragment is its own Realm listener and refresh listener, and the user-click listener handed
 * to the adapter.
 */
public class MultiplayerStandingsFragment extends SportsFragment implements RealmChangeListener<Realm>, SwipeRefreshLayout.OnRefreshListener, IRuthUserListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Owned by the parent activity; this fragment only adds and removes its change listener and
     * never closes it.
     */
    private Realm realm;
    /**
     * Stays null until the current user's division is found in Realm; updateAdapter retries the
     * lookup on each change while it is null.
     */
    private RealmRuthDivision division;
    /**
     * Created lazily by updateAdapter and cleared in onDestroyView, so a recreated view gets a new
     * adapter set on the new RecyclerView.
     */
    private MpStandingsAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        realm = getParentActivity().getRealm();
        // Registered before the first request, so data the request writes into Realm reaches
        // onChange and refreshes the list.
        realm.addChangeListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(this);

        final RealmRuthUser realmCurrentUser = RealmGuardian.getUserById(realm, DataContainer.INSTANCE.getCurrentUserSession().getId());
        // Can be null when the division is not stored yet; the list then stays empty until a Realm
        // change brings it.
        division = RealmGuardian.getDivisionById(realm, realmCurrentUser.getDivisionId());

        // The column count comes from a resource, so it can differ between screen configurations.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_columns_count));
        recyclerView.setLayoutManager(layoutManager);

        updateAdapter();

        loadDivisionDetailsFromWs();
    }

    @Override
    public void onDestroyView() {
        if (realm != null) {
            // Removing the listener stops onChange from reaching views that are about to be
            // unbound.
            realm.removeChangeListener(this);
        }
        adapter = null;
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mp_standings;
    }

    @Override
    public AbstractMpActivity getParentActivity() {
        return (AbstractMpActivity) getActivity();
    }


    ///////////////////////////////
    //     REALM LISTENER
    ///////////////////////////////

    @Override
    public void onChange(Realm element) {
        Log.d("BS", "Realm updated");
        // Any write to this Realm rebuilds the whole list, not only writes to the division.
        updateAdapter();
    }

    ///////////////////////////////
    //      S_REFRESH_LAYOUT
    ///////////////////////////////

    @Override
    public void onRefresh() {
        loadDivisionDetailsFromWs();
    }

    @Override
    public void onRuthUserClick(RealmRuthUser user) {
        final Intent intent = new Intent(getActivity(), MpTeamDetailsActivity.class);
        // The tapped user's id travels under the key "INTENT_USER_ID".
        intent.putExtra("INTENT_USER_ID", user.getId());
        startActivity(intent);
    }


    ///////////////////////////////
    //     RECYCLER_VIEW
    ///////////////////////////////

    private void updateAdapter() {
        if (division != null) {
            if (adapter == null) {
                // copyFromRealm gives detached objects, so the adapter holds a snapshot that Realm
                // writes do not change; each onChange hands it a new copy.
                adapter = new MpStandingsAdapter(this, realm.copyFromRealm(division.getListUsers()));
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setListTeams(realm.copyFromRealm(division.getListUsers()));
                adapter.notifyDataSetChanged();
            }
        } else {
            // With no division yet the lookup is repeated; the recursive call happens only once a
            // division is found, and then takes the first branch, so it goes one level deep.
            RealmRuthUser user = RealmGuardian.getUserById(realm, DataContainer.INSTANCE.getCurrentUserSession().getId());
            division = RealmGuardian.getDivisionById(realm, user.getDivisionId());
            if (division != null) {
                updateAdapter();
            }
        }
    }

    ///////////////////////////////
    //    LOADING
    ///////////////////////////////

    private void onStopLoading() {
        // Re-enables the pull gesture that loadDivisionDetailsFromWs turned off.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);
    }

    ///////////////////////////////
    //     NETWORK
    ///////////////////////////////

    private void loadDivisionDetailsFromWs() {
        // The current user must exist in Realm here, as its division id is read without a null
        // check.
        RealmRuthUser realmCurrentUser = RealmGuardian.getUserById(realm, DataContainer.INSTANCE.getCurrentUserSession().getId());

        // Disabling the gesture keeps a second pull from starting another request while one is
        // running.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(true);

        // Only a weak reference to the callback is passed; the wsCallback field holds the strong
        // one, so the callback stays reachable as long as this fragment.
        NetworkManager.INSTANCE.getDivisionDetails(
                realm,
                realmCurrentUser,
                realmCurrentUser.getDivisionId(),
                new WeakReference<ITaskCallback<RealmRuthDivision>>(wsCallback)
        );

    }

    ITaskCallback<RealmRuthDivision> wsCallback = new ITaskCallback<RealmRuthDivision>() {
        @Override
        public void onSuccess(RealmRuthDivision element) {
            // The list is not touched here; it updates through onChange when the Realm changes.
            // The views are unbound once the fragment's view is destroyed.
            if (getView() != null) {
                onStopLoading();
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            // A detached fragment has no activity, and then the failure is ignored.
            if (getActivity() != null) {
                onStopLoading();

                UIHelper.toast(getActivity(), getString(R.string.mp_division_loading_error));

                // With no division at all there is nothing to show, so the screen closes.
                if (division == null) {
                    getActivity().finish();
                }
            }
        }
    };

}
