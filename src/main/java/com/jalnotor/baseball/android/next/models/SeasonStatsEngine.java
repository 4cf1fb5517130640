/*
 * Finds season leaders and league averages for a baseball season's batters and pitchers.
 * calculateEverything is the only way to build an instance. It runs the batter pass and then the
 * pitcher pass, and each pass walks every team's roster once to fill per-category best (team,
 * player) tuples and one league average. The instance methods that rank by VORP, or that pick the
 * pitcher of the month and the closer, read those stored averages, so they assume the engine was
 * built from the same season they are given. The static helpers recompute averages or filter
 * players straight from a season and use no stored state.
 */
package com.jalnotor.baseball.android.next.models;

import com.jalnotor.baseball.android.next.tools.Tuple;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SeasonStatsEngine {
    /**
     * Each tuple pairs a leader with its team; first stays null until a player has been seen, and
     * the update checks read that null as "no leader yet".
     */
    private Tuple<BaseballTeam, BaseballBatter> m_BestBatterAvg, m_BestBatterHits, m_BestBatterHr, m_BestBatterRuns, m_BestBatterRbi, m_BestBatterOps, m_BestBatterRC;

    private Tuple<BaseballTeam, BaseballPitcher> m_BestPitcherStrikeouts, m_BestPitcherIp, m_BestPitcherHits, m_BestPitcherWhip, m_BestPitcherEra, m_BestPitcherWins, m_BestPitcherSaves;

    private Tuple<BaseballTeam, BaseballPitcher> m_MvpPitcher;

    /**
     * Set by calculateBattersStats and then passed to each batter's getSeasonVorp in getBatterMvp.
     */
    private double averageRunsPerOut = 0;
    /**
     * Set by calculatePitchersStats; it is the baseline for pitcher VORP in the MVP, month and
     * closer picks.
     */
    private double averageRuns9Average = 0;

    private Tuple<BaseballTeam, BaseballPitcher> mPitcherPlayerWeek;

    /**
     * Tuples start empty so the passes can test and fill them in place; the getters later hand out
     * these same objects.
     */
    private SeasonStatsEngine() {
        m_BestBatterHits = new Tuple<>();
        m_BestBatterHr = new Tuple<>();
        m_BestBatterRuns = new Tuple<>();
        m_BestBatterRbi = new Tuple<>();
        m_BestBatterAvg = new Tuple<>();
        m_BestBatterOps = new Tuple<>();
        m_BestBatterRC = new Tuple<>();

        m_BestPitcherHits = new Tuple<>();
        m_BestPitcherIp = new Tuple<>();
        m_BestPitcherStrikeouts = new Tuple<>();
        m_BestPitcherWhip = new Tuple<>();
        m_BestPitcherEra = new Tuple<>();
        m_BestPitcherWins = new Tuple<>();
        m_BestPitcherSaves = new Tuple<>();

        mPitcherPlayerWeek = new Tuple<>();
        m_MvpPitcher = new Tuple<>();
    }

    /**
     * The two passes write separate fields and only read the season, so their order does not
     * change the result.
     */
    public static SeasonStatsEngine calculateEverything(final BaseballSeason season) {
        final SeasonStatsEngine resultEngine = new SeasonStatsEngine();

        resultEngine.calculateBattersStats(season);
        resultEngine.calculatePitchersStats(season);

        return resultEngine;
    }

    /**
     * Divides the sum of runs created by the sum of at-bats minus hits, over every batter of every
     * team. For example, 600 runs created with 5000 at-bats and 1300 hits gives 600 / 3700 ≈
     * 0.162. With no at-bats at all, the double division yields NaN or infinity instead of
     * throwing.
     */
    public static double getAverageRunsPerOut(final BaseballSeason season) {
        double totalRuns = 0;
        double totalAtBatNoHits = 0;

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballBatter> batters = team.getListBatters();

            for (BaseballBatter batter : batters) {
                totalRuns += batter.getSeasonRunsCreated();
                totalAtBatNoHits += batter.getSeasonAtBat() - batter.getSeasonHits();
            }
        }

        return totalRuns / totalAtBatNoHits;
    }

    /**
     * Plain mean of each batter's season OPS, with every batter weighted equally whatever his
     * playing time; with no batters the result is 0/0, which is NaN.
     */
    public static double getAverageOps(final BaseballSeason season) {
        double totalOps = 0;
        int nbObjects = 0;

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballBatter> batters = team.getListBatters();

            for (BaseballBatter batter : batters) {
                totalOps += batter.getSeasonOps();
                nbObjects++;
            }
        }

        return totalOps / nbObjects;
    }

    /**
     * Mean home runs per batter; for example, 12 batters with 60 home runs in total give 5.0.
     */
    public static double getAverageHr(final BaseballSeason season) {
        double totalHr = 0;
        int nbObjects = 0;

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballBatter> batters = team.getListBatters();

            for (BaseballBatter batter : batters) {
                totalHr += batter.getSeasonHomeruns();
                nbObjects++;
            }
        }

        return totalHr / nbObjects;
    }

    /**
     * Scales total runs allowed per total innings to nine innings; for example, 450 runs over 900
     * innings gives 9 × 0.5 = 4.5.
     */
    public static double getAverageEra(final BaseballSeason season) {
        double totalErRuns = 0;
        double totalIp = 0;

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballPitcher> pitchers = team.getListPitchers();

            for (BaseballPitcher pitcher : pitchers) {
                totalErRuns += pitcher.getSeasonRuns();
                totalIp += pitcher.getSeasonInningsPlayed();
            }
        }

        return 9 * (totalErRuns / totalIp);
    }

    /**
     * A single pass that updates seven leader tuples and builds the same totals as
     * getAverageRunsPerOut. Each comparison uses a strict <, so on a tie the player seen first in
     * team and roster order keeps the title.
     */
    private void calculateBattersStats(final BaseballSeason season) {
        double totalRuns = 0;
        double totalAtBatNoHits = 0;

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballBatter> batters = team.getListBatters();

            for (BaseballBatter batter : batters) {
                //Check avg
                if (m_BestBatterAvg.first == null || m_BestBatterAvg.second.getSeasonAverage() < batter.getSeasonAverage()) {
                    m_BestBatterAvg.first = team;
                    m_BestBatterAvg.second = batter;
                }

                if (m_BestBatterHits.first == null || m_BestBatterHits.second.getSeasonHits() < batter.getSeasonHits()) {
                    m_BestBatterHits.first = team;
                    m_BestBatterHits.second = batter;
                }

                if (m_BestBatterRuns.first == null || m_BestBatterRuns.second.getSeasonRuns() < batter.getSeasonRuns()) {
                    m_BestBatterRuns.first = team;
                    m_BestBatterRuns.second = batter;
                }

                if (m_BestBatterRbi.first == null || m_BestBatterRbi.second.getSeasonRbi() < batter.getSeasonRbi()) {
                    m_BestBatterRbi.first = team;
                    m_BestBatterRbi.second = batter;
                }

                if (m_BestBatterHr.first == null || m_BestBatterHr.second.getSeasonHomeruns() < batter.getSeasonHomeruns()) {
                    m_BestBatterHr.first = team;
                    m_BestBatterHr.second = batter;
                }

                if (m_BestBatterOps.first == null || m_BestBatterOps.second.getSeasonOps() < batter.getSeasonOps()) {
                    m_BestBatterOps.first = team;
                    m_BestBatterOps.second = batter;
                }

                if (m_BestBatterRC.first == null || m_BestBatterRC.second.getSeasonRunsCreated() < batter.getSeasonRunsCreated()) {
                    m_BestBatterRC.first = team;
                    m_BestBatterRC.second = batter;
                }

                //Totals for the league runs per out
                totalRuns += batter.getSeasonRunsCreated();
                totalAtBatNoHits += batter.getSeasonAtBat() - batter.getSeasonHits();
            }
        }

        // Stored so that VORP ranking can reuse it without walking the season again.
        this.averageRunsPerOut = totalRuns / totalAtBatNoHits;
    }

    /**
     * Works like the batter pass but also tracks the best latest game score and the MVP score.
     * Hits, WHIP and ERA compare with >, so the lowest value leads; every other category keeps the
     * highest. Ties keep the earlier pitcher.
     */
    private void calculatePitchersStats(final BaseballSeason season) {
        double totalErRuns = 0;
        double totalIp = 0;

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballPitcher> pitchers = team.getListPitchers();

            for (BaseballPitcher pitcher : pitchers) {
                //Check for best pitcher so
                if (m_BestPitcherStrikeouts.first == null || m_BestPitcherStrikeouts.second.getSeasonStrikeouts() < pitcher.getSeasonStrikeouts())
                    setPitcherPairAsBest(m_BestPitcherStrikeouts, team, pitcher);

                //Check for best pitcher hits
                if (m_BestPitcherHits.first == null || m_BestPitcherHits.second.getSeasonHits() > pitcher.getSeasonHits())
                    setPitcherPairAsBest(m_BestPitcherHits, team, pitcher);

                //Check for best pitcher ip
                if (m_BestPitcherIp.first == null || m_BestPitcherIp.second.getSeasonInningsPlayed() < pitcher.getSeasonInningsPlayed())
                    setPitcherPairAsBest(m_BestPitcherIp, team, pitcher);

                //Check for best pitcher whip
                if (m_BestPitcherWhip.first == null || m_BestPitcherWhip.second.getSeasonWhip() > pitcher.getSeasonWhip())
                    setPitcherPairAsBest(m_BestPitcherWhip, team, pitcher);

                //Check for best pitcher era
                if (m_BestPitcherEra.first == null || m_BestPitcherEra.second.getSeasonEra() > pitcher.getSeasonEra())
                    setPitcherPairAsBest(m_BestPitcherEra, team, pitcher);

                //Check for best pitcher wins
                if (m_BestPitcherWins.first == null || m_BestPitcherWins.second.getSeasonWins() < pitcher.getSeasonWins())
                    setPitcherPairAsBest(m_BestPitcherWins, team, pitcher);

                //Check for best pitcher saves
                if (m_BestPitcherSaves.first == null || m_BestPitcherSaves.second.getSeasonSaves() < pitcher.getSeasonSaves())
                    setPitcherPairAsBest(m_BestPitcherSaves, team, pitcher);

                // Compares only each pitcher's latest game score, so this pick reflects the most
                // recent game rather than season totals.
                if (mPitcherPlayerWeek.first == null || mPitcherPlayerWeek.second.getLastGameGameScore() < pitcher.getLastGameGameScore())
                    setPitcherPairAsBest(mPitcherPlayerWeek, team, pitcher);

                if (m_MvpPitcher.first == null || m_MvpPitcher.second.getMvpScore() < pitcher.getMvpScore())
                    setPitcherPairAsBest(m_MvpPitcher, team, pitcher);

                totalErRuns += pitcher.getSeasonRuns();
                totalIp += pitcher.getSeasonInningsPlayed();
            }
        }

        // Same formula as getAverageEra.
        this.averageRuns9Average = 9 * (totalErRuns / totalIp);
    }

    /**
     * Overwrites the tuple in place, so any caller already holding it sees the change.
     */
    private void setPitcherPairAsBest(final Tuple<BaseballTeam, BaseballPitcher> pBestTuple, final BaseballTeam pTeam, final BaseballPitcher pPitcher) {
        pBestTuple.first = pTeam;
        pBestTuple.second = pPitcher;
    }

    /**
     * Keeps the batter with the strictly highest VORP, computed against the stored league runs per
     * out; a tie keeps the earlier batter. Returns an empty tuple, with both fields null, when the
     * season has no batters.
     */
    public Tuple<BaseballTeam, BaseballBatter> getBatterMvp(final BaseballSeason season) {
        final Tuple<BaseballTeam, BaseballBatter> result = new Tuple<>();

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballBatter> batters = team.getListBatters();

            for (BaseballBatter batter : batters) {
                // Because the < is negated, a new batter replaces the current pick only when his
                // VORP is strictly greater. If either VORP is NaN, the comparison is false and the
                // current pick stays.
                if (result.first != null && !(result.second.getSeasonVorp(getAverageRunsPerOut()) < batter.getSeasonVorp(getAverageRunsPerOut())))
                    continue;

                result.first = team;
                result.second = batter;
            }
        }

        return result;
    }

    /**
     * Same selection as getBatterMvp, but it uses pitcher VORP against the stored runs-per-nine
     * baseline. It does not use the MVP score tracked in calculatePitchersStats.
     */
    public Tuple<BaseballTeam, BaseballPitcher> getMvpPitcher(final BaseballSeason season) {
        final Tuple<BaseballTeam, BaseballPitcher> result = new Tuple<>();

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballPitcher> pitchers = team.getListPitchers();

            for (BaseballPitcher pitcher : pitchers) {
                if (result.first != null && !(result.second.getSeasonVorp(averageRuns9Average) < pitcher.getSeasonVorp(averageRuns9Average)))
                    continue;

                result.first = team;
                result.second = pitcher;
            }
        }

        return result;
    }

    /**
     * Returns, in team order, every batter that passes both filters. A pLevel of -1 accepts any
     * level and a null pName accepts any name; otherwise the name must contain pName as a
     * case-sensitive substring.
     */
    public static List<BaseballBatter> getFilteredListBatters(final BaseballSeason pSeason, int pLevel, String pName) {
        final List<BaseballBatter> resultBatterList = new ArrayList<>();

        for (BaseballTeam team : pSeason.getListTeams()) {
            final List<BaseballBatter> batters = team.getListBatters();

            for (BaseballBatter batter : batters) {
                if (pLevel != -1 && batter.getPlayerLevel() != pLevel)
                    continue;

                if (pName != null && !batter.getName().contains(pName))
                    continue;

                resultBatterList.add(batter);
            }
        }

        return resultBatterList;
    }

    /**
     * Applies the same filters as getFilteredListBatters, here to pitchers.
     */
    public static List<BaseballPitcher> getFilteredListPitchers(final BaseballSeason pSeason, int pLevel, String pName) {
        final List<BaseballPitcher> resultBatterList = new ArrayList<>();

        for (BaseballTeam team : pSeason.getListTeams()) {
            final List<BaseballPitcher> pitchers = team.getListPitchers();

            for (BaseballPitcher pitcher : pitchers) {
                if (pLevel != -1 && pitcher.getPlayerLevel() != pLevel)
                    continue;

                if (pName != null && !pitcher.getName().contains(pName))
                    continue;

                resultBatterList.add(pitcher);
            }
        }

        return resultBatterList;
    }

    /**
     * The first batter seen is always taken, whatever his at-bats. After that, a batter replaces
     * the pick only with a strictly higher OPS and more than 12 at-bats. For example, a first
     * batter with 5 at-bats and an OPS of 1.200 is kept unless a batter with 13 or more at-bats
     * beats 1.200.
     */
    public Tuple<BaseballTeam, BaseballBatter> getBatterOfMonth(final BaseballSeason season) {
        final Tuple<BaseballTeam, BaseballBatter> result = new Tuple<>();

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballBatter> batters = team.getListBatters();

            for (BaseballBatter batter : batters) {
                if (result.first != null &&
                        (!(result.second.getSeasonOps() < batter.getSeasonOps()) || !(batter.getSeasonAtBat() > 12)))
                    continue;

                result.first = team;
                result.second = batter;
            }
        }

        return result;
    }

    /**
     * Mirrors getBatterOfMonth: the first pitcher is taken unconditionally, and a later one
     * replaces him only if he is a starter with a strictly higher VORP.
     */
    public Tuple<BaseballTeam, BaseballPitcher> getPitcherOfMonth(final BaseballSeason season) {
        final Tuple<BaseballTeam, BaseballPitcher> result = new Tuple<>();

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballPitcher> pitchers = team.getListPitchers();

            for (BaseballPitcher pitcher : pitchers) {
                if (result.first != null &&
                        (!(result.second.getSeasonVorp(averageRuns9Average) < pitcher.getSeasonVorp(averageRuns9Average)) || !pitcher.isStarter()))
                    continue;

                result.first = team;
                result.second = pitcher;
            }
        }

        return result;
    }

    /**
     * While the current pick is null or a starter, every pitcher replaces it. Once a non-starter
     * is held, only a non-starter with a strictly higher VORP can replace him. The result is
     * therefore the highest-VORP non-starter (the earliest one on ties), or the last pitcher seen
     * when every pitcher is a starter.
     */
    public Tuple<BaseballTeam, BaseballPitcher> getCloserYear(final BaseballSeason season) {
        final Tuple<BaseballTeam, BaseballPitcher> result = new Tuple<>();

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballPitcher> pitchers = team.getListPitchers();

            for (BaseballPitcher pitcher : pitchers) {
                if (result.first != null && !result.second.isStarter() &&
                        (!(result.second.getSeasonVorp(averageRuns9Average) < pitcher.getSeasonVorp(averageRuns9Average)) || pitcher.isStarter()))
                    continue;

                result.first = team;
                result.second = pitcher;
            }
        }

        return result;
    }

    /**
     * Picks the batter with the strictly highest latest game score; the >= on the skip means a tie
     * keeps the batter seen first.
     */
    public Tuple<BaseballTeam, BaseballBatter> getBestBatterPlayerWeek(final BaseballSeason season) {
        final Tuple<BaseballTeam, BaseballBatter> result = new Tuple<>();

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballBatter> batters = team.getListBatters();

            for (BaseballBatter batter : batters) {
                if (result.first != null && (result.second.getLastGameGameScore() >= batter.getLastGameGameScore()))
                    continue;

                result.first = team;
                result.second = batter;
            }
        }

        return result;
    }

    /**
     * Collects every batter, sorts them by RC_COMPARATOR and returns the first nine. subList
     * throws IndexOutOfBoundsException when the season holds fewer than nine batters, and the
     * returned list is a view of the local list.
     */
    public List<BaseballBatter> getAllStarBatters(final BaseballSeason season) {
        final List<BaseballBatter> resultList = new ArrayList<>();

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballBatter> batters = team.getListBatters();

            for (BaseballBatter batter : batters) {
                resultList.add(batter);
            }
        }

        Collections.sort(resultList, BaseballBatter.RC_COMPARATOR);

        return resultList.subList(0, 9);
    }

    /**
     * Builds five entries: the top three by QUALITY_STARTS_COMPARATOR, then the top two by
     * BULLPEN_ALL_STAR_COMPARATOR. Both sorts rank the whole staff, so the same pitcher can appear
     * twice. At least three pitchers are needed, or subList throws.
     */
    public List<BaseballPitcher> getAllStarPitchers(final BaseballSeason season) {
        final List<BaseballPitcher> resultList = new ArrayList<>();

        for (BaseballTeam team : season.getListTeams()) {
            final List<BaseballPitcher> pitchers = team.getListPitchers();

            for (BaseballPitcher pitcher : pitchers) {
                resultList.add(pitcher);
            }
        }

        Collections.sort(resultList, BaseballPitcher.QUALITY_STARTS_COMPARATOR);
        // The first three are copied into a new list before the second sort, because subList is a
        // view over resultList and re-sorting resultList would change what the view holds.
        final List<BaseballPitcher> finalResultList = new ArrayList<>(resultList.subList(0, 3));

        Collections.sort(resultList, BaseballPitcher.BULLPEN_ALL_STAR_COMPARATOR);
        finalResultList.addAll(resultList.subList(0, 2));

        return finalResultList;
    }

    /**
     * The getters return the engine's own tuples rather than copies, so a caller's changes show
     * through later calls. When the season has no players of that kind, both fields stay null.
     */
    public Tuple<BaseballTeam, BaseballBatter> getBestBatterAvg() {
        return m_BestBatterAvg;
    }

    public Tuple<BaseballTeam, BaseballBatter> getBestBatterOps() {
        return m_BestBatterOps;
    }

    public Tuple<BaseballTeam, BaseballBatter> getBestBatterHits() {
        return m_BestBatterHits;
    }

    public Tuple<BaseballTeam, BaseballBatter> getBestBatterHr() {
        return m_BestBatterHr;
    }

    public Tuple<BaseballTeam, BaseballBatter> getBestBatterRuns() {
        return m_BestBatterRuns;
    }

    public Tuple<BaseballTeam, BaseballBatter> getBestBatterRbi() {
        return m_BestBatterRbi;
    }

    public Tuple<BaseballTeam, BaseballPitcher> getBestPitcherSo() {
        return m_BestPitcherStrikeouts;
    }

    public Tuple<BaseballTeam, BaseballPitcher> getBestPitcherWhip() {
        return m_BestPitcherWhip;
    }

    public Tuple<BaseballTeam, BaseballPitcher> getBestPitcherEra() {
        return m_BestPitcherEra;
    }

    public Tuple<BaseballTeam, BaseballPitcher> getBestPitcherWins() {
        return m_BestPitcherWins;
    }

    public Tuple<BaseballTeam, BaseballPitcher> getBestPitcherSaves() {
        return m_BestPitcherSaves;
    }

    public Tuple<BaseballTeam, BaseballPitcher> getBestPitcherHits() {
        return m_BestPitcherHits;
    }

    public Tuple<BaseballTeam, BaseballPitcher> getBestPitcherIp() {
        return m_BestPitcherIp;
    }

    public Tuple<BaseballTeam, BaseballPitcher> getBestPitcherPlayerWeek() {
        return mPitcherPlayerWeek;
    }

    public Tuple<BaseballTeam, BaseballBatter> getBestBatterRc() {
        return m_BestBatterRC;
    }

    public double getAverageRunsPerOut() {
        return averageRunsPerOut;
    }

    public double getAverageRuns9Average() {
        return averageRuns9Average;
    }
}
