/*
 * Computes team and player statistics for a baseball season by reading the per-player season
 * figures stored on team and season models. Team aggregates (sums, averages and lineup-only
 * averages) feed the level methods, which grade batting, pitching, bullpen and OPS into levels 0
 * to 2 where 0 is the strongest band. The "best player" methods each scan one team list linearly,
 * and the comparators rank teams by recomputing a team aggregate on every comparison. Nothing here
 * keeps state between calls apart from the constants and the shared comparator instances, and the
 * only randomness is in the scout rating.
 */
package com.jalnotor.baseball.android.next.game;

import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.tools.NumberExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StatsEngine {
    /**
     * Integer codes for advice categories, kept as plain public int constants so callers can store
     * and compare them as numbers.
     */
    public static final int ADVICE_TYPE_AVG = 0;
    public static final int ADVICE_TYPE_ERA = 1;
    public static final int ADVICE_TYPE_OPS = 2;
    public static final int ADVICE_TYPE_COACHING = 3;
    public static final int ADVICE_TYPE_BULLPEN = 4;

    /**
     * Advice importance codes, ordered from the optional optimization level (0) up to high (2).
     */
    public static final int ADVICE_IMPORTANCE_OPTIMIZATION = 0;
    public static final int ADVICE_IMPORTANCE_LOW = 1;
    public static final int ADVICE_IMPORTANCE_HIGH = 2;

    /**
     * Exponent in the win-probability formula of getProbabilityToWinForTeam.
     */
    private static final float PYTHAGOREAN_EXPONENT = 1.83f;

    /**
     * Private so the class cannot be instantiated, since every member is static.
     */
    private StatsEngine() {

    }

    /**
     * Averages only batters whose season average is above zero. For averages .300, .250 and 0, the
     * result is (.300 + .250) / 2 = .275. If no batter qualifies, the method returns 0 instead of
     * dividing by zero.
     */
    public static double getTeamSeasonBattingAverageAverage(final BaseballTeam team) {

        if (team.getListBatters().isEmpty()) {
            return 0;
        }

        double avgAcc = 0d;
        int nbPlayers = 0;

        for (BaseballBatter batter : team.getListBatters()) {

            double batterAvg = batter.getSeasonAverage();

            if (batterAvg > 0) {
                avgAcc += batterAvg;
                nbPlayers++;
            }
        }

        if (nbPlayers == 0) {
            return 0;
        }

        return avgAcc / nbPlayers;
    }

    /**
     * Sums season steals over every batter on the team, including those with no plate appearances.
     * An empty list gives 0.
     */
    public static int getTeamTotalSteals(final BaseballTeam team) {

        int totalSteals = 0;

        for (BaseballBatter batter : team.getListBatters()) {
            totalSteals += batter.getSeasonSteals();
        }

        return totalSteals;
    }

    /**
     * Same filtering as the batting-average version: only batters with a positive season OPS
     * count, and 0 is returned when none do.
     */
    public static double getTeamSeasonOpsAverage(final BaseballTeam team) {

        if (team.getListBatters().isEmpty()) {
            return 0;
        }

        double opsAcc = 0d;
        int nbPlayers = 0;

        for (BaseballBatter batter : team.getListBatters()) {

            double batterOps = batter.getSeasonOps();

            if (batterOps > 0) {
                opsAcc += batterOps;
                nbPlayers++;
            }
        }

        if (nbPlayers == 0) {
            return 0;
        }

        return opsAcc / nbPlayers;
    }

    /**
     * Averages the season ERA of pitchers who are starters and are not set as relievers. The
     * bullpen method below uses the exact complement of this test, so each pitcher falls into
     * exactly one of the two groups.
     */
    public static double getTeamSeasonEraAverage(final BaseballTeam team) {

        if (team.getListPitchers().isEmpty()) {
            return 0;
        }

        double eraAcc = 0d;
        int nbPlayers = 0;

        for (BaseballPitcher pitcher : team.getListPitchers()) {

            if (pitcher.isStarter() && !pitcher.isSetAsReliever()) {

                eraAcc += pitcher.getSeasonEra();
                nbPlayers++;
            }
        }

        return eraAcc / nbPlayers;
    }

    /**
     * Covers every pitcher who is not a starter, plus any starter that has been set as a reliever.
     */
    public static double getTeamSeasonBullpenEraAverage(final BaseballTeam team) {

        if (team.getListPitchers().isEmpty()) {
            return 0;
        }

        double eraAcc = 0d;
        int nbPlayers = 0;

        for (BaseballPitcher pitcher : team.getListPitchers()) {

            if (!pitcher.isStarter() || pitcher.isSetAsReliever()) {

                eraAcc += pitcher.getSeasonEra();
                nbPlayers++;
            }
        }

        return eraAcc / nbPlayers;
    }

    /**
     * Averages the first nine batters in list order and always divides by 9. The list needs at
     * least nine entries, because subList(0, 9) throws otherwise. Batters with a zero average are
     * counted here, unlike in the team-wide average.
     */
    public static double getLineupSeasonBattingAverage(final BaseballTeam team) {

        if (team.getListBatters().isEmpty()) {
            return 0;
        }

        double avgAcc = 0d;
        int nbPlayers = 9;

        for (BaseballBatter batter : team.getListBatters().subList(0, nbPlayers)) {
            avgAcc += batter.getSeasonAverage();
        }

        return avgAcc / nbPlayers;
    }

    /**
     * Lineup OPS follows the same rules as the lineup batting average: first nine batters, fixed
     * divisor of 9, zero values included.
     */
    public static double getLineupSeasonOps(final BaseballTeam team) {

        if (team.getListBatters().isEmpty()) {
            return 0;
        }

        double opsAcc = 0d;
        int nbPlayers = 9;

        for (BaseballBatter batter : team.getListBatters().subList(0, nbPlayers)) {
            opsAcc += batter.getSeasonOps();
        }

        return opsAcc / nbPlayers;
    }

    /**
     * Returns the 1-based position of the first batter whose season average exactly equals
     * batterAvg in the order set by BaseballBatter.AVERAGE_COMPARATOR. The match uses double
     * equality, so the value should come from getSeasonAverage itself. An empty team or a value
     * with no match both give 1.
     */
    public static int getRankingInTeamForAverage(final double batterAvg, final BaseballTeam team) {

        if (team.getListBatters().isEmpty()) {
            return 1;
        }

        // Sorts a copy so that the team's own batter order is left unchanged.
        final List<BaseballBatter> sortedByAvgList = new ArrayList<>(team.getListBatters());

        Collections.sort(sortedByAvgList, BaseballBatter.AVERAGE_COMPARATOR);

        int ranking = 1;
        for (BaseballBatter batter : sortedByAvgList) {

            if (batter.getSeasonAverage() == batterAvg) {
                return ranking;
            }

            ranking++;
        }

        return 1;
    }

    /**
     * Season hit, run, strikeout and home-run totals are plain int sums over the relevant list and
     * give 0 for an empty list.
     */
    public static int getTeamTotalHits(final BaseballTeam team) {

        int totalHits = 0;

        for (BaseballBatter batter : team.getListBatters()) {
            totalHits += batter.getSeasonHits();
        }

        return totalHits;
    }

    public static int getTeamTotalRuns(final BaseballTeam team) {

        int totalRuns = 0;

        for (BaseballBatter batter : team.getListBatters()) {
            totalRuns += batter.getSeasonRuns();
        }

        return totalRuns;
    }

    public static int getTeamTotalStrikeouts(final BaseballTeam team) {

        int totalStrikeouts = 0;

        for (BaseballPitcher pitcher : team.getListPitchers()) {
            totalStrikeouts += pitcher.getSeasonStrikeouts();
        }

        return totalStrikeouts;
    }

    public static int getTeamTotalHr(final BaseballTeam team) {

        int totalHr = 0;

        for (BaseballBatter batter : team.getListBatters()) {
            totalHr += batter.getSeasonHomeruns();
        }

        return totalHr;
    }

    /**
     * Returns the batter with the highest season OPS. Because the comparison is strict, ties keep
     * the earlier batter. If every OPS is 0, the first batter is returned. The team must have at
     * least one batter, since get(0) throws on an empty list.
     */
    public static BaseballBatter getBestPlayerOps(final BaseballTeam team) {

        double bestFact = 0d;
        BaseballBatter bestPlayer = team.getListBatters().get(0);

        for (BaseballBatter batter : team.getListBatters()) {

            if (bestFact < batter.getSeasonOps()) {
                bestFact = batter.getSeasonOps();
                bestPlayer = batter;
            }
        }

        return bestPlayer;
    }

    /**
     * The same scan pattern as getBestPlayerOps, applied here to hits and below to home runs,
     * runs, RBI and average.
     */
    public static BaseballBatter getBestPlayerHits(final BaseballTeam team) {

        double bestFact = 0d;
        BaseballBatter bestPlayer = team.getListBatters().get(0);

        for (BaseballBatter batter : team.getListBatters()) {

            if (bestFact < batter.getSeasonHits()) {
                bestFact = batter.getSeasonHits();
                bestPlayer = batter;
            }
        }

        return bestPlayer;
    }

    public static BaseballBatter getBestPlayerHr(final BaseballTeam team) {

        double bestFact = 0d;
        BaseballBatter bestPlayer = team.getListBatters().get(0);

        for (BaseballBatter batter : team.getListBatters()) {

            if (bestFact < batter.getSeasonHomeruns()) {
                bestFact = batter.getSeasonHomeruns();
                bestPlayer = batter;
            }
        }

        return bestPlayer;
    }

    public static BaseballBatter getBestPlayerRuns(final BaseballTeam team) {

        double bestFact = 0d;
        BaseballBatter bestPlayer = team.getListBatters().get(0);

        for (BaseballBatter batter : team.getListBatters()) {

            if (bestFact < batter.getSeasonRuns()) {
                bestFact = batter.getSeasonRuns();
                bestPlayer = batter;
            }
        }

        return bestPlayer;
    }

    public static BaseballBatter getBestPlayerRbi(final BaseballTeam team) {

        double bestFact = 0d;
        BaseballBatter bestPlayer = team.getListBatters().get(0);

        for (BaseballBatter batter : team.getListBatters()) {

            if (bestFact < batter.getSeasonRbi()) {
                bestFact = batter.getSeasonRbi();
                bestPlayer = batter;
            }
        }

        return bestPlayer;
    }

    public static BaseballBatter getBestPlayerAvg(final BaseballTeam team) {

        double bestFact = 0d;
        BaseballBatter bestPlayer = team.getListBatters().get(0);

        for (BaseballBatter batter : team.getListBatters()) {

            if (bestFact < batter.getSeasonAverage()) {
                bestFact = batter.getSeasonAverage();
                bestPlayer = batter;
            }
        }

        return bestPlayer;
    }

    /**
     * Picks the pitcher with the fewest season hits allowed. The starting threshold of 100 means
     * only pitchers below 100 hits can replace the default. If none are below 100, the first
     * pitcher in the list is returned.
     */
    public static BaseballPitcher getBestPlayerPitcherHits(final BaseballTeam team) {

        double bestFact = 100d;
        BaseballPitcher bestPlayer = team.getListPitchers().get(0);

        for (BaseballPitcher pitcher : team.getListPitchers()) {

            if (bestFact > pitcher.getSeasonHits()) {
                bestFact = pitcher.getSeasonHits();
                bestPlayer = pitcher;
            }
        }

        return bestPlayer;
    }

    /**
     * Starts at -1 so that the first pitcher with zero or more innings is taken. Later pitchers
     * must strictly exceed that count to replace it.
     */
    public static BaseballPitcher getBestPlayerInningsPlayed(final BaseballTeam team) {

        double bestFact = -1d;
        BaseballPitcher bestPlayer = team.getListPitchers().get(0);

        for (BaseballPitcher pitcher : team.getListPitchers()) {

            double ip = pitcher.getSeasonInningsPlayed();

            if (bestFact < ip) {
                bestFact = ip;
                bestPlayer = pitcher;
            }
        }

        return bestPlayer;
    }

    public static BaseballPitcher getBestPlayerStrikeouts(final BaseballTeam team) {

        double bestFact = 0d;
        BaseballPitcher bestPlayer = team.getListPitchers().get(0);

        for (BaseballPitcher pitcher : team.getListPitchers()) {

            if (bestFact < pitcher.getSeasonStrikeouts()) {
                bestFact = pitcher.getSeasonStrikeouts();
                bestPlayer = pitcher;
            }
        }

        return bestPlayer;
    }

    /**
     * Lowest WHIP wins, but zero values are skipped. Any candidate must also be below 100, and the
     * first pitcher remains the fallback.
     */
    public static BaseballPitcher getBestPlayerWhip(final BaseballTeam team) {

        double bestFact = 100d;
        BaseballPitcher bestPlayer = team.getListPitchers().get(0);

        for (BaseballPitcher pitcher : team.getListPitchers()) {

            if (bestFact > pitcher.getSeasonWhip() && pitcher.getSeasonWhip() > 0) {
                bestFact = pitcher.getSeasonWhip();
                bestPlayer = pitcher;
            }
        }

        return bestPlayer;
    }

    /**
     * Lowest positive season ERA below 100 wins. For ERAs 0, 3.10 and 2.85, the 0 is skipped and
     * the pitcher at 2.85 is returned.
     */
    public static BaseballPitcher getBestPlayerEra(final BaseballTeam team) {

        double bestFact = 100d;
        BaseballPitcher bestPlayer = team.getListPitchers().get(0);

        for (BaseballPitcher pitcher : team.getListPitchers()) {

            if (bestFact > pitcher.getSeasonEra() && pitcher.getSeasonEra() > 0) {
                bestFact = pitcher.getSeasonEra();
                bestPlayer = pitcher;
            }
        }

        return bestPlayer;
    }

    /**
     * Works on any pitcher list rather than a team, and reads getEra instead of the season ERA. It
     * returns the pitcher with the highest positive ERA, or the first element if none is positive.
     * The list must be non-empty.
     */
    public static BaseballPitcher getWorstPitcherEra(final List<BaseballPitcher> arrPitchers) {

        double bestFact = 0d;
        BaseballPitcher bestPlayer = arrPitchers.get(0);

        for (BaseballPitcher pitcher : arrPitchers) {

            if (bestFact < pitcher.getEra() && pitcher.getEra() > 0) {
                bestFact = pitcher.getEra();
                bestPlayer = pitcher;
            }
        }

        return bestPlayer;
    }

    /**
     * Highest positive save count wins, with ties keeping the earlier pitcher. If no pitcher has a
     * save, the first one is returned.
     */
    public static BaseballPitcher getBestPlayerSaves(final BaseballTeam team) {

        int bestFact = 0;
        BaseballPitcher bestPlayer = team.getListPitchers().get(0);

        for (BaseballPitcher pitcher : team.getListPitchers()) {

            if (bestFact < pitcher.getSeasonSaves() && pitcher.getSeasonSaves() > 0) {
                bestFact = pitcher.getSeasonSaves();
                bestPlayer = pitcher;
            }
        }

        return bestPlayer;
    }

    /**
     * Grades the nine-man lineup average: below .220 gives 2, below .240 gives 1, and anything
     * higher gives 0. For example, .230 gives level 1.
     */
    public static int getBattingTeamLevel(final BaseballTeam team) {

        final double averageBattingAvg = getLineupSeasonBattingAverage(team);

        if (averageBattingAvg < 0.22) {
            return 2;
        } else if (averageBattingAvg < 0.24) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Grades the starters' average ERA: below 2.70 gives 0, below 4.00 gives 1, and the rest give
     * 2. For example, 3.50 gives level 1. A team with no pitchers averages 0 and so gets level 0.
     */
    public static int getPitchingTeamLevel(final BaseballTeam team) {

        final double pitchingEra = getTeamSeasonEraAverage(team);

        if (pitchingEra < 2.70) {
            return 0;
        } else if (pitchingEra < 4.00) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Uses the same thresholds as the starters' grade, applied to the bullpen ERA average.
     */
    public static int getBullpenTeamLevel(final BaseballTeam team) {

        final double bullpenEra = getTeamSeasonBullpenEraAverage(team);

        if (bullpenEra < 2.70) {
            return 0;
        } else if (bullpenEra < 4.00) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Grades lineup OPS: below .600 gives 2, below .700 gives 1, and .700 or higher gives 0.
     */
    public static int getOpsTeamLevel(final BaseballTeam team) {

        final double teamAverageOps = getLineupSeasonOps(team);

        if (teamAverageOps < 0.60) {
            return 2;
        } else if (teamAverageOps < 0.70) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Sorts teams by total runs in descending order by negating the ascending Integer comparison.
     * The totals are recomputed on every compare call, so sorting n teams scans rosters O(n log n)
     * times.
     */
    public static final Comparator<BaseballTeam> TEAM_RUNS_COMPARATOR = new Comparator<BaseballTeam>() {
        @Override
        public int compare(BaseballTeam team1, BaseballTeam team2) {
            return -Integer.valueOf(getTeamTotalRuns(team1)).compareTo(getTeamTotalRuns(team2));
        }
    };

    public static final Comparator<BaseballTeam> TEAM_K_COMPARATOR = new Comparator<BaseballTeam>() {
        @Override
        public int compare(BaseballTeam team1, BaseballTeam team2) {
            return -Integer.valueOf(getTeamTotalStrikeouts(team1)).compareTo(getTeamTotalStrikeouts(team2));
        }
    };

    public static final Comparator<BaseballTeam> TEAM_HR_COMPARATOR = new Comparator<BaseballTeam>() {
        @Override
        public int compare(BaseballTeam team1, BaseballTeam team2) {
            return -Integer.valueOf(getTeamTotalHr(team1)).compareTo(getTeamTotalHr(team2));
        }
    };

    /**
     * Descending by the positive-only team batting average. The toString override gives this
     * shared instance a readable name.
     */
    public static final Comparator<BaseballTeam> TEAM_AVG_COMPARATOR = new Comparator<BaseballTeam>() {
        @Override
        public int compare(BaseballTeam team1, BaseballTeam team2) {
            return -Double.valueOf(getTeamSeasonBattingAverageAverage(team1)).compareTo(getTeamSeasonBattingAverageAverage(team2));
        }

        @Override
        public String toString() {
            return "TEAM_AVG_COMPARATOR";
        }
    };

    /**
     * Descending by team OPS average, written with explicit branches that return -1 when the first
     * team's value is larger.
     */
    public static final Comparator<BaseballTeam> TEAM_OPS_COMPARATOR = new Comparator<BaseballTeam>() {
        @Override
        public int compare(BaseballTeam team1, BaseballTeam team2) {

            final double fact1 = getTeamSeasonOpsAverage(team1);
            final double fact2 = getTeamSeasonOpsAverage(team2);

            if (fact1 > fact2) {
                return -1;
            } else if (fact1 == fact2) {
                return 0;
            } else {
                return 1;
            }
        }
    };

    /**
     * Ascending by starters' ERA, so the team with the lower ERA sorts first. This is the reverse
     * direction of the offensive comparators.
     */
    public static final Comparator<BaseballTeam> TEAM_ERA_COMPARATOR = new Comparator<BaseballTeam>() {
        @Override
        public int compare(BaseballTeam team1, BaseballTeam team2) {

            final double fact1 = getTeamSeasonEraAverage(team1);
            final double fact2 = getTeamSeasonEraAverage(team2);

            if (fact1 > fact2) {
                return 1;
            } else if (fact1 == fact2) {
                return 0;
            } else {
                return -1;
            }
        }
    };

    /**
     * Ascending by bullpen ERA, using the same branch structure as the starters' ERA comparator.
     */
    public static final Comparator<BaseballTeam> TEAM_BULLPEN_ERA_COMPARATOR = new Comparator<BaseballTeam>() {
        @Override
        public int compare(BaseballTeam team1, BaseballTeam team2) {

            final double fact1 = getTeamSeasonBullpenEraAverage(team1);
            final double fact2 = getTeamSeasonBullpenEraAverage(team2);

            if (fact1 > fact2) {
                return 1;
            } else if (fact1 == fact2) {
                return 0;
            } else {
                return -1;
            }
        }
    };

    /**
     * Descending by total team steals.
     */
    public static final Comparator<BaseballTeam> TEAM_STEALS_COMPARATOR = new Comparator<BaseballTeam>() {
        @Override
        public int compare(BaseballTeam team1, BaseballTeam team2) {
            return -Integer.valueOf(getTeamTotalSteals(team1)).compareTo(getTeamTotalSteals(team2));
        }
    };

    /**
     * Orders the season's pitchers by getSeasonVorp(averageRa9), highest first, sorting the list
     * returned by the season in place. It then returns a subList view of sorted positions 1 and 2
     * (zero-based), so the list must hold at least three pitchers.
     */
    public static List<BaseballPitcher> getPitcherMvpCandidates(final BaseballSeason season,
                                                                final double averageRa9) {

        List<BaseballPitcher> mvpCandidates = season.getAllListPitchers();

        Collections.sort(mvpCandidates, new Comparator<BaseballPitcher>() {
            @Override
            public int compare(BaseballPitcher pitcher1, BaseballPitcher pitcher2) {

                double vorp1 = pitcher1.getSeasonVorp(averageRa9);
                double vorp2 = pitcher2.getSeasonVorp(averageRa9);

                return -NumberExtension.compareTo(vorp1, vorp2);
            }
        });

        return mvpCandidates.subList(1, 3);
    }

    /**
     * Sorts the season's batters with BaseballBatter.RC_COMPARATOR and returns a view of sorted
     * positions 1 and 2. At least three batters are required for subList(1, 3).
     */
    public static List<BaseballBatter> getBatterMvpCandidates(final BaseballSeason season) {

        List<BaseballBatter> mvpCandidates = season.getAllListBatters();

        Collections.sort(mvpCandidates, BaseballBatter.RC_COMPARATOR);

        return mvpCandidates.subList(1, 3);
    }

    /**
     * Returns the position name of the lineup batter with the lowest season OPS. A running value
     * of 0 is treated as "not yet set", so any batter replaces it. Tracing OPS values .700, 0 and
     * .600 gives .700, then 0, then .600, which returns the third batter's position. The lineup
     * must be non-empty because of get(0).
     */
    public static String getWeakestPositionPlayer(final BaseballTeam team) {

        List<BaseballBatter> lineup = team.getBattingLineup();
        String posName = lineup.get(0).getCurrentPosition();
        double opsWorstPosition = 0;

        for (BaseballBatter batter : lineup) {
            if (batter.getSeasonOps() < opsWorstPosition || opsWorstPosition == 0) {
                opsWorstPosition = batter.getSeasonOps();
                posName = batter.getCurrentPosition();
            }
        }

        return posName;
    }

    /**
     * Pythagorean expectation: 1 / ((RA/RF)^1.83 + 1), which equals RF^1.83 / (RF^1.83 + RA^1.83).
     * For 100 runs scored and 80 allowed, the quotient is 0.8, 0.8^1.83 is about 0.665, and the
     * result is about 0.601. Runs scored come from batters' getRuns and runs allowed from
     * pitchers' getRuns.
     */
    public static double getProbabilityToWinForTeam(final BaseballTeam team) {

        List<BaseballBatter> listBatters = team.getListBatters();

        int runsFor = 0;
        int runsAgainst = 0;

        for (BaseballBatter batter : listBatters) {
            runsFor += batter.getRuns();
        }

        List<BaseballPitcher> listPitchers = team.getListPitchers();

        for (BaseballPitcher pitcher : listPitchers) {
            runsAgainst += pitcher.getRuns();
        }

        // When both totals are zero, the quotient is forced to 1, giving exactly 0.5. If only
        // runsFor is zero, double division yields Infinity and the probability becomes 0.
        double quotient = (runsFor == 0 && runsAgainst == 0) ? 1d : (double) runsAgainst / runsFor;
        double winningProbability = 1 / (Math.pow(quotient, PYTHAGOREAN_EXPONENT) + 1);

        return winningProbability;
    }

    /**
     * Reports a scouted rating near the player's potential. Roughly 70% of draws return it
     * exactly, 20% shift it by one in a random direction, and 10% shift it by two.
     */
    public static int getScoutReportRating(final BaseballPlayer player) {

        // Math.random() is in [0, 1), so this integer lies in 0 to 99 and the bands 0–69, 70–89
        // and 90–99 hold 70, 20 and 10 values.
        int random = (int) (Math.random() * 100);
        int rating;

        if (random < 70) {
            rating = player.getPotential();
        } else if (random < 90) {

            int modifier = (Math.random() < 0.5) ? -1 : 1;
            rating = player.getPotential() + modifier;

        } else {
            int modifier = (Math.random() < 0.5) ? -2 : 2;
            rating = player.getPotential() + modifier;
        }

        // Clamps the result to the 1–5 range. A potential of 5 with a +2 shift gives 7, which is
        // clamped to 5, and a potential of 1 with -2 gives -1, which is clamped to 1.
        rating = Math.max(Math.min(rating, 5), 1);

        return rating;
    }
}
