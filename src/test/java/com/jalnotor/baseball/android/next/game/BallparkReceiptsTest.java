/*
 * Checks a ballpark's game-by-game receipts outside the screens: a generated league supplies a
 * real schedule, and each game goes to BallparkManager.manageGameForBallpark with the ballpark
 * catalog and persona engine from DataContainer. Games are counted in weeks of ten, and the tenth
 * call closes the week, returns its pay and starts the next one. One test plays a team with a home
 * game, a shop and an event; the other plays ten away games where nobody comes.
 */
package com.jalnotor.baseball.android.next.game;

import android.content.Context;

import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.BaseballTeamStats;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.models.ballpark.Ballpark;
import com.jalnotor.baseball.android.next.models.ballpark.BallparkData;
import com.jalnotor.baseball.android.next.models.ballpark.BallparkEvent;
import com.jalnotor.cyengine.models.SportsTeamStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Ballpark receipts as NextGameFragment collects them before each game day is finished.
 */
@RunWith(RobolectricTestRunner.class)
public class BallparkReceiptsTest {

    @Test
    public void homeGamesFillTheBallparkAndPayEveryTenGames() {
        Context context = RuntimeEnvironment.getApplication();
        // Read right after the app start, as a day left to finish on launch does
        BallparkData ballparkData = DataContainer.INSTANCE.getBallparkData(context);
        assertNotNull(ballparkData);

        BaseballTeam userTeam = new BaseballTeam("Glenwood", "Comets", "#1A237E");
        userTeam.setConference(1);
        BaseballSeason season = (BaseballSeason) SportsGenerator.createNewSeason(context, DataContainer.INSTANCE, userTeam, null);
        // The ballpark of a team with a home game among its first ten games
        BaseballTeam team = null;
        // Once a team is found, the inner loop's condition fails at once for every later
        // candidate, so the first team in list order with a home game among its first ten games is
        // kept. Days on which a candidate has no game are not counted.
        for (BaseballTeam candidate : season.getListTeams()) {
            int games = 0;
            for (int day = 0; games < 10 && team == null; day++) {
                GameScore gameScore = season.getGameDay(day).getGameScoreByTeamId(candidate.getId());
                if (gameScore != null) {
                    games++;
                    if (gameScore.homeTeamId.equals(candidate.getId())) team = candidate;
                }
            }
        }

        Ballpark ballpark = BallparkManager.Companion.createStadium(team);
        // Catalog shop index 1 is added, and addNewShop reports success as a boolean.
        assertTrue(BallparkManager.Companion.addNewShop(ballpark, ballparkData.getListShops().get(1)));
        BallparkEvent event = BallparkEvent.cloneEvent(ballparkData.getListEvents().get(0));
        event.setName("The Night Owls");
        BallparkManager.Companion.addNewEvent(ballpark, event);

        double receipts = 0;
        int games = 0;
        // games counts only days on which the team plays, but the ballpark is managed and the
        // season day finished every day. receipts keeps the last call's value, which is the tenth
        // game's.
        while (games < 10) {
            GameScore gameScore = season.getTodayTeamGameScore(team.getId());
            SportsTeamStats stats = season.getTeamStatsById(team.getId());
            receipts = BallparkManager.Companion.manageGameForBallpark(context, team, ballpark, gameScore, stats,
                    ballparkData, DataContainer.INSTANCE.getPersonaEngine(context));
            if (gameScore != null) {
                games++;
                if (gameScore.homeTeamId.equals(team.getId())) {
                    // The event fills the seats at the first home game only
                    assertTrue(ballpark.getLastEvent().getHasHappened());
                }
            }
            // Finishing the day moves the season on, so the next getTodayTeamGameScore reads the
            // following day.
            season.finishCurrentGameDay(context, userTeam.getId());
        }

        // The tenth game closes the week: its average attendance above half the capacity pays
        int average = ballpark.getLastWeeklyEarnings().getAverageAttendanceThisWeek();
        assertTrue(average > 0 && average <= ballpark.getCapacity());
        // For example, a capacity of 20000 and a weekly average of 15000 give (15000 - 10000) /
        // 1000 = 5.
        assertEquals((average - ballpark.getCapacity() / 2) / 1000, receipts, 0);
        assertEquals(receipts, ballpark.getLastEarnings(), 0);
        // After the tenth game, the counter for the new week is back at 10.
        assertEquals(10, ballpark.getCurrentEarnings().getRemainingGamesBeforeBonus());
    }

    @Test
    public void aWeekOfAwayGamesClosesWithoutPay() {
        Context context = RuntimeEnvironment.getApplication();
        BaseballTeam team = new BaseballTeam("Glenwood", "Comets", "#1A237E");
        Ballpark ballpark = BallparkManager.Companion.createStadium(team);
        // Only the ids are set, with the team as visitor, so every game is away.
        GameScore away = new GameScore();
        away.homeTeamId = "another team";
        away.visitorTeamId = team.getId();

        for (int game = 0; game < 10; game++) {
            // Each call gets fresh stats and must return 0.
            assertEquals(0, BallparkManager.Companion.manageGameForBallpark(context, team, ballpark, away,
                    new BaseballTeamStats(team.getId()), DataContainer.INSTANCE.getBallparkData(context),
                    DataContainer.INSTANCE.getPersonaEngine(context)), 0);
        }
        // Nobody came: the week closes at its tenth game, pays nothing, and the next one starts
        assertNotNull(ballpark.getLastWeeklyEarnings());
        assertEquals(0, ballpark.getLastEarnings(), 0);
        assertEquals(10, ballpark.getCurrentEarnings().getRemainingGamesBeforeBonus());
    }
}
