/*
 * Shows the current season's playoff bracket: two first-round pairings with their win tallies and,
 * once known, the two finalists with the champion marked. All data comes from the season held by
 * DataContainer, and everything is drawn once in onViewCreated. updateTeamLayout fills one
 * logo-and-name pair, and setFirstTeamsScore fills a pairing's score line.
 */
package com.jalnotor.baseball.android.next.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.DataContainer;

import java.util.List;
import java.util.Locale;

/**
 * Playoffs fragment.
 */

public class PlayoffsFragment extends SportsFragment {

    @BindView(R.id.firstTeamLogo)
    ImageView firstTeamLogo;

    @BindView(R.id.firstTeamName)
    TextView firstTeamName;

    @BindView(R.id.firstTeamsScore)
    TextView firstTeamsScore;

    @BindView(R.id.secondTeamLogo)
    ImageView secondTeamLogo;

    @BindView(R.id.secondTeamName)
    TextView secondTeamName;

    @BindView(R.id.secondTeamsScore)
    TextView secondTeamsScore;

    @BindView(R.id.thirdTeamLogo)
    ImageView thirdTeamLogo;

    @BindView(R.id.thirdTeamName)
    TextView thirdTeamName;

    @BindView(R.id.fourthTeamLogo)
    ImageView fourthTeamLogo;

    @BindView(R.id.fourthTeamName)
    TextView fourthTeamName;

    @BindView(R.id.finaleLayout)
    View finaleLayout;

    @BindView(R.id.finaleFirstTeamLogo)
    ImageView finaleFirstTeamLogo;

    @BindView(R.id.finaleFirstTeamName)
    TextView finaleFirstTeamName;

    @BindView(R.id.finaleSecondTeamLogo)
    ImageView finaleSecondTeamLogo;

    @BindView(R.id.finaleSecondTeamName)
    TextView finaleSecondTeamName;

    /**
     * Cached in onViewCreated and read by setFirstTeamsScore, which must run after it is set.
     */
    private BaseballSeason season;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        season = DataContainer.INSTANCE.getSeason();

        List<String> listTeamsInPlayoffs = season.getListPlayoffsTeamIds();
        // With no playoff teams yet, the layout stays as inflated and the action bar title is not
        // changed.
        if (listTeamsInPlayoffs.isEmpty()) {
            return;
        }
        // Needs at least four ids. The first pairing uses entries 0 and 3 and the second uses 1
        // and 2; for ids [A, B, C, D] that is A against D and B against C.
        BaseballTeam team1 = season.getTeamById(listTeamsInPlayoffs.get(0));
        BaseballTeam team2 = season.getTeamById(listTeamsInPlayoffs.get(3));
        BaseballTeam team3 = season.getTeamById(listTeamsInPlayoffs.get(1));
        BaseballTeam team4 = season.getTeamById(listTeamsInPlayoffs.get(2));

        updateTeamLayout(team1, firstTeamLogo, firstTeamName);
        updateTeamLayout(team2, secondTeamLogo, secondTeamName);
        updateTeamLayout(team3, thirdTeamLogo, thirdTeamName);
        updateTeamLayout(team4, fourthTeamLogo, fourthTeamName);
        // Once the season is complete, the first-round score lines are hidden; before that, each
        // pairing shows its playoff wins.
        if (season.isSeasonComplete()) {
            firstTeamsScore.setVisibility(View.GONE);
            secondTeamsScore.setVisibility(View.GONE);
        } else {
            setFirstTeamsScore(team1, team2, firstTeamsScore);
            setFirstTeamsScore(team3, team4, secondTeamsScore);
        }

        List<String> listTeamsInFinale = season.getListPlayoffsFinaleTeamIds();
        // A non-empty finale list is read as exactly its first two entries.
        if (!listTeamsInFinale.isEmpty()) {
            finaleLayout.setVisibility(View.VISIBLE);
            BaseballTeam finaleTeam1 = season.getTeamById(listTeamsInFinale.get(0));
            BaseballTeam finaleTeam2 = season.getTeamById(listTeamsInFinale.get(1));

            updateTeamLayout(finaleTeam1, finaleFirstTeamLogo, finaleFirstTeamName);
            updateTeamLayout(finaleTeam2, finaleSecondTeamLogo, finaleSecondTeamName);

            // Once a champion id exists, both finalist logos are replaced by the champion and
            // second-place images. Their tinted backgrounds are cleared so the team colour no
            // longer shows. Any champion id other than the first finalist's counts as a win for
            // the second finalist.
            if (season.getPlayoffsChampionTeamId() != null) {
                if (finaleTeam1.getId().equals(season.getPlayoffsChampionTeamId())) {
                    finaleFirstTeamLogo.setImageResource(R.drawable.champion);
                    finaleSecondTeamLogo.setImageResource(R.drawable.playoffs_second);
                } else {
                    finaleFirstTeamLogo.setImageResource(R.drawable.playoffs_second);
                    finaleSecondTeamLogo.setImageResource(R.drawable.champion);
                }
                finaleFirstTeamLogo.setBackgroundResource(0);
                finaleSecondTeamLogo.setBackgroundResource(0);
                finaleFirstTeamLogo.setVisibility(View.VISIBLE);
                finaleSecondTeamLogo.setVisibility(View.VISIBLE);
            }
        }

        // The cast requires the hosting activity to be a SportsActivity.
        if (season.isInPlayoffs()) {
            ((SportsActivity) getActivity()).setActionbarTitle(getString(R.string.playoffs_title));
        }
    }

    /**
     * Renders a team the same way as the Play Games header: its full name, a logo picked by index
     * from DataContainer's logo array, and the team colour multiplied onto the logo background.
     */
    private void updateTeamLayout(BaseballTeam team, ImageView imageView, TextView textView) {
        textView.setText(team.getTeamCompleteName(getActivity()));
        int drawableId = DataContainer.INSTANCE.getListTeamLogos()[team.getLogo()];
        imageView.setImageResource(drawableId);
        imageView.getBackground().setColorFilter(team.getColorAsInt(), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Looks up each team's playoff wins in the season stats. With 0 and 0 the line is hidden.
     * Otherwise both counts are formatted through pitcher_wins_format with a US locale; for wins
     * of 2 and 1 the format receives 2 then 1.
     */
    private void setFirstTeamsScore(BaseballTeam team1, BaseballTeam team2, TextView textView) {
        int score1 = season.getTeamStatsById(team1.getId()).getPlayoffsWins();
        int score2 = season.getTeamStatsById(team2.getId()).getPlayoffsWins();

        if (score1 == 0 && score2 == 0) {
            textView.setVisibility(View.GONE);
        } else {
            String strScore = String.format(Locale.US, getString(R.string.pitcher_wins_format), score1, score2);
            textView.setText(strScore);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playoffs;
    }

}
