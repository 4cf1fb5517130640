/*
 * Supplies the season screen's tabs: standings, scoreboard and season statistics, with a playoffs
 * tab placed in front when isPlayoffs is set. Titles come from one of two string arrays, chosen in
 * the constructor and indexed by the raw tab position. The chosen array therefore needs an entry
 * for every tab.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.fragments.PlayoffsFragment;
import com.jalnotor.baseball.android.next.fragments.ScoreboardFragment;
import com.jalnotor.baseball.android.next.fragments.SeasonStatsFragment;
import com.jalnotor.baseball.android.next.fragments.StandingsFragment;

/**
 * Main adapter for the season pager
 */
public class SeasonPagerAdapter extends FragmentStatePagerAdapter {
  private static final int PAGES_COUNT = 3;

  private String[] leagueSections;
  private boolean isPlayoffs = false;

  public SeasonPagerAdapter(Context context, FragmentManager fm, boolean isPlayoffs) {
    super(fm);

    if (isPlayoffs) {
      leagueSections = context.getResources().getStringArray(R.array.league_sections_playoffs);
    } else {
      leagueSections = context.getResources().getStringArray(R.array.league_sections);
    }

    this.isPlayoffs = isPlayoffs;
  }

  @Override
  public Fragment getItem(int position) {
    if (isPlayoffs) {
      // Shifting by one maps the tabs to 0 playoffs, 1 standings, 2 scoreboard and 3 statistics.
      // Without playoffs the order is 0 standings, 1 scoreboard and 2 statistics.
      position--;
    }

    if (position == -1) {
      return new PlayoffsFragment();
    }

    if (position == 1) {
      return new ScoreboardFragment();
    } else if (position == 2) {
      return new SeasonStatsFragment();
    }

    // Any position not matched above, including 0 after the shift, gives the standings.
    return new StandingsFragment();
  }

  @Override
  public int getCount() {
    if (isPlayoffs) {
      return PAGES_COUNT + 1;
    }
    return PAGES_COUNT;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return leagueSections[position];
  }
}
