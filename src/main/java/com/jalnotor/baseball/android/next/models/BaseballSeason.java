/*
 * Runs one baseball league season: the teams and their standings, the schedule of game days, the
 * results of each game, the four-team playoffs, the player awards, and trades in the middle of the
 * season. finishCurrentGameDay is the daily driver. It simulates any game on the current day that
 * has no result yet, runs trades and trade offers, moves currentDay forward, and then starts the
 * playoffs or moves them along. listTeams and listTeamsStats grow together in addNewTeam and are
 * matched by team id. A game day is found by its position in the inherited listGamedaysIds, which
 * makes the order of addGameDay calls the schedule order. Game days are cached in listGamedays and
 * saved through DataContainer.INSTANCE.
 */
package com.jalnotor.baseball.android.next.models;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.TradesListActivity;
import com.jalnotor.baseball.android.next.adapters.StandingsAdapter;
import com.jalnotor.baseball.android.next.game.StatsEngine;
import com.jalnotor.baseball.android.next.game.billy.BaseballBillyEngine;
import com.jalnotor.baseball.android.next.game.persona.BaseballPersonaEngine;
import com.jalnotor.baseball.android.next.tools.NotificationHelper;
import com.jalnotor.baseball.android.next.tools.Strings;
import com.jalnotor.baseball.android.next.tools.Tuple;
import com.jalnotor.cyengine.models.Season;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.SportsTeamStats;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.persona.PersonaCommentator;
import com.jalnotor.cyengine.tools.NumberExtension;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Reads and writes state inherited from Season directly: currentDay, seasonType, playoffsDay,
 * currentPlayoffsStep, arePlayoffsFinished, playoffsChampionTeamId, listGamedaysIds,
 * listPlayoffsTeamIds and listPlayoffsFinaleTeamIds.
 */
public class BaseballSeason extends Season {

    /**
     * The season's own copy of each team. updateTeamsFromGame replaces the batter and pitcher
     * lists here after every game, and trades move players between these teams.
     */
    private List<BaseballTeam> listTeams;
    /**
     * One stats entry per team, created in addNewTeam. getTeamStatsById finds an entry by team id
     * with a linear scan, so order does not matter for lookups. StandingsAdapter and the sorted
     * standings read this list.
     */
    private List<BaseballTeamStats> listTeamsStats;

    /**
     * Built lazily from listTeams on the first call to getListTeamIds and never rebuilt
     * afterwards. generateGameDayForDay shuffles this same list in place, so its order changes
     * over the season. Being transient, it is rebuilt after a season is read back.
     */
    private transient List<String> listTeamIds;
    /**
     * The pool of unsigned players that AI teams sign from at mid-season. It is not transient, so
     * it is stored with the season. restartSeason replaces it, and getFreeAgentsTeam creates it
     * when it is null.
     */
    private BaseballTeam freeAgentsTeam;

    /**
     * An id-to-day cache in front of DataContainer storage. Because the field is transient it can
     * be null, which is why getGameDayById and saveGamedays check for null before using it.
     */
    private transient Map<String, BaseballGameDay> listGamedays; // Set on Storage

    public BaseballSeason() {
        listTeams = new ArrayList<>();
        listTeamsStats = new ArrayList<>();
        listGamedays = new HashMap<>();
    }

    /**
     * Is the season complete
     *
     * @return
     */
    @Override
    public boolean isSeasonComplete() {
        // Finished in the regular season (type 0) once currentDay passes the last day, e.g. 125 >
        // 124; in the playoffs (type 1) once the champion is set. finishCurrentGameDay switches to
        // type 1 as soon as currentDay reaches 124, so in that flow the playoffs flag is what ends
        // the season.
        return (currentDay > getDaysInSeason() && seasonType == 0) || (seasonType == 1 && arePlayoffsFinished);
    }

    /**
     * The cast means only BaseballTeam instances are accepted; any other SportsTeam throws
     * ClassCastException. If the cached id list was already built, it does not pick up the new
     * team.
     */
    @Override
    public void addNewTeam(SportsTeam team) {
        listTeams.add((BaseballTeam) team);
        BaseballTeamStats teamStats = new BaseballTeamStats(team.getId());
        listTeamsStats.add(teamStats);
    }

    /**
     * The free-agent pool is rebuilt after the base restart, so each new season starts with
     * freshly generated free agents.
     */
    @Override
    public void restartSeason(Context context) {
        super.restartSeason(context);
        generateNewFreeAgentsTeam(context);
    }

    /**
     * Get list of teams id
     *
     * @return
     */
    private List<String> getListTeamIds() {
        // Built only once. Teams added to listTeams after this point do not appear in the cached
        // list.
        if (listTeamIds == null) {
            listTeamIds = new ArrayList<>();
            for (BaseballTeam t : listTeams) {
                listTeamIds.add(t.getId());
            }
        }
        return listTeamIds;
    }

    /**
     * Get the team with the Id
     *
     * @param teamId
     * @return
     */
    public BaseballTeam getTeamById(String teamId) {
        // Linear scan that returns the first team with this id, or null when none matches.
        for (BaseballTeam t : listTeams) {
            if (t.getId().equals(teamId)) {
                return t;
            }
        }

        return null;
    }

    /**
     * Get the GameScore for the team and current gameday
     *
     * @param teamId
     * @return
     */
    public GameScore getTodayTeamGameScore(String teamId) {
        // Null when currentDay is past the last scheduled day, because getGameDay returns null for
        // indexes outside listGamedaysIds.
        BaseballGameDay gameDay = getCurrentGameDay();
        if (gameDay != null) {
            return gameDay.getGameScoreByTeamId(teamId);
        }

        return null;
    }

    /**
     * Copy the rosters of both teams of a played game back into the season and update their stats
     */
    public void updateTeamsFromGame(BaseballGame game, String playerTeamId, int coachingStyle) {
        // Nothing happens for a null game. Otherwise each league team that played is handled once:
        // its rotation is updated, its roster is copied into the season, and its morale, stats and
        // popularity are updated.
        if (game == null) {
            return;
        }
        // Walks the ids rather than the teams. Only the two ids that match the game's home or
        // visitor team go past the null check below. generateScoreForGameScore passes "" as
        // playerTeamId, so every team in a simulated game takes the AI branch unless a team id is
        // empty.
        for (int i = 0; i < getListTeamIds().size(); i++) {
            String currentTeamId = getListTeamIds().get(i);
            BaseballTeam team = null;
            if (currentTeamId.equals(game.getHomeTeam().getId())) {
                team = game.getHomeTeam();
            } else if (currentTeamId.equals(game.getVisitorTeam().getId())) {
                team = game.getVisitorTeam();
            }
            if (team != null) {
                BaseballTeam teamInSeason = getTeamById(currentTeamId);
                SportsTeamStats teamStats = getTeamStatsById(currentTeamId);
                boolean needToSwitchPlayer;
                // The user's team only rotates its starting pitchers. Lineup changes and the steal
                // strategy are left to the user.
                if (playerTeamId.equals(currentTeamId)) {
                    team.rotateStarters();
                } else {
                    // An AI team shakes up its lineup only after day 12 and only when its win
                    // percentage is outside [0.48, 0.6]. For example, 0.45 on day 20 gives true,
                    // 0.55 gives false, and any percentage on day 10 gives false.
                    needToSwitchPlayer = (teamStats != null && currentDay > 12 && (teamStats.getPercentage() < 0.48 || teamStats.getPercentage() > 0.6));
                    // The inherited finalist list tells rotateLineup that this team is playing in
                    // the single-game finale.
                    boolean isInPlayoffsFinale = isInPlayoffs() && listPlayoffsFinaleTeamIds.contains(team.getId());
                    team.rotateLineup(needToSwitchPlayer, isInPlayoffsFinale);
                    team.updateStealsStrategy();
                }
                // The game's rosters, after rotation, are copied into new lists, so the season
                // team and the game team no longer share list instances. The player objects
                // themselves are the same.
                teamInSeason.setListBatters(new ArrayList<>(team.getListBatters()));
                teamInSeason.setListPitchers(new ArrayList<>(team.getListPitchers()));

                // Requires the game to report a winner; the result decides which branch of
                // updateTeamStatsAfterGame runs.
                boolean isTeamWinner = game.getWinnerTeam().getId().equals(currentTeamId);
                if (playerTeamId.equals(currentTeamId)) {
                    // Only with coaching style 0 does every player of the user's team gain 5 morale.
                    if (coachingStyle == 0) {
                        for (BaseballBatter batter : teamInSeason.getListBatters()) {
                            batter.addOrRemoveMorale(5);
                        }
                        for (BaseballPitcher pitcher : teamInSeason.getListPitchers()) {
                            pitcher.addOrRemoveMorale(5);
                        }
                    }
                    // The minor team is updated and saved only for the user's team, and only when
                    // one exists.
                    if (DataContainer.INSTANCE.getMinorTeam() != null) {
                        DataContainer.INSTANCE.getMinorTeam().handleMinorTeam(isTeamWinner);
                        DataContainer.INSTANCE.saveMinorTeam();
                    }
                }
                // Stats are updated only when the team has a stats entry. The opponent's entry is
                // still looked up without a null check inside updateTeamStatsAfterGame.
                if (teamStats != null) {
                    updateTeamStatsAfterGame(game, team, teamStats, isTeamWinner);
                }

                // Looks only at the first batter and the first pitcher of the game roster. Each
                // one that qualifies adds 0.05 popularity, so at most 0.10 per game.
                if (!team.getListBatters().isEmpty() && !team.getListPitchers().isEmpty()) {
                    BaseballBatter batter = team.getListBatters().get(0);
                    BaseballPitcher pitcher = team.getListPitchers().get(0);
                    if (batter.getSeasonGames() > 5 && batter.getSeasonAverage() > 0.3) {
                        team.addPopularity(0.05);
                    }
                    if (pitcher.getSeasonGames() > 5 && pitcher.getSeasonEra() < 1.5) {
                        team.addPopularity(0.05);
                    }
                }
            }
        }
    }

    /**
     * Update team stats in the season after the game
     *
     * @param game
     * @param currentTeam
     * @param currentTeamStats
     * @param isTeamWinner
     */
    private void updateTeamStatsAfterGame(BaseballGame game, BaseballTeam currentTeam, SportsTeamStats currentTeamStats, boolean isTeamWinner) {
        // Popularity moves with the opponent's strength and the team's own runs. A win adds the
        // loser's win percentage. A loss subtracts half of what the winner's percentage falls
        // short of 1, e.g. a winner at 0.6 gives -(1 - 0.6) / 2 = -0.2. Both outcomes also add the
        // team's own score divided by 10.
        double moneyGetted;

        if (isTeamWinner) {
            currentTeam.addPopularity(getTeamStatsById(game.getLoserTeam().getId()).getPercentage());
            currentTeam.addPopularity(game.getWinnerScore() / 10);
            currentTeam.updateStreak(true);

            // Playoff results go to separate counters, so the regular-season record used for the
            // standings stays fixed once the playoffs start.
            if (seasonType == 1) {
                currentTeamStats.setPlayoffsWins(currentTeamStats.getPlayoffsWins() + 1);
            } else {
                currentTeamStats.setWins(currentTeamStats.getWins() + 1);
            }
        } else {
            currentTeam.addPopularity(-(1 - getTeamStatsById(game.getWinnerTeam().getId()).getPercentage()) / 2);
            currentTeam.addPopularity(game.getLoserScore() / 10);
            currentTeam.updateStreak(false);

            if (seasonType == 1) {
                currentTeamStats.setPlayoffsLoses(currentTeamStats.getPlayoffsLoses() + 1);
            } else {
                currentTeamStats.setLoses(currentTeamStats.getLoses() + 1);
            }
        }

        // Copied after updateStreak so that the stats entry shows the streak including this game.
        currentTeamStats.setStreak(currentTeam.getStreak());

        // Update money
        moneyGetted = getMoneyGetAfterGame(game, isTeamWinner);

        // The amount is added as a bonus; unlike the free-agent signings, this path never calls
        // setTeamMoney.
        currentTeam.addMoneyBonus(moneyGetted);
    }

    /**
     * Gets the amount of money
     *
     * @param game
     * @param isTeamCurrentPlayer
     * @return
     */
    public double getMoneyGetAfterGame(BaseballGame game, boolean isTeamCurrentPlayer) {
        // The flag passed in is whether the team won. A winner earns 0.5 times the winning score
        // plus 2, and a loser earns 0.25 times the losing score plus 1. For a 6-3 game the winner
        // gets 5.0 and the loser 1.75.
        double moneyGetted = 0;
        moneyGetted += isTeamCurrentPlayer ? (0.5 * game.getWinnerScore() + 2) : (0.25 * game.getLoserScore() + 1);
        return moneyGetted;
    }

    /**
     * Update the gamescore for this day and team Ids
     *
     * @param newGameScoreUpdated
     */
    public void updateGameScoreForTeamAndDay(GameScore newGameScoreUpdated) {
        // Needs a game day for currentDay; past the last day getCurrentGameDay returns null and
        // the next line throws. Only the first score with the same home and visitor ids is
        // overwritten, and nothing changes when no score matches.
        BaseballGameDay dayGame = getCurrentGameDay();
        List<GameScore> listScores = dayGame.getListGameScores();
        for (GameScore gs : listScores) {
            if (gs != null && gs.homeTeamId.equals(newGameScoreUpdated.getHomeTeamId()) && gs.visitorTeamId.equals(newGameScoreUpdated.getVisitorTeamId())) {
                gs.copy(newGameScoreUpdated);
                return;
            }
        }
    }

    /**
     * Get Team stats by id
     *
     * @param teamId
     * @return
     */
    public SportsTeamStats getTeamStatsById(String teamId) {
        // Linear scan returning the first entry for the id, or null. Several callers use the
        // result without a null check.
        for (SportsTeamStats ts : listTeamsStats) {
            if (ts.getTeamId().equals(teamId)) {
                return ts;
            }
        }

        return null;
    }

    /**
     * Finish the current game day and manage the playoffs
     *
     * @param context
     * @param playerTeamId
     */
    synchronized public void finishCurrentGameDay(Context context, String playerTeamId) {
        // Synchronized on the season, so two calls cannot advance the day or change the playoffs
        // state at the same time.
        List<GameScore> listScores;
        // Maps team id to season team, so each unplayed game can find both of its teams without
        // scanning listTeams.
        ArrayMap<String, BaseballTeam> mapTeams = new ArrayMap<>();

        for (BaseballTeam t : listTeams) {
            mapTeams.put(t.getId(), t);
        }

        // Generate score if necessary
        BaseballGameDay dayGame = getCurrentGameDay();
        // Needs a game day at currentDay. The loop treats a score as unplayed when it has an empty
        // summary and is 0-0, and those games are simulated here.
        listScores = dayGame.getListGameScores();
        for (GameScore gs : listScores) {
            if (Strings.isNullOrEmpty(gs.summary) && gs.finalHomeTeamScore == 0 && gs.finalVisitorTeamScore == 0) {
                generateScoreForGameScore(gs, mapTeams);
            }
        }

        // Trade failures are logged, and sent to Crashlytics when Fabric is running, but they do
        // not stop the day from advancing below.
        try {
            manageTradesBetweenTeams(context, playerTeamId);

            if (areTradesOpen()) {
                offerTradesToPlayer(context, playerTeamId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Fabric.isInitialized()) {
                Crashlytics.logException(e);
            }
        }


        Log.d("BS", "Gamescores are safe");

        // The day advances only after every game has a result, so getCurrentGameDay now points at
        // the next scheduled day.
        currentDay += 1;
        hasToFinishDay = false;

        // playoffsDay starts at 1 in startPlayoffs and counts finished playoff days.
        // checkIfPlayoffsDayIsNeeded reads it once it is past 2.
        if (seasonType == 1) {
            playoffsDay += 1;
        }

        if (seasonType == 0) {
            // Manage playoffs start
            if (currentDay >= getDaysInSeason()) {
                startPlayoffs();
            }
        } else if (seasonType == 1) {
            // Configure next game day if needed
            if (currentPlayoffsStep == 2) {
                Log.d("BS", "Finishing playoffs");
                // Playoffs is finished
                SportsTeamStats statsRank1 = getTeamStatsById(listPlayoffsFinaleTeamIds.get(0));
                // Finale is won by the team index 0
                if (statsRank1.getPlayoffsWins() == 1) {
                    playoffsChampionTeamId = listPlayoffsFinaleTeamIds.get(0);
                } else {
                    playoffsChampionTeamId = listPlayoffsFinaleTeamIds.get(1);
                }

                arePlayoffsFinished = true;
            } else {
                // Still in the semifinals (step 1): this may schedule a deciding game or the
                // finale.
                checkIfPlayoffsDayIsNeeded();
            }
        }
    }

    /**
     * Generate the gamescore manually
     *
     * @param gs
     * @param mapTeams
     */
    private void generateScoreForGameScore(GameScore gs, ArrayMap<String, BaseballTeam> mapTeams) {
        // A game is simulated only when both of its teams are found. It is played pitch by pitch
        // to the end, the score is filled from the finished game, and then both teams are updated
        // as AI teams with coaching style 0.
        BaseballTeam homeTeam = mapTeams.get(gs.homeTeamId);
        BaseballTeam visitorTeam = mapTeams.get(gs.visitorTeamId);

        if (homeTeam != null && visitorTeam != null) {
            BaseballGame game = new BaseballGame(homeTeam, visitorTeam);

            while (!game.isFinished()) {
                game.playNextPitch(null, null, null);
            }

            gs.initFromGame(game);

            updateTeamsFromGame(game, "", 0);
        }
    }

    /**
     * Choose the best players eligible for any award
     *
     * @param context
     */
    public void manageAwardsForPlayers(Context context) {
        // Awards are given only in the regular season, and they are checked against the day value
        // that is current when this method runs. The weekly and monthly votes would first fall on
        // the same day at 210, which is past day 124, so no day gives both.
        if (seasonType == 0) {
            // Players of the week
            if (currentDay > 0 && currentDay % 7 == 0) {
                voteForPlayersOfWeek(context);
            }

            // Players of the month
            if (currentDay > 0 && currentDay % 30 == 0) {
                voteForPlayersOfMonth(context);
            }

            // All-star players
            if (currentDay == 52) {
                voteForAllStarPlayers(context);
            }

            // MVP
            if (currentDay == 122) {
                voteForMvpPlayers(context);
            }
        }
    }

    /**
     * Choose the best players of the week
     *
     * @param context
     */
    private void voteForPlayersOfWeek(Context context) {
        // The engine is built from this season before the picks. After the messages, every
        // player's last-game score is reset to 0, so the next weekly vote starts from zero.
        SeasonStatsEngine engine = SeasonStatsEngine.calculateEverything(this);

        // Get the best players for the week
        Tuple<BaseballTeam, BaseballPitcher> bestsPitchersThisWeek = engine.getBestPitcherPlayerWeek();
        Tuple<BaseballTeam, BaseballBatter> bestsBattersThisWeek = engine.getBestBatterPlayerWeek(this);

        Log.d("BS", "Batter of the week GS: " + bestsBattersThisWeek.second.getLastGameGameScore());
        Log.d("BS", "Pitcher of the week GS: " + bestsPitchersThisWeek.second.getLastGameGameScore());

        // Add titles in season profile
        bestsPitchersThisWeek.second.addTitle(1);
        bestsBattersThisWeek.second.addTitle(1);

        // Send messages to the user
        BaseballPersonaEngine personaEngine = (BaseballPersonaEngine) DataContainer.INSTANCE.getPersonaEngine(context);
        personaEngine.addPlayersOfTheWeekMessage(context, bestsBattersThisWeek, bestsPitchersThisWeek);

        // Clean game scores
        for (BaseballTeam team : listTeams) {
            for (BaseballPitcher pitcher : team.getListPitchers()) {
                pitcher.setLastGameGameScore(0);
            }
            for (BaseballBatter batter : team.getListBatters()) {
                batter.setLastGameGameScore(0);
            }
        }
    }

    /**
     * Select the most valuable player for the month
     *
     * @param context
     */
    private void voteForPlayersOfMonth(Context context) {
        // Same flow as the weekly vote but with title code 2, and no scores are reset afterwards.
        SeasonStatsEngine engine = SeasonStatsEngine.calculateEverything(this);

        // Get the best players for the month
        Tuple<BaseballTeam, BaseballPitcher> bestPitchersThisMonth = engine.getPitcherOfMonth(this);
        Tuple<BaseballTeam, BaseballBatter> bestBattersThisMonth = engine.getBatterOfMonth(this);

        // Add titles in season profile
        bestPitchersThisMonth.second.addTitle(2);
        bestBattersThisMonth.second.addTitle(2);

        // Send messages to the user
        BaseballPersonaEngine personaEngine = (BaseballPersonaEngine) DataContainer.INSTANCE.getPersonaEngine(context);
        personaEngine.addPlayersOfTheMonthMessage(context, bestBattersThisMonth, bestPitchersThisMonth);
    }

    /**
     * Select the most valuable player and the best pitchers of the season
     *
     * @param context
     */
    private void voteForMvpPlayers(Context context) {
        // All candidates receive title 4 first. The MVP pitcher and batter then receive 5 and the
        // closer 10, so a winner who is also a candidate gets both titles.
        SeasonStatsEngine engine = SeasonStatsEngine.calculateEverything(this);

        // Get the best players for the season
        Tuple<BaseballTeam, BaseballPitcher> mvpPitcher = engine.getMvpPitcher(this);
        Tuple<BaseballTeam, BaseballPitcher> bestCloserYear = engine.getCloserYear(this);
        Tuple<BaseballTeam, BaseballBatter> mvpBatter = engine.getBatterMvp(this);

        List<BaseballPitcher> pitchersCandidates = StatsEngine.getPitcherMvpCandidates(this, engine.getAverageRuns9Average());
        for (BaseballPitcher p : pitchersCandidates) {
            p.addTitle(4);
        }

        List<BaseballBatter> batterCandidates = StatsEngine.getBatterMvpCandidates(this);
        for (BaseballBatter batter : batterCandidates) {
            batter.addTitle(4);
        }

        // Add titles in season profile
        mvpPitcher.second.addTitle(5);
        bestCloserYear.second.addTitle(10);
        mvpBatter.second.addTitle(5);

        // Send messages to the user
        BaseballPersonaEngine personaEngine = (BaseballPersonaEngine) DataContainer.INSTANCE.getPersonaEngine(context);
        personaEngine.addMvpMessage(context, mvpBatter, mvpPitcher, bestCloserYear);
    }

    /**
     * Select the all-star batters and pitchers
     *
     * @param context
     */
    private void voteForAllStarPlayers(Context context) {
        // First, we upgrade the players
        for (BaseballTeam team : listTeams) {
            // Every team is upgraded with false before the engine runs, so the all-star picks are
            // based on the upgraded players.
            team.upgradeTeamAfterSeason(false);
        }

        SeasonStatsEngine engine = SeasonStatsEngine.calculateEverything(this);

        // Get the all-star players
        List<BaseballBatter> bestBatters = engine.getAllStarBatters(this);
        List<BaseballPitcher> bestPitchers = engine.getAllStarPitchers(this);

        // Add titles in season profile
        for (BaseballBatter batter : bestBatters) {
            batter.becomesAllStar();
        }
        for (BaseballPitcher pitcher : bestPitchers) {
            pitcher.becomesAllStar();
        }

        // Send messages to the user
        BaseballPersonaEngine personaEngine = (BaseballPersonaEngine) DataContainer.INSTANCE.getPersonaEngine(context);
        personaEngine.addAllStarMessage(context, bestBatters, bestPitchers);

        // Generate an article about that
        PersonaCommentator commentator = personaEngine.getRandomReporter();
        BaseballBillyEngine billyEngine = (BaseballBillyEngine) DataContainer.INSTANCE.getBillyEngine(context);
        // The article is written by a reporter picked from the persona engine.
        billyEngine.createArticleAboutAllStarGame(context, commentator, bestBatters, bestPitchers);
    }

    /**
     * Start the playoffs
     */
    private void startPlayoffs() {
        // Needs at least 12 standings entries. Entries 0, 5 and 10 qualify directly. The wild card
        // is the best percentage among entries 1, 6 and 11, and ties keep the earlier entry. For
        // example, percentages 0.55, 0.58, 0.58 pick entry 6: it beats 0.55, and entry 11 is not
        // strictly higher.
        Log.d("BS", "Starting the Playoffs");
        StandingsAdapter standingsAdapter = new StandingsAdapter(listTeams, listTeamsStats);

        SportsTeam league0 = standingsAdapter.getItem(0);
        SportsTeam div1 = standingsAdapter.getItem(5);
        SportsTeam div2 = standingsAdapter.getItem(10);
        SportsTeam wildCard1 = standingsAdapter.getItem(1);
        SportsTeam wildCard2 = standingsAdapter.getItem(6);
        SportsTeam currentTeam = standingsAdapter.getStatsByTeamId(wildCard1.getId()).getPercentage() < standingsAdapter.getStatsByTeamId(wildCard2.getId()).getPercentage() ? wildCard2 : wildCard1;

        wildCard1 = standingsAdapter.getItem(11);
        wildCard2 = currentTeam;
        SportsTeam wildcard = standingsAdapter.getStatsByTeamId(wildCard2.getId()).getPercentage() < standingsAdapter.getStatsByTeamId(wildCard1.getId()).getPercentage() ? wildCard1 : wildCard2;

        // From here on, finishCurrentGameDay and the stats updates take their playoff branches.
        seasonType = 1;

        // Reinit other variables
        arePlayoffsFinished = false;
        currentPlayoffsStep = 1;
        playoffsDay = 1;
        playoffsChampionTeamId = null;

        // The bracket keeps this order: index 0 plays 3 and index 1 plays 2, and the finalists are
        // decided pair by pair in that same order.
        listPlayoffsTeamIds.clear();

        listPlayoffsTeamIds.add(league0.getId());
        listPlayoffsTeamIds.add(div1.getId());
        listPlayoffsTeamIds.add(div2.getId());
        listPlayoffsTeamIds.add(wildcard.getId());

        generateGameDaysForPlayoffs();
    }

    /**
     * Generate playoffs game days
     */
    private void generateGameDaysForPlayoffs() {
        // On playoff day 1 of the semifinal step, two identical game days are added, giving each
        // pair two games. Game 3 is decided later from the results.
        if (playoffsDay == 1) {
            Log.d("BS", "playoffsDay=1");
            if (currentPlayoffsStep == 1) {
                for (int i = 0; i < 2; i++) {
                    BaseballGameDay gameDay = new BaseballGameDay();
                    GameScore score1 = new GameScore();
                    score1.homeTeamId = listPlayoffsTeamIds.get(0);
                    score1.visitorTeamId = listPlayoffsTeamIds.get(3);
                    gameDay.addGameScore(score1);
                    GameScore score2 = new GameScore();
                    score2.homeTeamId = listPlayoffsTeamIds.get(1);
                    score2.visitorTeamId = listPlayoffsTeamIds.get(2);
                    gameDay.addGameScore(score2);
                    // Add game day
                    addGameDay(gameDay);
                }
            }
        } else {
            checkIfPlayoffsDayIsNeeded();
        }
    }

    /**
     * Check if we need to add several days to playoffs
     */
    private void checkIfPlayoffsDayIsNeeded() {
        // Acts only in the semifinal step once two playoff days have passed. Any pair tied 1-1
        // gets a deciding game. With no tie, the finalists are set and the finale is scheduled.
        Log.d("BS", "checkIfPlayoffsDayIsNeeded");
        BaseballGameDay gameDay;
        GameScore score;
        if (currentPlayoffsStep == 1 && playoffsDay > 2) {
            // Check the "div" days
            // Get the team that won
            Log.d("BS", "Playoffs day 3");
            SportsTeamStats oneTeamStats = getTeamStatsById(listPlayoffsTeamIds.get(0));
            SportsTeamStats threeTeamStats = getTeamStatsById(listPlayoffsTeamIds.get(3));

            boolean moreDays = false;

            gameDay = new BaseballGameDay();
            // For example, if pair 0-3 is 1-1 and pair 1-2 is 2-0, the extra day holds only the
            // 0-3 game. After it the records are 2-1 and 2-0, neither pair is tied, and the else
            // branch sets up the finale.
            if (oneTeamStats.getPlayoffsWins() == 1 && threeTeamStats.getPlayoffsWins() == 1) {
                score = new GameScore();
                score.homeTeamId = listPlayoffsTeamIds.get(0);
                score.visitorTeamId = listPlayoffsTeamIds.get(3);
                gameDay.addGameScore(score);
                moreDays = true;
            }

            SportsTeamStats oneTeamStats2 = getTeamStatsById(listPlayoffsTeamIds.get(1));
            SportsTeamStats threeTeamStats2 = getTeamStatsById(listPlayoffsTeamIds.get(2));

            if (oneTeamStats2.getPlayoffsWins() == 1 && threeTeamStats2.getPlayoffsWins() == 1) {
                score = new GameScore();
                score.homeTeamId = listPlayoffsTeamIds.get(1);
                score.visitorTeamId = listPlayoffsTeamIds.get(2);
                gameDay.addGameScore(score);
                moreDays = true;
            }

            if (moreDays) {
                // Add game
                Log.d("BS", "Game 3");
                addGameDay(gameDay);
            } else {
                Log.d("BS", "Finale game");
                // Step 2 makes the next finishCurrentGameDay call crown a champion instead of
                // checking again.
                currentPlayoffsStep = 2;
                // Add the team of div1 that won to the final
                if (oneTeamStats.getPlayoffsWins() > threeTeamStats.getPlayoffsWins()) {
                    listPlayoffsFinaleTeamIds.add(listPlayoffsTeamIds.get(0));
                } else {
                    listPlayoffsFinaleTeamIds.add(listPlayoffsTeamIds.get(3));
                }

                // Add the team of div2 that won to the final
                if (oneTeamStats2.getPlayoffsWins() > threeTeamStats2.getPlayoffsWins()) {
                    listPlayoffsFinaleTeamIds.add(listPlayoffsTeamIds.get(1));
                } else {
                    listPlayoffsFinaleTeamIds.add(listPlayoffsTeamIds.get(2));
                }

                // Reinit stats to prepare for next step
                getTeamStatsById(listPlayoffsTeamIds.get(0)).reinitPlayoffsStats();
                getTeamStatsById(listPlayoffsTeamIds.get(1)).reinitPlayoffsStats();
                getTeamStatsById(listPlayoffsTeamIds.get(2)).reinitPlayoffsStats();
                getTeamStatsById(listPlayoffsTeamIds.get(3)).reinitPlayoffsStats();

                // Generate finale
                generatePlayoffsFinale();
            }
        }
    }

    /**
     * Generate the finale
     */
    private void generatePlayoffsFinale() {
        // The finale is one game. The winner of the 0-3 pair plays at home, since it was added to
        // the finalist list first.
        BaseballGameDay gameDay = new BaseballGameDay();

        GameScore score = new GameScore();
        score.homeTeamId = listPlayoffsFinaleTeamIds.get(0);
        score.visitorTeamId = listPlayoffsFinaleTeamIds.get(1);
        gameDay.addGameScore(score);

        addGameDay(gameDay);
    }

    /**
     * Relax a team
     *
     * @param teamId
     */
    public void relaxTeam(String teamId) {
        // An unknown id does nothing. Otherwise every batter and pitcher gets +20 energy through
        // addOrRemoveEnergy.
        BaseballTeam team = getTeamById(teamId);
        if (team != null) {
            for (BaseballBatter batter : team.getListBatters()) {
                batter.addOrRemoveEnergy(20);
            }

            for (BaseballPitcher pitcher : team.getListPitchers()) {
                pitcher.addOrRemoveEnergy(20);
            }
        }
    }

    /**
     * Increase the team morale
     *
     * @param teamId
     * @param morale
     */
    public void improveTeamMorale(String teamId, int morale) {
        // The value is passed to every player unchanged, so a negative amount lowers morale. An
        // unknown id does nothing.
        BaseballTeam team = getTeamById(teamId);
        if (team != null) {
            for (BaseballBatter batter : team.getListBatters()) {
                batter.addOrRemoveMorale(morale);
            }

            for (BaseballPitcher pitcher : team.getListPitchers()) {
                pitcher.addOrRemoveMorale(morale);
            }
        }
    }

    /**
     * Upgrade players and remove the worst ones in each team
     *
     * @param playerTeamId
     */
    public void upgradeTeamsAfterSeason(String playerTeamId) {
        // First, we upgrade the players
        for (BaseballTeam team : listTeams) {
            // Every team is upgraded with true, and only teams other than the user's lose their
            // worst players.
            team.upgradeTeamAfterSeason(true);

            if (!team.getId().equals(playerTeamId)) {
                team.removeWorstPlayersFromTeam();
            }

            // Reinit stats
            for (BaseballTeamStats teamStats : listTeamsStats) {
                teamStats.reinitStats();
            }
        }
    }

    /**
     * Generate a day randomly and link team pairs to it
     */
    @Override
    public void generateGameDayForDay(int day) {
        // day is not read. The schedule comes from the cached id list, shuffled in place with a
        // time-based seed. Consecutive ids are paired as home and visitor. With an odd count the
        // last id sits out: with 13 teams, indexes 0-11 make six games and index 12 rests. The
        // same pairings fill two game days, so each day's pairs play back-to-back games.
        BaseballGameDay gameDay = new BaseballGameDay();
        BaseballGameDay gameDay2 = new BaseballGameDay();
        List<String> newListIds = getListTeamIds();
        Collections.shuffle(newListIds, new Random(System.currentTimeMillis()));

        // On day 1 only, if the first league team drew the odd last slot, the list is reshuffled
        // once. It can still land there.
        if (newListIds.get(newListIds.size() - 1).equals(listTeams.get(0).getId()) && currentDay == 1) {
            Collections.shuffle(newListIds, new Random(System.currentTimeMillis()));
        }

        for (int i = 0; i < newListIds.size() - 1; ) {
            GameScore score = new GameScore();
            GameScore score2 = new GameScore();
            score.homeTeamId = newListIds.get(i);
            score2.homeTeamId = newListIds.get(i);
            ++i;
            score.visitorTeamId = newListIds.get(i);
            score2.visitorTeamId = newListIds.get(i);
            ++i;

            gameDay.addGameScore(score);
            gameDay2.addGameScore(score2);
        }

        addGameDay(gameDay);
        addGameDay(gameDay2);
    }

    @Override
    public void saveGamedays() {
        // Only days loaded into the cache are saved; days that were never fetched are left as
        // stored.
        if (listGamedays != null) {
            for (BaseballGameDay gameDay : listGamedays.values()) {
                DataContainer.INSTANCE.saveGameDay(gameDay);
            }
        }
    }

    /**
     * Add a new game day
     *
     * @param gameDay
     */
    private void addGameDay(BaseballGameDay gameDay) {
        // The order of the ids in this list is the schedule: the nth id added is the game day that
        // getGameDay(n) returns.
        listGamedays.put(gameDay.id, gameDay);
        listGamedaysIds.add(gameDay.id);

        // Need to add to Storage :)
        DataContainer.INSTANCE.saveGameDay(gameDay);
    }

    public BaseballGameDay getGameDayById(String id) {
        // Creates the cache when it is missing, which happens for a season whose transient fields
        // were not set.
        if (listGamedays == null) {
            listGamedays = new HashMap<>();
        }

        BaseballGameDay targetGameDay = listGamedays.get(id);
        // On a miss the day is read from storage and cached. If storage has no day, null is
        // cached, and get keeps returning null, so storage is asked again on the next call.
        if (targetGameDay == null) {
            // Retrieve game
            targetGameDay = (BaseballGameDay) DataContainer.INSTANCE.getGameDay(id);
            listGamedays.put(id, targetGameDay);
        }

        return targetGameDay;
    }

    public int getGameDaysCount() {
        // Counts scheduled days, including playoff days added later, not getDaysInSeason.
        return listGamedaysIds.size();
    }

    /**
     * Get the current game day
     *
     * @return
     */
    public BaseballGameDay getCurrentGameDay() {
        // currentDay is used as a zero-based index into listGamedaysIds.
        return getGameDay(currentDay);
    }

    public BaseballGameDay getGameDay(int day) {
        // Any day at or past the end of the schedule gives null instead of an exception.
        if (day >= listGamedaysIds.size()) {
            return null;
        }
        return getGameDayById(listGamedaysIds.get(day));
    }

    /**
     * Delete all games gamedays and gamescores
     */
    public void deleteAllGameDays() {
        // The cache, the stored days and the id list are all cleared, so no id is left pointing to
        // a deleted day. The cache is transient, so a season read back from a saved game has none.
        listGamedays = new HashMap<>();

        // Each stored day is deleted by id before the list is cleared, so no stored day is left
        // without an entry in the list.
        for (String id : listGamedaysIds) {
            DataContainer.INSTANCE.deleteGameDay(id);
        }

        listGamedaysIds.clear();
    }

    /**
     * Get the league team with free agents
     *
     * @param context
     * @return
     */
    public BaseballTeam getFreeAgentsTeam(Context context) {
        // Created on first use with the given context, then reused until restartSeason or
        // generateNewFreeAgentsTeam replaces it.
        if (freeAgentsTeam == null) {
            generateNewFreeAgentsTeam(context);
        }

        return freeAgentsTeam;
    }

    /**
     * Generate a new team of Free agents
     */
    public void generateNewFreeAgentsTeam(Context context) {
        // Always builds a new pool, and any player left in the previous pool goes with it.
        freeAgentsTeam = new BaseballTeam();
        freeAgentsTeam.setName("Free Agents");
        freeAgentsTeam.setCity("Free Agents");
        freeAgentsTeam.setColor("#b0120a");
        freeAgentsTeam.generateTeam(context);
    }

    /**
     * Manage how teams exchange players
     *
     * @param context
     * @param playerTeamId
     */
    private void manageTradesBetweenTeams(Context context, String playerTeamId) {
        // Runs only on day 62, half of 124 days. First, each AI team whose advice is neither AVG
        // nor OPS puts its batter at index 9 into the pool if that batter hits under .260, so such
        // a team needs at least ten batters. Then the AI teams take from the pool in league order,
        // and free-agent signing follows.
        if (currentDay == getDaysInSeason() / 2) {
            // Mid-season, so we perform trades
            boolean isTraded, isPlayerPitcher;
            List<BaseballBatter> tempListBatters = new ArrayList<>();
            List<BaseballPitcher> tempListPitchers = new ArrayList<>();
            Map<String, Integer> tempAdviceTypes = new ArrayMap<>();
            Map<String, String> tempMapPlayersTeams = new ArrayMap<>();
            int adviceType;
            BaseballPlayer player;
            BaseballBatter battr1;
            BaseballTeam sellerTeam;

            // Creating first team list of players to be traded
            for (BaseballTeam team : listTeams) {
                if (team.getId().equals(playerTeamId)) {
                    continue;
                }

                adviceType = BaseballPersonaEngine.getAdviceType(team, true);
                // A team's own batter reaches the pool only when its advice excludes AVG and OPS.
                // Batters go only to AVG or OPS teams, so a seller never buys its own player.
                if (adviceType != StatsEngine.ADVICE_TYPE_AVG && adviceType != StatsEngine.ADVICE_TYPE_OPS) {
                    battr1 = team.getListBatters().get(9);

                    // Get the worst perfoming batter
                    if (battr1.getAverage() < 0.26) {
                        // Keep track of the corresponding team
                        tempMapPlayersTeams.put(battr1.getId(), team.getId());
                        tempListBatters.add(battr1);
                    }
                }
                // Every AI team gets an entry. The lookups below unbox this value, and the user's
                // team is skipped before any lookup because it has no entry.
                tempAdviceTypes.put(team.getId(), adviceType);
            }

            // Now we start distribuing players to the teams
            for (BaseballTeam team : listTeams) {
                // This leaves only the loop once the pool is empty at the start of any team's
                // turn, so the free-agent search at the end still runs.
                if (tempListBatters.isEmpty() && tempListPitchers.isEmpty()) {
                    break;
                }

                if (team.getId().equals(playerTeamId)) {
                    continue;
                }

                adviceType = tempAdviceTypes.get(team.getId());
                player = null;
                // The player is taken out of the pool before the price check, so a team that
                // cannot afford the player still uses up that pool entry.
                if (adviceType == StatsEngine.ADVICE_TYPE_AVG || (adviceType == StatsEngine.ADVICE_TYPE_OPS && !tempListBatters.isEmpty())) {
                    player = tempListBatters.get(0);
                    tempListBatters.remove(0);
                } else if (!tempListPitchers.isEmpty()) {
                    player = tempListPitchers.get(0);
                    tempListPitchers.remove(0);
                }

                // Now we trade
                if (player != null && player.getPlayerPrice() < team.getTeamMoney()) {
                    isTraded = true;
                    isPlayerPitcher = !(player instanceof BaseballBatter);
                } else {
                    isTraded = false;
                    isPlayerPitcher = false;
                }

                if (isTraded) {
                    // Player has been traded between two teams
                    sellerTeam = getTeamById(tempMapPlayersTeams.get(player.getId()));

                    // Remove morale for player
                    player.addOrRemoveMorale(-30);

                    if (!isPlayerPitcher) {
                        // Add player to new team
                        team.getListBatters().add((BaseballBatter) player);

                        // Remove the player in old team
                        sellerTeam.getListBatters().remove(player);
                    } else {
                        // Add this pitcher to the bullpen of the new team
                        team.getListPitchers().add((BaseballPitcher) player);

                        // Remove that pitcher to the old team
                        sellerTeam.getListPitchers().remove(player);

                        // Both bullpens are reorganized after a pitcher moves, since each team's
                        // pitcher list changed.
                        team.organizeBullpen();
                        sellerTeam.organizeBullpen();
                    }

                    // The seller receives and the buyer pays the full price through addMoneyBonus.
                    sellerTeam.addMoneyBonus(player.getPlayerPrice());
                    team.addMoneyBonus(-player.getPlayerPrice());

                    Log.d("BS", player.getName() + " has been traded between " + sellerTeam.getName() + " and the " + team.getName());
                }
            }

            // Now searching for free agents
            searchForFreeAgents(context, playerTeamId, tempAdviceTypes);
        }
    }

    /**
     * See the free agents team
     *
     * @param context
     */
    private void searchForFreeAgents(Context context, String playerTeamId, Map<String, Integer> tempMapAdviceTypes) {
        // Each AI team signs at most one free agent: a batter for AVG or OPS advice, a pitcher for
        // ERA advice. It picks the most expensive one it can afford, pays through setTeamMoney,
        // and reorganizes its bullpen after a pitcher signing.
        BaseballTeam freeAgentsTeam = getFreeAgentsTeam(context);
        BaseballPlayer player;
        for (BaseballTeam team : listTeams) {
            if (team.getId().equals(playerTeamId)) {
                continue;
            }

            // Unboxing needs an advice entry for every AI team; manageTradesBetweenTeams fills one
            // for each team except the user's.
            int adviceType = tempMapAdviceTypes.get(team.getId());
            if ((adviceType == StatsEngine.ADVICE_TYPE_AVG || adviceType == StatsEngine.ADVICE_TYPE_OPS) && !freeAgentsTeam.getListBatters().isEmpty()) {
                player = (BaseballPlayer) getBestFreeAgentForBudget(freeAgentsTeam.getListBatters(), team.getTeamMoney());

                if (player != null && player.getPlayerPrice() < team.getTeamMoney()) {
                    freeAgentsTeam.getListBatters().remove(player);
                    team.getListBatters().add((BaseballBatter) player);
                    team.setTeamMoney(team.getTeamMoney() - player.getPlayerPrice());
                }
            } else if (adviceType == StatsEngine.ADVICE_TYPE_ERA && !freeAgentsTeam.getListPitchers().isEmpty()) {
                player = (BaseballPlayer) getBestFreeAgentForBudget(freeAgentsTeam.getListPitchers(), team.getTeamMoney());

                if (player != null && player.getPlayerPrice() < team.getTeamMoney()) {
                    freeAgentsTeam.getListPitchers().remove(player);
                    team.getListPitchers().add((BaseballPitcher) player);
                    team.setTeamMoney(team.getTeamMoney() - player.getPlayerPrice());
                    team.organizeBullpen();
                }
            }
        }
    }

    /**
     * Returns the most expensive player priced strictly below teamMoney, or null. highestPrice
     * starts at 0, so a player priced 0 is never chosen, and ties keep the first player found.
     * With prices 3, 8, 8, 12 and a budget of 10, the first 8 is returned.
     */
    private SportsPlayer getBestFreeAgentForBudget(List<? extends SportsPlayer> players, double teamMoney) {
        SportsPlayer bestPlayer = null;
        int highestPrice = 0;
        for (SportsPlayer player : players) {
            if (player.getPlayerPrice() < teamMoney && player.getPlayerPrice() > highestPrice) {
                highestPrice = player.getPlayerPrice();
                bestPlayer = player;
            }
        }

        return bestPlayer;
    }


    /**
     * Manage trade offers with players that need the help of another player
     */
    private void offerTradesToPlayer(Context context, String playerTeamId) {
        // Runs every seventh day after day 0, and only when trades are open. Each AI team may
        // propose one swap based on its advice type. At most three offers are kept, a notification
        // is shown when there are any, and the list is saved even when it is empty.
        if (currentDay % 7 == 0 && currentDay > 0) {
            Log.d("BS", "Creating new trade offers");
            BaseballTeam playerTeam = getTeamById(playerTeamId);
            int neededType;

            TradeOffer offercreated;

            BaseballPitcher playerPitcher;
            BaseballBatter playerBatter;
            BaseballBatter teamBatter;
            BaseballPitcher teamPitcher;

            // Creating first team list of players to be traded
            List<TradeOffer> tradeOffers = new ArrayList<>();
            for (BaseballTeam team : listTeams) {
                if (team.getId().equals(playerTeamId)) {
                    continue;
                }

                neededType = BaseballPersonaEngine.getAdviceType(team, true);
                switch (neededType) {
                    case StatsEngine.ADVICE_TYPE_AVG:
                    case StatsEngine.ADVICE_TYPE_OPS:
                        // Get worst batter
                        BaseballBatter batter = team.getBatterByPosition(StatsEngine.getWeakestPositionPlayer(team));

                        // The AI team offers its batter at its weakest position and asks for a
                        // batter from the user's team. The price in the offer is the trade price
                        // divided by 10.
                        if (batter != null) {
                            // Ask for a batter of the player's team in return
                            BaseballBatter batter2 = playerTeam.getBatterForTrade();
                            if (isOfferedPlayerEligible(team, batter, batter2)) {
                                offercreated = new TradeOffer(team.getId(), batter.getId(), batter.getPlayerPriceForTrade() / 10, batter2.getId());
                                tradeOffers.add(offercreated);
                            }
                        }
                        break;

                    case StatsEngine.ADVICE_TYPE_BULLPEN:
                        // For bullpen advice the AI team offers a batter that is not level 3 and
                        // asks for one of the user's relievers.
                        playerPitcher = playerTeam.getRelieverForTrade();
                        playerBatter = team.getBatterForTrade();
                        if (playerBatter != null && playerBatter.getPlayerLevel() != 3 && isOfferedPlayerEligible(team, playerBatter, playerPitcher)) {
                            offercreated = new TradeOffer(team.getId(), playerBatter.getId(), playerBatter.getPlayerPriceForTrade() / 10, playerPitcher.getId());
                            tradeOffers.add(offercreated);
                        }
                        break;

                    case StatsEngine.ADVICE_TYPE_ERA:
                        // Trade a pitcher
                        teamPitcher = playerTeam.getStarterForTrade();
                        teamBatter = team.getBatterForTrade();

                        if (teamBatter != null && teamBatter.getPlayerLevel() != 3 && isOfferedPlayerEligible(team, teamBatter, teamPitcher)) {
                            offercreated = new TradeOffer(team.getId(), teamBatter.getId(), teamBatter.getPlayerPriceForTrade() / 10, teamPitcher.getId());
                            tradeOffers.add(offercreated);
                        }
                        break;
                }
            }

            // Keeps the first three offers in league team order; the rest are dropped.
            if (tradeOffers.size() > 3) {
                tradeOffers = new ArrayList<>(tradeOffers.subList(0, 3));
            }

            if (!tradeOffers.isEmpty()) {
                String textToDisplay;
                if (tradeOffers.size() == 1) {
                    textToDisplay = context.getString(R.string.trade_one_offer);
                } else {
                    textToDisplay = context.getString(R.string.trade_several_offers, tradeOffers.size());
                }

                // The notification uses id 1003 and opens TradesListActivity.
                NotificationHelper.displayNotification(context, context.getString(R.string.trade_offers), textToDisplay, 1003, TradesListActivity.class);
            }

            DataContainer.INSTANCE.saveTradeOffers(tradeOffers);
        }
    }

    /**
     * Check if an offered player is qualified for a team
     *
     * @param team
     * @param offeredPlayer
     * @param playerRequested
     * @return
     */
    private boolean isOfferedPlayerEligible(SportsTeam team, SportsPlayer offeredPlayer, SportsPlayer playerRequested) {
        // A level-3 player is offered only for another level-3 player. The offered price may be up
        // to 1.5 times the requested player's price: for a requested price of 10, an offer of 15
        // passes and 16 fails. The offering team must also be able to afford the requested player.
        if (offeredPlayer.getPlayerLevel() == 3
                && playerRequested.getPlayerLevel() != 3) {
            return false;
        }

        if (offeredPlayer.getPlayerPrice() > playerRequested.getPlayerPrice() * 1.5 ||
                playerRequested.getPlayerPrice() > team.getTeamMoney()) {
            return false;
        }

        return true;
    }

    // Getters and setters
    public List<BaseballTeam> getListTeams() {
        // Returns the live list, so changes made by callers affect the season.
        return listTeams;
    }

    public List<BaseballTeamStats> getListTeamsStats() {
        // Returns the live list, in the order the teams were added.
        return listTeamsStats;
    }

    /**
     * Get a list of all batters of the season
     *
     * @return
     */
    public List<BaseballBatter> getAllListBatters() {
        // A new list each call holding the same player objects, grouped by team in listTeams
        // order.
        List<BaseballBatter> listBatters = new ArrayList<>();

        for (BaseballTeam team : listTeams) {
            listBatters.addAll(team.getListBatters());
        }

        return listBatters;
    }

    /**
     * Get a list of all pitchers of the season
     *
     * @return
     */
    public List<BaseballPitcher> getAllListPitchers() {
        List<BaseballPitcher> listPitchers = new ArrayList<>();

        for (BaseballTeam team : listTeams) {
            listPitchers.addAll(team.getListPitchers());
        }

        return listPitchers;
    }

    /**
     * Get the team of a batter
     *
     * @param id
     * @return
     */
    public BaseballTeam getBatterTeamById(String id) {
        // Returns the first team whose batter list holds the id, or null.
        for (BaseballTeam team : listTeams) {
            for (BaseballBatter batter : team.getListBatters()) {
                if (batter.getId().equals(id)) {
                    return team;
                }
            }
        }

        return null;
    }

    /**
     * Get the team with a pitcher
     *
     * @param id
     * @return
     */
    public BaseballTeam getPitcherTeamById(String id) {
        // Returns the first team whose pitcher list holds the id, or null.
        for (BaseballTeam team : listTeams) {
            for (BaseballPitcher pitcher : team.getListPitchers()) {
                if (pitcher.getId().equals(id)) {
                    return team;
                }
            }
        }

        return null;
    }

    /**
     * Get teams standings
     *
     * @return
     */
    public List<BaseballTeamStats> getSortedListTeamStats() {
        // Sorts a copy, so the order of listTeamsStats stays as it was. Collections.sort is
        // stable, so teams with equal percentages keep their original order.
        List<BaseballTeamStats> sortedList = new ArrayList<>(listTeamsStats);
        Collections.sort(sortedList, new Comparator<BaseballTeamStats>() {
            @Override
            public int compare(BaseballTeamStats lhs, BaseballTeamStats rhs) {
                return NumberExtension.compareTo(lhs.getPercentage(), rhs.getPercentage());
            }
        });

        return sortedList;
    }

    @Override
    public int getDaysInSeason() {
        // 124 days. This makes day 62 the trade day, and the MVP vote on day 122 comes before the
        // playoffs begin at day 124.
        return 30 * 4 + 4;
    }
}
