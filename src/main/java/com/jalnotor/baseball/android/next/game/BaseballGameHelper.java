package com.jalnotor.baseball.android.next.game;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.tools.StringUtils;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.GameHit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * All baseball in-game calculations
 */

public abstract class BaseballGameHelper {

    /**
     * Shared generator for the hit, walk and strikeout rolls. The base type in getHitResult and
     * steal attempts draw from Math.random instead.
     */
    private static final Random rnd = new Random();

    public static final float LEAGUE_HR = 0.0193f;
    public static final float LEAGUE_BB = 0.0737f;
    public static final float LEAGUE_TRIPLE = 0.0640f;
    public static final float LEAGUE_DOUBLE = 0.0395f;
    public static final float LEAGUE_SINGLE = 0.1559f;
    public static final float LEAGUEBF = 75300f;

    public static final float AVG_PLAYED_INNINGS_PITCHERS = 250f;

    public static final double AVG_AVG = 0.257;

    public static final long TURN_DURATION_MS = 4 * 1000; // 4s

    private static final String DH_POSITION = "DH";

    // Limit for average
    public final static double MAX_AVG = 0.300;

    /**
     * Determines what will do a batter depending on his stats and its opponent
     *
     * @param batter  Batter who's gonna bat
     * @param pitcher Pitcher who's gonna pitch
     * @return An integer corresponding to the type of hit (1B, 2B, 3B, HR, BB, OUT, SO)
     */
    public static int getHitResult(BaseballBatter batter, BaseballPitcher pitcher, float batterBoost, float pitcherBoost, int currentInning) {

        // Calculating Opportunities per At Bat
        double oppAB = (batter.getAtBat() + batter.getWalks());

        // Neutral point of the adjustment below: a weighted form total of exactly 125 leaves the
        // batter's opportunities unchanged.
        double batterLevel = 125;

        // The batter's opportunities shrink as energy, morale and boost rise, which raises every
        // per-appearance rate below. With energy 100, morale 50 and no boost: 1.5 * 100 + 50 - 125
        // = 75, so the factor is 1 - 75 / 1000 = 0.925.
        double ppaBat = oppAB * (1 - (1.5 * batter.getEnergy() + batter.getMorale() + batterBoost - batterLevel) / 1000);

        // To avoid dividing by zero
        if (ppaBat == 0)
            ppaBat = 0.1;

        // Extra-base rates per adjusted appearance. They only decide the base type once a hit has
        // already been rolled.
        double batPaHR = batter.getHomeruns() / ppaBat;
        double batPaT = batter.getTripleHits() / ppaBat;
        double batPaD = batter.getDoubleHits() / ppaBat;

        // Calculating Batters Faced
        double bf = pitcher.getInningsPlayed() * 3 + pitcher.getHits() + pitcher.getWalks();

        double pitcherLevel = 125;

        // Mirror of the batter adjustment with the opposite sign. A fresher pitcher counts as
        // having faced more batters, which lowers his hits-per-batter rate. Energy 100 and morale
        // 50 give a factor of 1.075.
        double pBF = bf * (1 + (1.5 * pitcher.getEnergy() + pitcher.getMorale() + pitcherBoost - pitcherLevel) / 1000);

        // To avoid dividing by zero
        if (pBF == 0)
            pBF = 0.1;

        // Hits allowed per adjusted batter faced. This plays the pitcher's side of the log5 below.
        // A pitcher with no batters faced yet counts as allowing exactly AVG_AVG.
        double pitcherBatterFaced = bf == 0 ? AVG_AVG : pitcher.getHits() / pBF;

        double avg = batter.getAverage();
        // Ceiling tied to the batter's own average: a .280 hitter is capped at .322 whatever the
        // boosts or inning. Only the late-inning floor below can go past it.
        double avgRakingLimit = 1.15 * avg;

        // Log5 in odds form against the league average AVG_AVG. A pitcher allowing exactly AVG_AVG
        // leaves probHit equal to the batter's own average.
        double adjustedAvg = avg * pitcherBatterFaced / AVG_AVG;

        // Performing log5 calculation
        double probHit = adjustedAvg / (adjustedAvg + ((1 - avg) * (1 - pitcherBatterFaced) / (1 - AVG_AVG)));

        // Boost if hitter someplace in Prefered Position or Utility Spot
        if (batter.getPreferedPosition() != null && (batter.getPreferedPosition().equals(batter.getCurrentPosition())
                || batter.isPlayingAtUtilitySpot())) {
            // Position bonuses add flat points of probability, one point each for preferred or
            // utility spot and for DH. They are still subject to the caps below.
            probHit += 0.01;
        }

        // Boost for DH
        if (batter.getCurrentPosition() != null && batter.getCurrentPosition().equals(DH_POSITION))
            probHit += 0.01;

        // Boost if they have some bonus hits or potential
        if (batter.getBonusHits() > 0)
            probHit += (batter.getBonusHits() / 100.0);

        // Only a negative pitcher bonus lowers the chance; positive values are ignored here. Bonus
        // and potential count as percentage points, so a potential of 3 adds 0.03.
        if (pitcher.getBonusHits() < 0)
            probHit -= Math.abs(pitcher.getBonusHits() / 100.0);

        if (batter.getPotential() > 0)
            probHit += (batter.getPotential() / 100.0);

        // A positive pitcher potential of 3 takes 0.03 off the hit chance.
        if (pitcher.getPotential() > 0)
            probHit -= Math.abs((pitcher.getPotential() / 100.0));

        // Assuring hand advantage
        if (batter.getHand() == 1 && pitcher.getHand() == 0
                || (batter.getHand() == 0 && pitcher.getHand() == 1)) {
            // Opposite hands (1 against 0) give two points. Same hand, or any other hand value,
            // gives nothing.
            probHit += 0.02;
        }

        // Limiting the avg max depending on the calculations
        double avgMax;
        // Extra innings push hits up to end long games. Past 16 the chance triples and avgMax
        // becomes 0.9; past 12 it rises by 20% and avgMax becomes 0.45. avgRakingLimit still
        // applies, so a .240 hitter stays at .276. After the caps, innings beyond 16 get a 0.25
        // floor that can exceed that limit.
        if (currentInning > 16) {
            avgMax = MAX_AVG * 3;
            probHit *= 3;
        } else if (currentInning > 12) {
            avgMax = MAX_AVG * 1.5;
            probHit *= 1.2;
        } else // Regular avg max
            avgMax = MAX_AVG;

        // Avoiding super crazy stats
        if (probHit > avgRakingLimit
                || probHit > avgMax)
            probHit = Math.min(avgRakingLimit, avgMax);

        // Special case when the game takes too much inning - limiting the number of inning is a good idea
        if (currentInning > 16 && probHit < 0.25)
            probHit = 0.25;

        // If it's a hit - choosing the base
        if (rnd.nextDouble() < probHit) {
            // Pitcher triple and double rates are fixed shares (0.24 and 0.174) of his hits per
            // batter faced. Only home runs come from his own record.
            double pitcherHR = pitcher.getHomeruns() / pBF,
                    pitcherT = pitcher.getHits() * 0.24 / pBF,
                    pitcherD = pitcher.getHits() * 0.174 / pBF;

            // Running sums against one draw x. Below hrProb gives a home run (5), below tripleProb
            // a triple (4), below doubleProb a double (3), otherwise a single (2). Because the
            // thresholds accumulate, the checks must stay in this order. The batter's home run
            // rate weighs 3.25 times.
            double hrProb = (batPaHR * 3.25 + pitcherHR / 2);
            double tripleProb = hrProb + batPaT + pitcherT / 2;
            double doubleProb = tripleProb + batPaD + pitcherD / 2;

            double x = Math.random();

            if (hrProb > x)
                return 5;

            if (tripleProb > x)
                return 4;

            if (doubleProb > x)
                return 3;

            return 2;
        }

        // Checking for a walk
        double fipPpa = pitcher.getInningsPlayed() > 0 ? pitcher.getWalks() / (pitcher.getInningsPlayed() * 3.0) : 0;
        // The walk roll is reached only after the hit roll failed, so the overall walk rate is (1
        // - probHit) times this probability. The pitcher rate counts three batters per inning
        // played.
        double pBbaPercent = batter.getWalks() / (batter.getAtBat() + batter.getWalks());

        // getBasicProbability is not symmetric, so the larger rate goes first. Rates 0.10 and 0.08
        // give 0.10 / (1 - 0.08 + 0.10) ≈ 0.098.
        double bbTestHigh = Math.max(pBbaPercent, fipPpa);
        double bbTestLow = Math.min(pBbaPercent, fipPpa);

        // Performing small Log5 calculations
        double bbProbability = getBasicProbability(bbTestHigh, bbTestLow);
        if (rnd.nextDouble() < bbProbability) {
            return 1;
        }

        // Checking for a strikeout
        fipPpa = pitcher.getInningsPlayed() > 0 ? pitcher.getStrikeouts() / (pitcher.getInningsPlayed() * 3.0) : 0;
        // Same scheme for strikeouts, reached only when both the hit and walk rolls failed. The bb
        // variables are reused.
        pBbaPercent = batter.getStrikeouts() / (batter.getAtBat() + batter.getWalks());

        bbTestHigh = Math.max(pBbaPercent, fipPpa);
        bbTestLow = Math.min(pBbaPercent, fipPpa);

        bbProbability = getBasicProbability(bbTestHigh, bbTestLow);

        // Randomising the strikeout
        if (rnd.nextDouble() < bbProbability)
            return 8;

        // Result codes: 0 out in play, 1 walk, 2 to 5 single to home run, 8 strikeout.
        return 0;
    }

    public static String getOrdinalFor(int value) {
        return StringUtils.getOrdinalFor(value);
    }

    /**
     * Help to have the current turn label
     *
     * @param context        Context of the activity
     * @param currentSegment The current segment (top for 0 or bottom for 1)
     * @param currentInning  The current inning
     * @return A well formatted string
     */
    public static String getCurrentTurnLabel(Context context, int currentSegment, int currentInning) {
        // Any segment other than 0 is labelled as the bottom half.
        String segment;
        if (currentSegment == 0)
            segment = context.getString(R.string.top);
        else
            segment = context.getString(R.string.bottom);

        // The format resource takes the half-inning label first, then the ordinal inning.
        return String.format(context.getString(R.string.current_turn_label), segment, getOrdinalFor(currentInning));
    }

    /**
     * Calculating the hitter who had the most notable performance in the game
     *
     * @param mapAllDataInning Map of all data since the begining of the game
     * @return The id of the notablest hitters
     */
    public static String getNotableBatter(Map<Integer, ArrayList<GameHit>> mapAllDataInning) {
        // Points per hitter: results 2 to 5 score result - 1 (single 1, home run 4), and result 6
        // scores 1. Any other result scores nothing and does not add the hitter.
        ArrayMap<String, Integer> arrayMapBatterHits = new ArrayMap<>();

        // Add every hit
        for (int inning : mapAllDataInning.keySet()) {
            List<GameHit> currentHitDatas = mapAllDataInning.get(inning);
            for (GameHit gameHit : currentHitDatas) {
                if (gameHit.result == GameHit.SINGLE
                        || gameHit.result == GameHit.DOUBLE
                        || gameHit.result == GameHit.TRIPLE
                        || gameHit.result == GameHit.HOMERUN
                        || gameHit.result == GameHit.RUN) {
                    // Calculating value of the hit
                    int value = 0;

                    if (arrayMapBatterHits.containsKey(gameHit.hitterId))
                        value = arrayMapBatterHits.get(gameHit.hitterId);

                    if (gameHit.result != GameHit.RUN)
                        value += gameHit.result - 1;
                    else // Adding 1 point
                        value += 1;

                    arrayMapBatterHits.put(gameHit.hitterId, value);
                }
            }
        }

        // Now we know what hitter has hit the more in the game
        int currMax = -1;
        String notableHitter = null;

        // The strict comparison keeps the first hitter reaching the top total in ArrayMap key
        // order. A game with no scoring results returns null.
        for (String hitterId : arrayMapBatterHits.keySet()) {
            int hits = arrayMapBatterHits.get(hitterId);

            if (hits > currMax) {
                currMax = hits;
                notableHitter = hitterId;
            }
        }

        return notableHitter;
    }

    /**
     * Format arguments in order: at-bats, hits, runs, home runs, walks. Results 1, 6
     * and steals (with a caught runner's out) are not at-bats; 0, 1, 6, 8 and steals are not hits.
     */
    public static String getGameStatsForBatter(String format, BaseballBatter batter, Map<Integer, ArrayList<GameHit>> mapAllDataInning) {
        int atBat = 0;
        int hits = 0;
        int runs = 0;
        int homeRuns = 0;
        int walks = 0;

        for (int inning : mapAllDataInning.keySet()) {
            List<GameHit> currentHitDatas = mapAllDataInning.get(inning);
            for (GameHit gameHit : currentHitDatas) {
                if (gameHit.hitterId.equals(batter.getId())) // For more reliability
                {
                    if (gameHit.result != GameHit.WALK && gameHit.result != GameHit.RUN && gameHit.result != GameHit.STEAL
                            && !GameHit.isCaughtStealing(currentHitDatas, gameHit))
                        atBat++;

                    if (gameHit.result != GameHit.WALK && gameHit.result != GameHit.STRIKEOUT && gameHit.result != GameHit.OUT && gameHit.result != GameHit.RUN
                            && gameHit.result != GameHit.STEAL) {
                        hits++;

                        if (gameHit.result == GameHit.HOMERUN)
                            homeRuns++;
                    }

                    if (gameHit.result == GameHit.WALK)
                        walks++;

                    if (gameHit.result == GameHit.RUN)
                        runs++;
                }
            }
        }

        // Locale.US keeps the number formatting independent of the device language.
        return String.format(Locale.US, format, atBat, hits, runs, homeRuns, walks);
    }

    /**
     * Entries are counted per inning only up to the first result 7 entry carrying another
     * pitcher's id; the rest of that inning is skipped. Only innings without such an entry count
     * as full.
     */
    public static String getGameStatsForPitcher(String format, BaseballPitcher pitcher, Map<Integer, ArrayList<GameHit>> mapAllDataInning, boolean gameEnded) {
        int fullInnings = 0;
        int hitsAllowed = 0;
        int runsAllowed = 0;
        int walks = 0;
        int strikeouts = 0;

        for (int inning : mapAllDataInning.keySet()) {
            List<GameHit> currentHitDatas = mapAllDataInning.get(inning);
            boolean changePitcher = false;

            for (GameHit gameHit : currentHitDatas) {
                if (gameHit.result != GameHit.PITCHING) {
                    if (gameHit.result == GameHit.RUN)
                        runsAllowed++;
                    if (gameHit.result == GameHit.WALK)
                        walks++;

                    if (gameHit.result == GameHit.SINGLE || gameHit.result == GameHit.DOUBLE || gameHit.result == GameHit.TRIPLE || gameHit.result == GameHit.HOMERUN)
                        hitsAllowed++;

                    if (gameHit.result == GameHit.STRIKEOUT)
                        strikeouts++;
                } else if (!pitcher.getId().equals(gameHit.hitterId)) {
                    changePitcher = true;
                    break;
                }
            }

            if (!changePitcher)
                fullInnings++;
        }

        // A game still running has its current inning counted as full, so one is taken off. The
        // count never goes below zero.
        if (!gameEnded && fullInnings > 0) // The last inning is a special case, where there's only one change of pitcher
            fullInnings--;

        return String.format(Locale.US, format, fullInnings, hitsAllowed, runsAllowed, walks, strikeouts);
    }

    /**
     * Calculating the game score of a starting pitcher
     *
     * @param mapAllDataInning All data from the begining of the game
     * @return An integer
     */
    public static int getGameScoreForStarter(Map<Integer, ArrayList<GameHit>> mapAllDataInning) {
        // Requires inning key 1 with at least one entry; that entry's hitterId is taken as the
        // starter.
        String idStarter = mapAllDataInning.get(1).get(0).hitterId;
        int gameScore = 50;

        for (int inning : mapAllDataInning.keySet()) {
            List<GameHit> currentHitDatas = mapAllDataInning.get(inning);

            for (GameHit gameHit : currentHitDatas) {
                // Result 7 entries carry a pitcher id. One for the starter earns 3 points, or 5
                // after inning 4. One for any other pitcher ends scoring for that inning only;
                // later innings are still scanned.
                if (gameHit.result != GameHit.PITCHING || gameHit.hitterId.equals(idStarter)) {
                    if (gameHit.result == GameHit.PITCHING) { // Same pitcher - good
                        gameScore += 3;

                        if (inning > 4) // Bonus for long relief
                            gameScore += 2;
                    }

                    // From 50, two strikeouts, one result 6 and one walk give 50 + 2 - 4 - 1 = 47.
                    if (gameHit.result == GameHit.STRIKEOUT)
                        gameScore += 1;
                    else if (gameHit.result == GameHit.RUN)
                        gameScore -= 4;
                    else if (gameHit.result == GameHit.SINGLE || gameHit.result == GameHit.DOUBLE || gameHit.result == GameHit.TRIPLE || gameHit.result == GameHit.HOMERUN)
                        gameScore -= 2;
                    else if (gameHit.result == GameHit.WALK)
                        gameScore -= 1;
                } else {
                    // Another pitcher took over - skipping the rest of this inning
                    break;
                }
            }
        }

        return gameScore;
    }

    /**
     * Starting from 40: 8 costs 3, 0 costs 2, 1 to 4 and 9 add 2, 6 adds 3, 5 adds 6. Other codes
     * and a null list change nothing. A home run plus a strikeout gives 43.
     */
    public static int getGameScoreForBatter(List<Integer> hits) {
        int gameScore = 40;

        if (hits != null) {
            for (int hit : hits) {
                if (hit == 8)
                    gameScore -= 3;
                else if (hit == 0)
                    gameScore -= 2;
                else if (hit == 2 || hit == 3 || hit == 4 || hit == 1 || hit == 9)
                    gameScore += 2;
                else if (hit == 6)
                    gameScore += 3;
                else if (hit == 5)
                    gameScore += 6;
            }
        }

        return gameScore;
    }

    public static boolean tryToStealBase(BaseballBatter runner, @Nullable BaseballBatter catcher, double speed) {
        // Calculation thanks to the acceleration-deceleration model
        // If acceleration wins because runner is very fast, he has a high probability to steal the base without being caught,
        // If deceleration wins because catcher is very strong, he has a high probability to catch the runner if he runs

        double acceleration;

        // Catcher strength as throw acceleration: none 0.15, level 0 0.20, level 2 0.40, level 3
        // 0.50, any other level 0.30.
        if (catcher == null)
            acceleration = 15;
        else {
            int catcherSkill = catcher.getPlayerLevel();
            switch (catcherSkill) {
                case 0:
                    acceleration = 20;
                    break;
                case 2:
                    acceleration = 40;
                    break;
                case 3:
                    acceleration = 50;
                    break;
                default:
                    acceleration = 30;
                    break;
            }
        }

        acceleration /= 100;

        // Convert speed and throwing speed to probabilities
        double modifiedSpeed = Math.min(speed / 100, 0.9f);
        // Speed is on a 0 to 100 scale, capped at 0.9. Throwing power is 1 - acceleration.
        double modifiedThrowingPower = 1 - acceleration;

        // With league 0.7, a level-1 catcher (0.7) leaves the runner's speed as the chance: speed
        // 80 steals with 0.8. A level-3 catcher (0.5) drops that to about 0.63.
        double probability = getAdvancedLog5Probability(modifiedSpeed, modifiedThrowingPower, 0.7f);

        double rnd = Math.random();
        if (rnd < probability)
            return true;

        return false;
    }

    public static ArrayMap<String, List<Integer>> getMapPlayerAndHitResults(Map<Integer, ArrayList<GameHit>> mapAllDataInning) {
        ArrayMap<String, List<Integer>> playerAndResults = new ArrayMap<>();

        for (ArrayList<GameHit> gameHits : mapAllDataInning.values()) {
            for (GameHit gameHit : gameHits) {
                // Result 8 entries are dropped, while pitcher entries (7) are kept under the
                // pitcher's id.
                if (gameHit.result == GameHit.STRIKEOUT)
                    continue; // Striked out so we don't care

                if (!playerAndResults.containsKey(gameHit.hitterId)) {
                    playerAndResults.put(gameHit.hitterId, new ArrayList<Integer>());
                }

                playerAndResults.get(gameHit.hitterId).add(gameHit.result);
            }
        }

        return playerAndResults;
    }

    /**
     * Advanced Log5 calculation
     *
     * @param a     First value - between 0 and 1
     * @param b     Second value - between 0 and 1
     * @param leage League value
     * @return New probability
     */
    public static double getAdvancedLog5Probability(double a, double b, double leage) {
        // leage must be strictly between 0 and 1. When b equals leage, the result equals a.
        double probability = (a * b / leage) / (a * b / leage + ((1 - a) * (1 - b) / (1 - leage)));
        return probability;
    }

    /**
     * Basic log5.
     * It use a method concerning probability to reach a rate where if one goes down, another goes up.
     * It's like counting the common things you can see from red and blue cat and comparing it with black and white cat then
     * you'll get probably 50% if you average. > 50 favorises R & B and < 50 favorises B & W
     * Very basic calculation - not ideal - should update this with a better model
     *
     * @param averageOfA Average for a value
     * @param averageOfB Average for b value
     * @return Log 5 probability for these 2 values
     */
    public static double getBasicProbability(double averageOfA, double averageOfB) {
        // Equal inputs return that same value: 0.3 and 0.3 give 0.3.
        return averageOfA / (1 - averageOfB + averageOfA);
    }

    /**
     * Log5 method - First method
     * If each team has a different win percentage P (AverageOfA) and P (AverageOfB) -
     * the formula should be used to calculate P(AB):
     * P(AB) = P(AaB)/[P(AaB) + P(BaA)]
     * where
     * P(AaB) = P(A) - P(A) * P(B) / [P(A) + P(B) - 2 * P (A) * P(B)]
     * and
     * P(BaA) = P(B) - P(A) * P(B) / [P(A) + P(B) - 2 * P (A) * P(B)]
     *
     * @param averageOfA Average for a value
     * @param averageOfB Average for b value
     * @return Log 5 probability for these 2 values
     */
    public static double getLog5Probability(double averageOfA, double averageOfB) {
        // Returns the P(AaB) term: 0.6 and 0.4 give 0.36 / 0.52 ≈ 0.69. Inputs that are both 0 or
        // both 1 give 0 / 0, which is NaN.
        double proAaB = (averageOfA - averageOfA * averageOfB) / (averageOfA + averageOfB - 2 * averageOfA * averageOfB);

        return proAaB;
    }

    @ColorRes
    public static int getEnergyLevelColor(int energyLevel) {
        @ColorRes int color;

        // Lower bounds are inclusive. Values below 0 map to bottom and values above 100 to top.
        if (energyLevel >= 80)
            color = R.color.energy_top;
        else if (energyLevel >= 60)
            color = R.color.energy_high;
        else if (energyLevel >= 40)
            color = R.color.energy_medium;
        else if (energyLevel >= 20)
            color = R.color.energy_low;
        else
            color = R.color.energy_bottom;

        return color;
    }

    public static int getLevelIconFromPlayerLevel(boolean isBatter, int playerLevel) {
        int res;

        // Levels 2 and 3 give the same icon for batters and pitchers. Level 1 and unknown levels
        // use the plain role icon.
        switch (playerLevel) {
            case 0:
                if (!isBatter)
                    res = R.drawable.pitcher_rookie;
                else
                    res = R.drawable.batter_rookie;

                break;

            case 2:
                res = R.drawable.ic_batter_elite;
                break;
            case 3:
                res = R.drawable.ic_batter_star;
                break;

            default:
                if (!isBatter)
                    res = R.drawable.pitcher;
                else
                    res = R.drawable.batter;
                break;
        }

        return res;

    }

}
