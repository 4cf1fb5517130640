/*
 * Sets up the season screen: a pager of season pages whose title strip is tinted with the player's
 * team color. Both the team and the playoffs flag come from the season held by
 * DataContainer.INSTANCE. The team is looked up with the player's team ID.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.adapters.SeasonPagerAdapter;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;

public class SeasonFragment extends DrawerFragment {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.pager_title_strip)
    PagerTitleStrip pagerTitleStrip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_season;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseballSeason season = DataContainer.INSTANCE.getSeason();
        BaseballTeam team = season.getTeamById(DataContainer.INSTANCE.getPlayerTeamId());

        // Color.parseColor throws IllegalArgumentException when the team's color string cannot be
        // parsed.
        pagerTitleStrip.setBackgroundColor(Color.parseColor(team.getColor()));

        // The child fragment manager nests the pages inside this fragment. The adapter is also
        // told whether the season is in playoffs.
        SeasonPagerAdapter adapter =
                new SeasonPagerAdapter(getContext(), getChildFragmentManager(), season.isInPlayoffs());
        pager.setAdapter(adapter);
    }
}
