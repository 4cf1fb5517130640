/*
 * Runs a three-page wizard that creates the user's team. The first page gives the team (city,
 * name, logo, color, conference), the second the player name and the batter or pitcher choice, and
 * the third the coach name. While the user swipes, the background blends between per-page colors,
 * and choosing a team color rewrites that palette. The first page's team reaches the activity
 * through Otto bus events or a direct sendUpdateWithBus call. onValidateClick checks every input,
 * jumping back to the page at fault, then initPlayerAccount saves a new team and player to
 * DataContainer and returns RESULT_OK. Bus registration in onCreate must be matched by the
 * unregister in onDestroy.
 */
package com.jalnotor.baseball.android.next.activities;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.api.analytics.AnalyticsUtils;
import com.jalnotor.baseball.android.next.events.CreateTeamUpdatedEvent;
import com.jalnotor.baseball.android.next.events.OttoBus;
import com.jalnotor.baseball.android.next.fragments.CreateTeamFirstFragment;
import com.jalnotor.baseball.android.next.fragments.CreateTeamSecondFragment;
import com.jalnotor.baseball.android.next.fragments.CreateTeamThirdFragment;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.Player;
import com.jalnotor.baseball.android.next.models.TeamColor;
import com.jalnotor.baseball.android.next.tools.ColorUtils;
import com.jalnotor.baseball.android.next.tools.RandomExtension;
import com.jalnotor.baseball.android.next.tools.Strings;
import com.jalnotor.baseball.android.next.tools.UIHelper;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class CreateTeamActivity extends SportsActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.pageIndicator) CirclePageIndicator pagerIndicator;
    @BindView(R.id.layoutRootBackground) View layoutRootBackground;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.layoutRoot) View layoutRoot;

    private InitPagerAdapter adapter;
    private ArgbEvaluator argbEvaluator;
    /**
     * Four colors serve three pages, so onPageScrolled can always read position + 1. For example,
     * position 2 reads index 3.
     */
    private int[] backgroundColors;

    /**
     * Guards initPlayerAccount against running twice for one validation.
     */
    private boolean isFinishingCreation;
    /**
     * The last team known from the first page. onValidateClick falls back to it when the fragment
     * returns null.
     */
    private SportsTeam firstAdapterTeam;
    /**
     * Stays null unless a fragment calls setListSelectedCities, and is saved as it is.
     */
    private List<Integer> listSelectedCities;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        initActionBar();
        setActionbarTitle("");
        argbEvaluator = new ArgbEvaluator();

        // Entry i is the resting color of page i. Entry 3 exists only as the end of a blend
        // starting from the last page.
        backgroundColors = new int[] {
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.colorAccent)
        };

        adapter = new InitPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        pagerIndicator.setViewPager(viewPager);
        pagerIndicator.setOnPageChangeListener(this);

        // A limit of 3 keeps all fragments alive, so onValidateClick can read the second and third
        // pages even if they were never shown recently.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setCurrentItem(0);

        // Registration lets onTeamCreatedOnFirstScreen receive CreateTeamUpdatedEvent.
        OttoBus.INSTANCE.registerToBus(this);

        sendEvent("EVENT_TEAM_CREATION_START");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.INSTANCE.unregisterFromBus(this);
    }

    // Store created team until finalization of the creation
    @Subscribe
    public void onTeamCreatedOnFirstScreen(CreateTeamUpdatedEvent event) {
        // Only the first event is kept here. onPageSelected and onValidateClick replace it later
        // with a fresher team.
        if (firstAdapterTeam == null) {
            firstAdapterTeam = event.getTeam();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int startColor = backgroundColors[position];
        int endColor = backgroundColors[position + 1];
        // positionOffset runs from 0 to 1 between the two pages. For example, 0.5 while moving
        // from page 0 to page 1 yields the halfway blend of backgroundColors[0] and
        // backgroundColors[1].
        int calculatedColor = (int) argbEvaluator.evaluate(positionOffset, startColor, endColor);

        setBackgroundColor(calculatedColor);
    }

    @Override
    public void onPageSelected(int position) {
        // Apply the final color of the selected page
        int finalColor = backgroundColors[position];
        setBackgroundColor(finalColor);

        // Arriving on the second page pulls the current team from the first fragment. A null
        // answer keeps the previous value.
        if (position == 1 && adapter != null && adapter.firstFragment != null) {
            SportsTeam team = adapter.firstFragment.sendUpdateWithBus();
            if (team != null) {
                firstAdapterTeam = team;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onSelectColor(TeamColor colorModel) {
        // colorModel.code is parsed with Color.parseColor, so it must be a color string that
        // method accepts, or it throws.
        int colorModelColor = Color.parseColor(colorModel.code);
        backgroundColors[0] = colorModelColor;
        // Only page 1 gets a shade, made by ColorUtils.darker with 0.45. Pages 0, 2 and the blend
        // end use the chosen color itself.
        backgroundColors[1] = ColorUtils.darker(colorModelColor, 0.45f);
        backgroundColors[2] = colorModelColor;
        backgroundColors[3] = colorModelColor;

        setBackgroundColor(colorModelColor);
        setStatusBarColor(colorModelColor);
    }

    private void setBackgroundColor(int backgroundColor) {
        layoutRoot.setBackgroundColor(backgroundColor);
        layoutRootBackground.setBackgroundColor(backgroundColor);
    }

    public void onValidateClick() {
        // A fresh team from the fragment is preferred, with the stored one as a fallback.
        SportsTeam childValidation = adapter.firstFragment.sendUpdateWithBus();
        if (childValidation == null) {
            childValidation = firstAdapterTeam;
        }
        if (childValidation == null) {
            viewPager.setCurrentItem(0, true);
            // With no team at all, the user goes back to page 0 and a non-fatal exception is
            // logged to Crashlytics.
            Crashlytics.logException(new RuntimeException("Team is null on validation"));
            return;
        }

        int logo = childValidation.getLogo();
        String city = childValidation.getCity();
        String name = childValidation.getName();
        String colorCode = childValidation.getColor();
        int conference = childValidation.getConference();

        // City and name are both required, and the user goes back to page 0 if either is empty.
        if (Strings.isNullOrEmpty(city) || Strings.isNullOrEmpty(name)) {
            UIHelper.toast(this, getString(R.string.create_team_error_name));
            viewPager.setCurrentItem(0, true);
            return;
        }

        String playerName = adapter.secondFragment.getPlayerName();
        boolean isBatter = adapter.secondFragment.isBatter();
        // An empty player name is replaced by a random last name from the list in DataContainer.
        if (Strings.isNullOrEmpty(playerName)) {
            playerName = RandomExtension.getRandomElementOfList(
                    DataContainer.INSTANCE.getListLastNames(this));
        }

        String coachName = adapter.thirdFragment.getCoachName();
        // Unlike the player name, the coach name gets no default, so the user is sent to page 2.
        if (Strings.isNullOrEmpty(coachName)) {
            UIHelper.toast(this, getString(R.string.create_team_error_coach));
            viewPager.setCurrentItem(2, true);
            return;
        }

        initPlayerAccount(logo, coachName, playerName, isBatter,
                city, name, conference, colorCode);
    }

    private void initPlayerAccount(int logo, String coachName, String playerName, boolean isBatter,
                                   String city, String name, int conference, String colorCode) {
        lockCurrentOrientation();

        // Prevent running the creation more than once
        if (isFinishingCreation) {
            return;
        }
        // The flag is raised before any data is saved.
        isFinishingCreation = true;

        Player player = new Player();

        BaseballTeam team = new BaseballTeam(city, name, colorCode);
        team.setCoachName(coachName);
        team.setLogo(logo);
        team.setConference(conference);

        // The player is linked to the team through the id the team holds right after construction.
        player.setPlayerTeamId(team.getId());

        // The new team receives exactly one player: a batter at BaseballTeam.POSITIONS[2], or a
        // pitcher.
        if (isBatter) {
            BaseballBatter batter = BaseballBatter.generateBatter(playerName, BaseballTeam.POSITIONS[2], 3);
            team.getListBatters().add(batter);

        } else {
            BaseballPitcher pitcher = BaseballPitcher.generatePitcher(playerName, 3, true);
            team.getListPitchers().add(pitcher);
        }

        // The team and cities are saved as temporary data, and the player is then saved.
        DataContainer.INSTANCE.saveTempTeam(team);
        DataContainer.INSTANCE.setTempSelectedCities(listSelectedCities);

        DataContainer.INSTANCE.setPlayer(player);
        DataContainer.INSTANCE.savePlayer();

        AnalyticsUtils.setUserCityProperty(getParentApplication().getAnalytics(), city);
        sendEvent("EVENT_TEAM_CREATION");

        setResult(RESULT_OK);
        // finish does not stop this method, so the flag below is still reset afterwards.
        finish();

        isFinishingCreation = false;
    }

    // *********************************************************************************************
    // Getters + Setters
    // *********************************************************************************************

    public int[] getBackgroundColors() {
        // Returns the live array, so writes by callers change the colors used for blending.
        return backgroundColors;
    }

    public void setListSelectedCities(List<Integer> listSelectedCities) {
        this.listSelectedCities = listSelectedCities;
    }

    // *********************************************************************************************
    // Layout
    // *********************************************************************************************

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_team;
    }

    /**
     * All three fragments are created once and handed out by getItem. The fields follow the
     * fragments that the pager shows, restored ones included, so the activity can read their
     * inputs through them.
     */
    public class InitPagerAdapter extends FragmentPagerAdapter {

        private static final int PAGES_COUNT = 3;

        CreateTeamFirstFragment firstFragment;
        CreateTeamSecondFragment secondFragment;
        CreateTeamThirdFragment thirdFragment;

        /**
         * All three fragments are created up front, so their fields are never null before the
         * pager instantiates them.
         */
        public InitPagerAdapter(FragmentManager fm) {
            super(fm);
            firstFragment = new CreateTeamFirstFragment();
            secondFragment = new CreateTeamSecondFragment();
            thirdFragment = new CreateTeamThirdFragment();
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 1) {
                return secondFragment;
            } else if (position == 2) {
                return thirdFragment;
            }
            return firstFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter returns an existing fragment from the FragmentManager when one
            // is already there, so each field is updated by position. Position 1 is the second
            // fragment, position 2 the third, and every other position the first.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 1) {
                secondFragment = (CreateTeamSecondFragment) fragment;
            } else if (position == 2) {
                thirdFragment = (CreateTeamThirdFragment) fragment;
            } else {
                firstFragment = (CreateTeamFirstFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGES_COUNT;
        }
    }
}
