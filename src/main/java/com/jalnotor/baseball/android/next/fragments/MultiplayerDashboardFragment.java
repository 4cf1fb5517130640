/*
 * Drives one tappable message on the multiplayer dashboard, whose target depends on a remote
 * config flag that isMultiplayerEnabled reads again on every call. A tap opens the store when the
 * flag is off, the sign-in flow when no user session exists, and the division screen otherwise. A
 * successful sign-in result then continues to the division screen from onActivityResult. A long
 * press opens title selection only when the flag is on and a session exists.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.MpOnBoardingActivity;
import com.jalnotor.baseball.android.next.activities.MultiplayerDivisionActivity;
import com.jalnotor.baseball.android.next.activities.MultiplayerProfileTitlesActivity;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.tools.TaskHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Multiplayer dashboard, showing an information message that leads to the league (sign-in first)
 * when remote config enables it, to the store otherwise.
 */
public class MultiplayerDashboardFragment extends DrawerFragment {

    /**
     * These request codes only need to differ from each other, so onActivityResult can tell which
     * launched activity is returning. Only the sign-in code is acted on there.
     */
    private static final int REQUEST_SET_TITLE = 512;
    private static final int REQUEST_SIGN_IN = 741;
    /**
     * Remote config key whose boolean value switches the dashboard between league mode and store
     * mode.
     */
    public static final String FIREBASE_CONFIG_MP_ENABLED = "multiplayer_enabled";

    @BindView(R.id.informationMessage)
    TextView informationMessage;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the flag is off, the layout's own text stays in place, so only league mode replaces
        // it.
        if (isMultiplayerEnabled()) {
            informationMessage.setText(R.string.mp_dashboard_league);
        }
        // Send analytics
        sendEvent("EVENT_MULTIPLAYER_DASHBOARD");
    }

    // Opens the league (sign-in first), or the store page of the given app package
    @OnClick(R.id.informationMessage)
    void onInformationClick() {
        // The branches are checked in order. An off flag wins even when a session exists, so a
        // signed-in user is still sent to the store.
        if (!isMultiplayerEnabled()) {
            TaskHelper.marketplaceTask(getContext(), "com.jalnotor.baseball.eighteen");
        } else if (DataContainer.INSTANCE.getCurrentUserSession() == null) {
            // The result comes back through onActivityResult with REQUEST_SIGN_IN, which opens the
            // division screen on success.
            startActivityForResult(new Intent(getActivity(), MpOnBoardingActivity.class), REQUEST_SIGN_IN);
        } else {
            startActivity(new Intent(getActivity(), MultiplayerDivisionActivity.class));
        }
    }

    /**
     * Once signed in, a long press on the message chooses the profile title.
     */
    @OnLongClick(R.id.informationMessage)
    boolean onInformationLongClick() {
        // Returning false leaves the long press unconsumed, so the view's default long-click
        // handling applies. Returning true marks it handled.
        if (!isMultiplayerEnabled() || DataContainer.INSTANCE.getCurrentUserSession() == null) {
            return false;
        }
        startActivityForResult(new Intent(getActivity(), MultiplayerProfileTitlesActivity.class), REQUEST_SET_TITLE);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled sign-in, leaves the user on the
        // dashboard.
        if (requestCode == REQUEST_SIGN_IN && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getActivity(), MultiplayerDivisionActivity.class));
        }
    }

    /**
     * Reads the flag from the FirebaseRemoteConfig singleton each time. Without a fetched or
     * default value, getBoolean gives false, which selects store mode.
     */
    private boolean isMultiplayerEnabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean(FIREBASE_CONFIG_MP_ENABLED);
    }


    /**
     * The layout must contain a view with id informationMessage, because the binding requires it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mp_dashboard;
    }

}
