/*
 * Tests the season engine without screens, each test on a league that createNewSeason builds after
 * UserDriver.freshInstall. The tests cover the league's shape, a game played pitch by pitch, base
 * running on a single, days finished through the playoffs, and AI trade offers. The context, user
 * team and season fields are set again before every test, and finishCurrentGameDay is the call
 * that moves the season day on in the later tests.
 */
package com.jalnotor.baseball.android.next.models;

import android.content.Context;

import com.jalnotor.baseball.android.next.UserDriver;
import com.jalnotor.baseball.android.next.game.SportsGenerator;
import com.jalnotor.cyengine.models.SportsTeamStats;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.GameHit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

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
    public void createLeague() throws Exception {
        UserDriver.freshInstall();
        context = RuntimeEnvironment.getApplication();
        userTeam = UserDriver.createdTeam();
        season = (BaseballSeason) SportsGenerator.createNewSeason(context, DataContainer.INSTANCE, userTeam, null);
    }

    @Test
    public void newLeagueHasFullRostersAndGameDays() {
        // 15 teams in three conferences of 5. The conference number indexes teamsPerConference, so
        // it must be 0, 1 or 2, or the array access throws.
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
        // 15 teams make 7 games a day: 14 teams play and one is idle.
        assertEquals(7, storedDay.getListGameScores().size());
    }

    @Test
    public void gamePlayedPitchByPitchEndsWithScoreOfItsInnings() {
        BaseballTeam home = season.getListTeams().get(0);
        BaseballTeam visitor = season.getListTeams().get(1);
        BaseballGame game = new BaseballGame(home, visitor);
        int pitches = 0;
        // The 5000-pitch cap makes a game that never finishes fail the next assertion rather than
        // hang the test.
        while (!game.isFinished() && pitches < 5000) {
            game.playNextPitch(null, null, null);
            pitches++;
        }
        assertTrue(game.isFinished());

        GameScore gameScore = new GameScore();
        gameScore.initFromGame(game);
        assertTrue(gameScore.getInningsCount() >= 9);
        // Games end without a tie, and each final score must equal the RUN entries logged over all
        // innings of that side.
        assertTrue(gameScore.finalHomeTeamScore != gameScore.finalVisitorTeamScore);
        assertEquals(gameScore.finalHomeTeamScore, countRuns(gameScore.getHomeHitResults()));
        assertEquals(gameScore.finalVisitorTeamScore, countRuns(gameScore.getVisitorHitResults()));
    }

    @Test
    public void singleWithRunnersOnFirstAndSecondKeepsBothRunners() {
        // After the single each runner is on a base, or logged (scored, out or stealing)
        // The batter's RBI per hit, which sets how far runners go, varies from try to try
        Random random = new Random();
        int singles = 0;
        // Up to 6000 fresh games are tried until 200 of their first pitches are singles; the final
        // assertion fails if fewer singles come up.
        for (int tries = 0; tries < 6000 && singles < 200; tries++) {
            BaseballGame game = new BaseballGame(season.getListTeams().get(0), season.getListTeams().get(1));
            List<BaseballBatter> batters = game.getCurrentTeamAtBat().getListBatters();
            // rbiPerHit lies in [0, 0.6). A batter with 100 hits and a draw of 0.3 gets an initial
            // RBI of 30.
            double rbiPerHit = random.nextDouble() * 0.6;
            for (BaseballBatter batter : batters) batter.setInitialRbi(rbiPerHit * batter.getHits());
            // Batters 7 and 8 of the team at bat are put on first and second by hand before the
            // pitch.
            String first = batters.get(7).getId(), second = batters.get(8).getId();
            game.playerIdOnFirstBase = first;
            game.playerIdOnSecondBase = second;
            if (game.playNextPitch(null, null, null) != GameHit.SINGLE) continue;
            singles++;
            // Null entries for empty bases are harmless here, since only the two runner ids are
            // looked up.
            List<String> accounted = new ArrayList<>(Arrays.asList(game.playerIdOnFirstBase, game.playerIdOnSecondBase, game.playerIdOnThirdBase));
            for (List<GameHit> inning : game.getVisitorHitResults().values()) {
                for (GameHit hit : inning) accounted.add(hit.hitterId);
            }
            for (List<GameHit> inning : game.getHomeHitResults().values()) {
                for (GameHit hit : inning) accounted.add(hit.hitterId);
            }
            assertTrue(accounted.contains(first));
            assertTrue(accounted.contains(second));
        }
        assertEquals(200, singles);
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
        // 7 games give 7 wins and 7 losses across all teams after the first day.
        assertEquals(7, wins);
        assertEquals(7, loses);

        int days = 1;
        // 200 days bound the loop, so a season that never completes fails rather than spins.
        while (!season.isSeasonComplete() && days < 200) {
            season.finishCurrentGameDay(context, userTeam.getId());
            season.manageAwardsForPlayers(context);
            days++;
        }
        assertTrue(season.isInPlayoffs());
        assertTrue(season.isSeasonComplete());
        // Four teams reach the playoffs, and the champion must be one of the finalists and ranked
        // first.
        assertEquals(4, season.getListPlayoffsTeamIds().size());
        String champion = season.getPlayoffsChampionTeamId();
        assertTrue(season.getListPlayoffsFinaleTeamIds().contains(champion));
        assertEquals(1, season.getTeamPlayoffsRanking(champion));
    }

    @Test
    public void tradeOffersAreSavedAndReadBack() {
        // AI teams with money enough to buy players make offers on every 7th day
        for (BaseballTeam team : season.getListTeams()) {
            // Every team gets 100000, so money never keeps an AI team from offering.
            team.setTeamMoney(100000);
        }
        List<TradeOffer> offers = DataContainer.INSTANCE.getListTradeOffers();
        // Days are finished only until an offer appears or trades close, whichever comes first.
        while (offers.isEmpty() && season.areTradesOpen()) {
            season.finishCurrentGameDay(context, userTeam.getId());
            offers = DataContainer.INSTANCE.getListTradeOffers();
        }

        assertFalse(offers.isEmpty());
        // Offers come with the 7th days, before the day number moves on
        assertEquals(1, season.getCurrentDay() % 7);
        assertTrue(offers.size() <= 3);
        for (TradeOffer offer : offers) {
            assertNotNull(season.getTeamById(offer.getOfferTeamId()).getBatterById(offer.getOfferedPlayerId()));
            assertNotNull(userTeam.getPlayerById(offer.getRequestedPlayerId()));
        }

        // Refusing one, as TradesListActivity does, saves the rest
        DataContainer.INSTANCE.removeTradeOffer(offers, offers.get(0));
        // offers.size() is read after removal from this same list, so the stored list must match
        // it in length.
        assertEquals(offers.size(), DataContainer.INSTANCE.getListTradeOffers().size());
    }

    private static int countRuns(Map<Integer, ArrayList<GameHit>> hitResults) {
        int runs = 0;
        for (List<GameHit> inning : hitResults.values()) {
            for (GameHit hit : inning) {
                // Only RUN entries count as runs; other hit results in the same inning are
                // ignored.
                if (hit.result == GameHit.RUN) runs++;
            }
        }
        return runs;
    }
}
