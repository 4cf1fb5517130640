package com.jalnotor.baseball.android.next.models;

import android.content.Context;

import com.jalnotor.baseball.android.next.UserDriver;
import com.jalnotor.baseball.android.next.game.SportsGenerator;
import com.jalnotor.cyengine.models.SportsTeamStats;
import com.jalnotor.cyengine.models.baseball.GameHit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The season engine as NextGameFragment and GameActivity drive it: a new league, games, game days,
 * playoffs and trade offers.
 */
@RunWith(RobolectricTestRunner.class)
public class SeasonEngineTest {

    private Context context;
    private BaseballTeam userTeam;
    private BaseballSeason season;

    @Before
    public void createLeague() {
        context = RuntimeEnvironment.getApplication();
        userTeam = UserDriver.createdTeam();
        season = (BaseballSeason) SportsGenerator.createNewSeason(context, DataContainer.INSTANCE, userTeam, null);
    }

    @Test
    public void newLeagueHasFullRostersAndGameDays() {
        assertEquals(15, season.getListTeams().size());
        int[] teamsPerConference = new int[3];
        for (BaseballTeam team : season.getListTeams()) {
            assertTrue(team.getListBatters().size() >= 16);
            assertTrue(team.getListPitchers().size() >= 8);
            assertNotNull(season.getTeamStatsById(team.getId()));
            teamsPerConference[team.getConference()]++;
        }
        assertEquals(5, teamsPerConference[0]);
        assertEquals(5, teamsPerConference[1]);
        assertEquals(5, teamsPerConference[2]);

        assertEquals(season.getDaysInSeason(), season.getGameDaysCount());
        // Each day is stored on its own and read back by id
        String firstDayId = season.getListGamedaysIds().get(0);
        BaseballGameDay storedDay = (BaseballGameDay) DataContainer.INSTANCE.getGameDay(firstDayId);
        assertEquals(7, storedDay.getListGameScores().size());
    }

    @Test
    public void gamePlayedPitchByPitchEndsWithScoreOfItsInnings() {
        BaseballTeam home = season.getListTeams().get(0);
        BaseballTeam visitor = season.getListTeams().get(1);
        BaseballGame game = new BaseballGame(home, visitor);
        int pitches = 0;
        while (!game.isFinished() && pitches < 5000) {
            game.playNextPitch(null, null, null);
            pitches++;
        }
        assertTrue(game.isFinished());

        GameScore gameScore = new GameScore();
        gameScore.initFromGame(game);
        assertTrue(gameScore.getInningsCount() >= 9);
        assertTrue(gameScore.finalHomeTeamScore != gameScore.finalVisitorTeamScore);
        assertEquals(gameScore.finalHomeTeamScore, countRuns(gameScore.getHomeHitResults()));
        assertEquals(gameScore.finalVisitorTeamScore, countRuns(gameScore.getVisitorHitResults()));
    }

    @Test
    public void finishingGameDaysAdvancesSeasonStandingsAndPlayoffs() {
        season.finishCurrentGameDay(context, userTeam.getId());
        season.manageAwardsForPlayers(context);
        assertEquals(1, season.getCurrentDay());
        int wins = 0, loses = 0;
        for (SportsTeamStats stats : season.getListTeamsStats()) {
            wins += stats.getWins();
            loses += stats.getLoses();
        }
        assertEquals(7, wins);
        assertEquals(7, loses);

        int days = 1;
        while (!season.isSeasonComplete() && days < 200) {
            season.finishCurrentGameDay(context, userTeam.getId());
            season.manageAwardsForPlayers(context);
            days++;
        }
        assertTrue(season.isInPlayoffs());
        assertTrue(season.isSeasonComplete());
        assertEquals(4, season.getListPlayoffsTeamIds().size());
        String champion = season.getPlayoffsChampionTeamId();
        assertTrue(season.getListPlayoffsFinaleTeamIds().contains(champion));
        assertEquals(1, season.getTeamPlayoffsRanking(champion));
    }

    @Test
    public void tradeOffersAreSavedAndReadBack() {
        // AI teams with money enough to buy players make offers on every 7th day
        for (BaseballTeam team : season.getListTeams()) {
            team.setTeamMoney(100000);
        }
        List<TradeOffer> offers = DataContainer.INSTANCE.getListTradeOffers();
        while (offers.isEmpty() && season.areTradesOpen()) {
            season.finishCurrentGameDay(context, userTeam.getId());
            offers = DataContainer.INSTANCE.getListTradeOffers();
        }

        assertFalse(offers.isEmpty());
        // Offers come with the 7th days, before the day number moves on
        assertEquals(1, season.getCurrentDay() % 7);
        assertTrue(offers.size() <= 3);
        for (TradeOffer offer : offers) {
            assertNotNull(season.getTeamById(offer.getOfferTeamId()).getBatterById(offer.getOfferPlayedId()));
            assertNotNull(userTeam.getPlayerById(offer.getRequestedPlayerId()));
        }

        // Refusing one, as TradesListActivity does, saves the rest
        DataContainer.INSTANCE.removeTradeOffer(offers, offers.get(0));
        assertEquals(offers.size(), DataContainer.INSTANCE.getListTradeOffers().size());
    }

    private static int countRuns(Map<Integer, ArrayList<GameHit>> hitResults) {
        int runs = 0;
        for (List<GameHit> inning : hitResults.values()) {
            for (GameHit hit : inning) {
                if (hit.result == GameHit.RUN) runs++;
            }
        }
        return runs;
    }
}
