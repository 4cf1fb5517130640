/*
 * Shows league leaderboards for either batters or pitchers in a swipeable ViewPager, one page per
 * statistic. onCreate picks the mode by whether INTENT_BATTER is present, colours the action bar,
 * status bar and title strip with the user's team colour, and loads only the matching player list
 * from the season. RankingPagerAdapter maps each page position to a
 * GenericRankingView.RANKING_SORT and builds a GenericRankingView with the user's team, the
 * highlighted player id and the team colour. Page titles come from a string array chosen by the
 * same mode.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.SeasonStatsEngine;
import com.jalnotor.baseball.android.next.views.GenericRankingView;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

import java.util.List;

public class RankingsActivity extends SportsActivity {
    /**
     * Only the presence of this extra matters; its value is never read.
     */
    public final static String INTENT_BATTER = "INTENT_BATTER";
    /**
     * Id of a player to pass to every ranking page; it may be absent, in which case null is passed
     * on.
     */
    public final static String INTENT_PLAYER_ID = "INTENT_PLAYER_ID";

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.pager_title_strip)
    PagerTitleStrip pagerTitleStrip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rankings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(getString(R.string.rankings));

        boolean batter = getIntent().hasExtra(INTENT_BATTER);
        String playerId = getIntent().getStringExtra(INTENT_PLAYER_ID);
        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        BaseballTeam playerTeam = season.getTeamById(DataContainer.INSTANCE.getPlayer().getPlayerTeamId());

        initCustomActionBar(playerTeam.getColorAsInt());
        setStatusBarColor(playerTeam.getColorAsInt());
        pagerTitleStrip.setBackgroundColor(playerTeam.getColorAsInt());

        List<BaseballPitcher> listPitchers = null;
        List<BaseballBatter> listBatters = null;
        // Only the list for the chosen mode is loaded; the other stays null and the adapter reads
        // it only in the matching mode.
        if (batter) {
            listBatters = season.getAllListBatters();
        } else {
            listPitchers = season.getAllListPitchers();
        }

        // League average runs per out is computed once here rather than per page; only batter
        // pages use it.
        RankingPagerAdapter adapter = new RankingPagerAdapter(this, batter, listBatters, listPitchers, playerTeam, playerId, playerTeam.getColorAsInt(), SeasonStatsEngine.getAverageRunsPerOut(season));
        viewPager.setAdapter(adapter);

        sendEvent("EVENT_RANKINGS");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_rankings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search action is handled here, and the call still falls through to the base class
        // afterwards.
        if (item.getItemId() == R.id.action_search) {
            openSearch();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds ranking pages on demand for one mode fixed at construction: 10 batter pages or 7
     * pitcher pages.
     */
    private class RankingPagerAdapter extends PagerAdapter {
        private final BaseballTeam playerTeam;
        private final int playerTeamColor;
        private final double leagueAverageRunsPerOut;
        private final static int PAGES_COUNT_BATTER = 10;
        private final static int PAGES_COUNT_PITCHER = 7;

        private List<BaseballPitcher> listPitchers;
        private String playerId;
        private List<BaseballBatter> listBatters;
        private boolean batter;

        /**
         * Titles read from resources, indexed directly by page position in getPageTitle, so each
         * array needs an entry for every page in its mode.
         */
        private String[] rankingSections;

        public RankingPagerAdapter(Context context, boolean batter, List<BaseballBatter> allListBatters, List<BaseballPitcher> allListPitchers, BaseballTeam playerTeam, String playerId, int playerTeamColor, double avg) {
            this.batter = batter;
            this.listBatters = allListBatters;
            this.listPitchers = allListPitchers;
            this.playerTeam = playerTeam;
            this.playerId = playerId;
            this.playerTeamColor = playerTeamColor;
            this.leagueAverageRunsPerOut = avg;

            if (batter) {
                rankingSections = context.getResources().getStringArray(R.array.ranking_batters);

            } else {
                rankingSections = context.getResources().getStringArray(R.array.ranking_pitchers);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GenericRankingView.RANKING_SORT rankingSort = null;
            // Batter pages 1 to 9 have explicit sorts, and page 0 falls into the final else, so
            // the first batter page ranks by AVG. For example, position 3 gives HR.
            if (batter) {
                if (position == 1) {
                    rankingSort = GenericRankingView.RANKING_SORT.RBI;
                } else if (position == 2) {
                    rankingSort = GenericRankingView.RANKING_SORT.RUNS;
                } else if (position == 3) {
                    rankingSort = GenericRankingView.RANKING_SORT.HR;
                } else if (position == 4) {
                    rankingSort = GenericRankingView.RANKING_SORT.OBP;
                } else if (position == 5) {
                    rankingSort = GenericRankingView.RANKING_SORT.SLG;
                } else if (position == 6) {
                    rankingSort = GenericRankingView.RANKING_SORT.OPS;
                } else if (position == 7) {
                    rankingSort = GenericRankingView.RANKING_SORT.RC;
                } else if (position == 8) {
                    rankingSort = GenericRankingView.RANKING_SORT.STL;
                } else if (position == 9) {
                    rankingSort = GenericRankingView.RANKING_SORT.WAR;
                } else {
                    rankingSort = GenericRankingView.RANKING_SORT.AVG;
                }

            } else {
                // Pitcher positions 0 to 6 cover all 7 pages, so rankingSort is set for every
                // position getCount allows.
                if (position == 0) {
                    rankingSort = GenericRankingView.RANKING_SORT.ERA;
                } else if (position == 1) {
                    rankingSort = GenericRankingView.RANKING_SORT.BULLPEN_ERA;
                } else if (position == 2) {
                    rankingSort = GenericRankingView.RANKING_SORT.SO;
                } else if (position == 3) {
                    rankingSort = GenericRankingView.RANKING_SORT.WHIP;
                } else if (position == 4) {
                    rankingSort = GenericRankingView.RANKING_SORT.WINS;
                } else if (position == 5) {
                    rankingSort = GenericRankingView.RANKING_SORT.SAVES;
                } else if (position == 6) {
                    rankingSort = GenericRankingView.RANKING_SORT.QUALITY_STARTS;
                }
            }

            // A fresh view is created for each page and added to the container; the same object is
            // returned as the page key that isViewFromObject compares against.
            GenericRankingView view = new GenericRankingView(RankingsActivity.this);
            if (batter) {
                // Batter views also receive the league runs-per-out average; pitcher views get the
                // same arguments without it.
                view.setListAllBatters(listBatters, playerTeam, playerId, rankingSort, playerTeamColor, leagueAverageRunsPerOut);
            } else {
                view.setListAllPitchers(listPitchers, playerTeam, playerId, rankingSort, playerTeamColor);
            }

            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the view itself, so identity of the pair is enough.
            return view.equals(object);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView from instantiateItem when the pager drops a page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return (batter ? PAGES_COUNT_BATTER : PAGES_COUNT_PITCHER);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return rankingSections[position];
        }
    }
}
