/*
 * Shows the game scores of the signed-in user's division in a grid. It shows today's scores when
 * the EXTRA_TODAY_GAMESCORES argument key is present, and all scores otherwise. onViewCreated
 * takes the Realm from the hosting AbstractMpActivity, registers the fragment as a change
 * listener, resolves the user and division, and builds the list. Every later Realm change calls
 * updateAdapter again, until onDestroyView removes the listener. The adapter receives detached
 * copies of the scores and reports taps back through onGameScoreClick.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.AbstractMpActivity;
import com.jalnotor.baseball.android.next.activities.GameScoreActivity;
import com.jalnotor.baseball.android.next.adapters.MultiplayerScoreboardAdapter;
import com.jalnotor.baseball.android.next.interfaces.IMpScoreboardListener;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.cyengine.models.realm.RealmRuthDivision;
import com.jalnotor.cyengine.models.realm.RealmRuthGameScore;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.List;

/**
 * Multiplayer scoreboard fragment, this fragment shows today's or all game scores of the user's division.
 */
public class MultiplayerScoreboardFragment extends SportsFragment implements RealmChangeListener<Realm>, IMpScoreboardListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emptyScoreboard)
    View emptyScoreboard;

    /**
     * Created on the first non-empty update and reused after that. It is cleared in onDestroyView,
     * so a recreated view gets a fresh adapter attached to its new RecyclerView.
     */
    private MultiplayerScoreboardAdapter adapter;
    /**
     * May stay null until the division is stored, since updateAdapter repeats the lookup.
     */
    private RealmRuthDivision division;
    /**
     * Obtained from the parent activity rather than opened here, so the fragment never closes it.
     * It only adds and removes its change listener.
     */
    private Realm realm;
    private RealmRuthUser ruthUser;
    /**
     * Only the presence of this argument key matters; its value is never read.
     */
    public static final String EXTRA_TODAY_GAMESCORES = "EXTRA_TODAY_GAMESCORES";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getParentActivity casts, so the host must be an AbstractMpActivity or this throws
        // ClassCastException.
        realm = getParentActivity().getRealm();
        realm.addChangeListener(this);

        // Requires a current user session. Its id selects the stored user, whose division id
        // drives the lookup below.
        ruthUser = RealmGuardian.getUserById(realm, DataContainer.INSTANCE.getCurrentUserSession().getId());
        // With no matching division yet, updateAdapter shows the empty view until it is stored.
        division = RealmGuardian.getDivisionById(realm, ruthUser.getDivisionId());

        // The column count is read from an integer resource, so its value can differ per resource
        // qualifier.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_columns_count));
        recyclerView.setLayoutManager(gridLayoutManager);

        updateAdapter();
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onViewCreated, so Realm changes stop calling updateAdapter
        // once the view is destroyed.
        realm.removeChangeListener(this);
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onGameScoreClick(RealmRuthGameScore gameScore) {
        // A 0-0 score ignores the tap. A 0-1 or 3-2 score opens the detail screen.
        if (gameScore.getHomeTeamScore() != 0 || gameScore.getVisitorTeamScore() != 0) {
            Intent intent = new Intent(getActivity(), GameScoreActivity.class);
            // Only a league flag and the score id travel in the intent, not the game score object
            // itself.
            intent.putExtra("INTENT_MP_LEAGUE", true);
            intent.putExtra("INTENT_GAMESCORE_ID", gameScore.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onChange(Realm realm) {
        updateAdapter();
    }

    public void updateAdapter() {
        // Emptiness is checked on the full list even in today mode. An empty today list still
        // hides the empty view. A division not stored yet is looked up again on each change.
        if (division == null) {
            division = RealmGuardian.getDivisionById(realm, ruthUser.getDivisionId());
        }
        if (division != null && !division.getListGameScores().isEmpty()) {
            emptyScoreboard.setVisibility(View.GONE);
            List<RealmRuthGameScore> list;

            if (getArguments() != null && getArguments().containsKey(EXTRA_TODAY_GAMESCORES)) {
                // copyFromRealm returns unmanaged copies, so later Realm writes do not alter the
                // adapter's list. Each change rebuilds the list instead.
                list = realm.copyFromRealm(division.getListTodayGameScores());
            }  else {
                list = realm.copyFromRealm(division.getListGameScores());
            }

            if (adapter == null) {
                adapter = new MultiplayerScoreboardAdapter(this, list, ruthUser.getId());
                recyclerView.setAdapter(adapter);
            } else {
                // Reusing the adapter keeps it attached to the RecyclerView, and
                // notifyDataSetChanged makes every row rebind to the new list.
                adapter.setListGamescores(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Only the empty view changes here; an adapter set earlier keeps its last list.
            emptyScoreboard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scoreboard;
    }

    @Override
    public AbstractMpActivity getParentActivity() {
        // Narrows the return type; the cast fails at call time if the host is some other activity
        // type.
        return (AbstractMpActivity) getActivity();
    }
}
