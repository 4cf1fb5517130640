/*
 * Shows every team of the current season in a seven-page swipeable pager, where each page is a
 * ranking view sorted by one statistic. onCreate reads the season and the coach's team from the
 * DataContainer singleton. It tints the action bar, status bar and title strip with that team's
 * color, then hands the team list to the inner adapter. The adapter builds a new view for each
 * page, picks the sort from the page index, and passes the coach's team id and color to every
 * page. Page titles come from a string array that must hold at least seven entries.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.views.GenericTeamRankingView;

import java.util.ArrayList;
import java.util.List;

public class TeamRankingActivity extends SportsActivity {

    @BindView(R.id.pager_title_strip) PagerTitleStrip pagerTitleStrip;
    @BindView(R.id.viewPager) ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rankings;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(getString(R.string.rankings));

        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        List<BaseballTeam> listTeams = season.getListTeams();

        // The coach's team supplies the one color used for every bar and for every page.
        BaseballTeam playerTeam = season.getTeamById(DataContainer.INSTANCE.getPlayer().getPlayerTeamId());
        initCustomActionBar(playerTeam.getColorAsInt());

        setStatusBarColor(playerTeam.getColorAsInt());
        pagerTitleStrip.setBackgroundColor(playerTeam.getColorAsInt());

        TeamRankingPagerAdapter adapter = new TeamRankingPagerAdapter(this, listTeams, playerTeam);
        viewPager.setAdapter(adapter);

        sendEvent("EVENT_TEAM_RANKINGS");
    }

    private class TeamRankingPagerAdapter extends PagerAdapter {

        /**
         * getPageTitle indexes the ranking_teams array directly, so that array needs at least this
         * many entries, in the same order as the sort mapping in instantiateItem.
         */
        private static final int PAGES_COUNT = 7;

        private List<BaseballTeam> listTeams;
        private String[] rankingSections;
        private BaseballTeam playerTeam;

        TeamRankingPagerAdapter(Context context, List<BaseballTeam> listTeams, BaseballTeam playerTeam) {
            this.listTeams = listTeams;
            this.rankingSections = context.getResources().getStringArray(R.array.ranking_teams);
            this.playerTeam = playerTeam;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GenericTeamRankingView view = new GenericTeamRankingView(TeamRankingActivity.this);

            // Index mapping: 0 AVG, 1 RUNS, 2 HR, 3 OPS, 4 ERA, 6 STEALS; index 5, and any index
            // not listed, falls through to BULLPEN_ERA.
            GenericTeamRankingView.RANKING_SORT rankType = position == 0 ? GenericTeamRankingView.RANKING_SORT.AVG
                    : (position == 1 ? GenericTeamRankingView.RANKING_SORT.RUNS
                    : (position == 2 ? GenericTeamRankingView.RANKING_SORT.HR
                    : (position == 3 ? GenericTeamRankingView.RANKING_SORT.OPS
                    : (position == 4 ? GenericTeamRankingView.RANKING_SORT.ERA
                    : (position == 6 ? GenericTeamRankingView.RANKING_SORT.STEALS : GenericTeamRankingView.RANKING_SORT.BULLPEN_ERA)))));

            // Each page gets its own copy of the list, so any reordering done by one view stays
            // out of the season's list and the other pages.
            view.setTeams(new ArrayList<>(listTeams), rankType, playerTeam.getId(), playerTeam.getColorAsInt());
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so the pager matches a key
            // to a child by comparing it with that view.
            return object.equals(view);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added when the pager drops a page that is no
            // longer near the current one.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return rankingSections[position];
        }

        @Override
        public int getCount() {
            return PAGES_COUNT;
        }
    }
}
