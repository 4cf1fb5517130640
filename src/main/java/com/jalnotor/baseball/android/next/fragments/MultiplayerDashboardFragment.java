package com.jalnotor.baseball.android.next.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.tools.TaskHelper;

/**
 * Multiplayer dashboard, showing an information message that leads to the store.
 */
public class MultiplayerDashboardFragment extends DrawerFragment {

    private static final int REQUEST_SET_TITLE = 512;
    private static final int REQUEST_SIGN_IN = 741;
    public static final String FIREBASE_CONFIG_MP_ENABLED = "multiplayer_enabled";

    @BindView(R.id.informationMessage)
    TextView informationMessage;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Send analytics
        sendEvent("EVENT_MULTIPLAYER_DASHBOARD");
    }

    // Opens the store page of the given app package
    @OnClick(R.id.informationMessage)
    void onInformationClick() {
        // The package id is fixed here, so the message always leads to the same store listing,
        // whichever app is running.
        TaskHelper.marketplaceTask(getContext(), "com.jalnotor.baseball.eighteen");
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain the informationMessage view; its binding is required and fails
        // without it.
        return R.layout.fragment_mp_dashboard;
    }

}
