/*
 * Hosts a three-page pager for the multiplayer division: standings on the first page, the
 * scoreboard on the second, and a scoreboard told to show today's game scores on the third. Page
 * titles come from a string array. The screen needs a current user session; without one it closes
 * before building the pager.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.fragments.MultiplayerScoreboardFragment;
import com.jalnotor.baseball.android.next.fragments.MultiplayerStandingsFragment;
import com.jalnotor.baseball.android.next.models.DataContainer;

public class MultiplayerDivisionActivity extends AbstractMpActivity {
	@BindView(R.id.pager) ViewPager pager;
	@BindView(R.id.pager_title_strip) PagerTitleStrip pagerTitleStrip;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mp_division;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initActionBar(R.string.mp_long_title);

		// The event is sent before the session check, so it is recorded even when the screen
		// closes at once.
		sendEvent("EVENT_MULTIPLAYER_DIVISION");

		if (DataContainer.INSTANCE.getCurrentUserSession() == null) {
			finish();
			return;
		}

		StandingsPagerAdapter adapter = new StandingsPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		// Reached only with a session, so the achievement is unlocked only when the division
		// actually opens.
		DataContainer.INSTANCE.unlockAchievement(getString(R.string.achievement_friendly_league), false);
	}

	@Override
	protected void onDestroy() {
		realm.removeAllChangeListeners();
		super.onDestroy();

	}

	class StandingsPagerAdapter extends FragmentStatePagerAdapter {
		private static final int PAGES_COUNT = 3;

		private String[] leagueSections;

		public StandingsPagerAdapter(Context ctxt, FragmentManager supportFragmentManager) {
			super(supportFragmentManager);

			// Titles are read by page index, so this array needs at least PAGES_COUNT entries.
			leagueSections = ctxt.getResources().getStringArray(R.array.mp_division_sections);
		}

		@Override
		public Fragment getItem(int position) {
			// Position 0, and any other value, falls to the last branch and gets the standings.
			if (position == 1) {
				return new MultiplayerScoreboardFragment();
			}
			else if (position == 2) {
				MultiplayerScoreboardFragment scoreboardFragment = new MultiplayerScoreboardFragment();
				Bundle args = new Bundle();
				// The flag is passed as an argument so it is restored with the fragment when the
				// state adapter recreates it.
				args.putBoolean("EXTRA_TODAY_GAMESCORES", true);

				scoreboardFragment.setArguments(args);
				return scoreboardFragment;
			}
			else {
				return new MultiplayerStandingsFragment();
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return leagueSections[position];
		}

		@Override
		public int getCount() {
			return PAGES_COUNT;
		}
	}
}
