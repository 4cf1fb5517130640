/*
 * Shows the season schedule as a swipeable pager with one ScoreboardFragment per day, tinted with
 * the user's team colour. The pager opens at the index given by the season's current day. A long
 * press on the title strip jumps ten pages ahead. The adapter's page count is the season's number
 * of days, and each page asks its fragment for day position + 1.
 */
package com.jalnotor.baseball.android.next.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.fragments.ScoreboardFragment;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;

public class ScheduleActivity extends SportsActivity {

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.pager_title_strip)
    PagerTitleStrip pagerTitleStrip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        BaseballTeam playerTeam = season.getTeamById(DataContainer.INSTANCE.getPlayerTeamId());

        initActionBar(getString(R.string.schedule));

        int teamColor = playerTeam.getColorAsInt();
        initCustomActionBar(teamColor);
        setStatusBarColor(teamColor);
        pagerTitleStrip.setBackgroundColor(teamColor);

        final SchedulePagerAdapter adapter = new SchedulePagerAdapter(getSupportFragmentManager(), season);
        pager.setAdapter(adapter);
        // Page i shows day i + 1, so this opens the page for day getCurrentDay() + 1.
        pager.setCurrentItem(season.getCurrentDay());

        // Long press jumps ten days ahead
        pagerTitleStrip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Jumps ten pages, capped at the adapter's count: for example, from page 3 of 162
                // it moves to 13, and from 158 it is capped at 162.
                int position = Math.min(pager.getCurrentItem() + 10, adapter.getCount());
                pager.setCurrentItem(position, true);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        sendEvent("EVENT_SCHEDULE");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule;
    }

    /**
     * Pages are fragments created by getItem; FragmentPagerAdapter calls getItem only for pages it
     * does not already hold.
     */
    public class SchedulePagerAdapter extends FragmentPagerAdapter {
        private BaseballSeason season;

        public SchedulePagerAdapter(FragmentManager fm, BaseballSeason season) {
            super(fm);
            this.season = season;
        }

        @Override
        public Fragment getItem(int position) {
            ScoreboardFragment scoreboardFragment = new ScoreboardFragment();
            Bundle args = new Bundle();
            // Days passed to the fragment are 1-based, so page 0 is day 1.
            args.putInt("ARGS_DAY", position + 1);

            scoreboardFragment.setArguments(args);
            return scoreboardFragment;
        }

        @Override
        public int getCount() {
            return season.getDaysInSeason();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title uses the same 1-based day number as the fragment's argument.
            return getString(R.string.day_formatter, position + 1);
        }
    }
}
