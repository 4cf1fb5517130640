/*
 * Lists profile titles in a grid and lets the user unlock a locked title or set an unlocked one as
 * their own. The grid is fed from the titles stored in Realm while a web request fetches the list.
 * The swipe-refresh view serves only as a busy indicator: it is turned on before each request and
 * off in each callback. Setting a title successfully returns RESULT_OK to the caller and closes
 * the screen, while unlocking keeps the screen open.
 */
package com.jalnotor.baseball.android.next.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.ProfileTitleAdapter;
import com.jalnotor.baseball.android.next.api.ruth.NetworkManager;
import com.jalnotor.baseball.android.next.api.ruth.models.ApiResponse;
import com.jalnotor.baseball.android.next.interfaces.IProfileTitleListener;
import com.jalnotor.baseball.android.next.interfaces.ITaskCallback;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.realm.RealmProfileTitle;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.List;

public class MultiplayerProfileTitlesActivity extends AbstractMpActivity implements IProfileTitleListener {
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Built over the Realm query results, not over the lists the callbacks receive.
	 */
	private ProfileTitleAdapter adapter;
	/**
	 * Each callback lives in a field because the requests hold it only through a WeakReference.
	 */
	private ITaskCallback<List<RealmProfileTitle>> wsCallback = new ITaskCallback<List<RealmProfileTitle>>() {
		@Override
		public void onSuccess(List<RealmProfileTitle> object) {
			// The received list is not used here; what the grid shows comes from the Realm results
			// behind the adapter.
			swipeRefreshLayout.setRefreshing(false);
		}

		@Override
		public void onFailure(Throwable throwable) {
			swipeRefreshLayout.setRefreshing(false);

			UIHelper.toast(MultiplayerProfileTitlesActivity.this, getString(R.string.mp_profile_titles_error));
			// The screen closes only when there is nothing stored to show; with cached titles the
			// toast is enough and the list stays.
			if (adapter.getItemCount() == 0) {
				finish();
			}
		}
	};
	private ITaskCallback<ApiResponse> wsUnlockCallback = new ITaskCallback<ApiResponse>() {
		@Override
		public void onSuccess(ApiResponse response) {
			swipeRefreshLayout.setRefreshing(false);

			if (response.success) {
				UIHelper.toast(MultiplayerProfileTitlesActivity.this, getString(R.string.mp_profile_titles_unlock_success));
			}
			else {
				// When an unlock is refused, the server's own message is shown instead of a fixed
				// string.
				UIHelper.toast(MultiplayerProfileTitlesActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(Throwable throwable) {
			swipeRefreshLayout.setRefreshing(false);

			UIHelper.toast(MultiplayerProfileTitlesActivity.this, getString(R.string.mp_profile_titles_unlock_error));
		}
	};
	private ITaskCallback<ApiResponse> wsSetProfileCallback = new ITaskCallback<ApiResponse>() {
		@Override
		public void onSuccess(ApiResponse response) {
			swipeRefreshLayout.setRefreshing(false);

			if (response.success) {
				UIHelper.toast(MultiplayerProfileTitlesActivity.this, getString(R.string.mp_profile_titles_set_success));
				sendEvent("EVENT_MULTIPLAYER_PROFILE_TITLES_SUCCESS");

				// RESULT_OK tells the calling screen that the profile title changed.
				setResult(Activity.RESULT_OK);
				finish();
			}
			else {
				UIHelper.toast(MultiplayerProfileTitlesActivity.this, getString(R.string.mp_profile_titles_set_error));
			}
		}

		@Override
		public void onFailure(Throwable throwable) {
			swipeRefreshLayout.setRefreshing(false);
			UIHelper.toast(MultiplayerProfileTitlesActivity.this, getString(R.string.mp_profile_titles_set_error));
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mp_profile_titles;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initActionBar(R.string.mp_profile_titles);
		// Disabled so the user can't pull to refresh, while setRefreshing still shows the spinner.
		swipeRefreshLayout.setEnabled(false);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

		recyclerView.setHasFixedSize(true);
		// The column count comes from an integer resource, so it can differ between screen
		// configurations.
		GridLayoutManager layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.grid_columns_count));
		recyclerView.setLayoutManager(layoutManager);

		RealmResults<RealmProfileTitle> profileTitles = RealmGuardian.getProfileTitles(realm);

		adapter = new ProfileTitleAdapter(this, profileTitles);
		recyclerView.setAdapter(adapter);

		loadProfileTitlesFromWs();
		sendEvent("EVENT_MULTIPLAYER_PROFILE_TITLES");
	}

	@Override
	public void onProfileTitleClick(RealmProfileTitle profileTitle) {
		swipeRefreshLayout.setRefreshing(true);
		// A click on an unlocked title sets it as the profile title; a click on a locked one asks
		// the server to unlock it.
		if (profileTitle.isUnlocked()) {
			NetworkManager.INSTANCE.setProfileTitle(realm, profileTitle.getId(), profileTitle.getName(), new WeakReference<ITaskCallback<ApiResponse>>(wsSetProfileCallback));
		}
		else {
			NetworkManager.INSTANCE.unlockProfileTitle(realm, profileTitle.getId(), new WeakReference<ITaskCallback<ApiResponse>>(wsUnlockCallback));
		}
	}

	private void loadProfileTitlesFromWs() {
		swipeRefreshLayout.setRefreshing(true);
		NetworkManager.INSTANCE.getProfileTitles(realm, new WeakReference<ITaskCallback<List<RealmProfileTitle>>>(wsCallback));
	}
}
