package com.jalnotor.baseball.android.next.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.game.persona.BaseballPersonaEngine;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.GameHit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BaseballGame {

    /* --- Variables --- */
    private static final Random rnd = new Random();
    public BaseballPitcher currentPitcher;
    public BaseballBatter currentBatter;

    public int currentInning = 1;
    public int currentTurn;
    private int numberOfOuts;
    public int homeTeamScore = 0, visitorTeamScore = 0;
    /**
     * Batter ids of the team at bat, null for an empty base; all three are cleared at each
     * half-inning change.
     */
    public String playerIdOnFirstBase = null, playerIdOnSecondBase = null, playerIdOnThirdBase = null;

    private BaseballTeam homeTeam;
    private BaseballTeam visitorTeam;
    // startTurn = 0, home team starts at bat
    public int startTurn;
    private boolean isFinished = false;

    /** Batting order management **/
    private int homeCurrentBatterIndex = 0;
    /**
     * Starts at -1 so the visitors' first prepareNextBatter lands on index 0. The home index
     * starts at 0 because the constructor puts home batter 0 up directly.
     */
    private int visitorCurrentBatterIndex = -1;

    private boolean isHomeClosing = false;
    private boolean isVisitorClosing = false;
    private BullpenManager homeBullpenManager = new BullpenManager(), visitorBullpenManager = new BullpenManager();

    // Allows to change the game difficulty if needed
    @Nullable
    private String userTeamId;
    private boolean isEasyMode = false;
    /** Hit and runs map, key: number of the inning **/
    @SuppressLint("UseSparseArrays")
    private Map<Integer, ArrayList<GameHit>> homeHitResults = new HashMap<>(), visitorHitResults = new HashMap<>();
    public long startTimestamp = System.currentTimeMillis();
    /**
     * Reset at every half-inning change.
     */
    public long currentTurnStartTime = System.currentTimeMillis();

    /* --- Functions --- */
    public BaseballGame(BaseballTeam homeTeam, BaseballTeam visitorTeam) {
        this.homeTeam = homeTeam;
        this.visitorTeam = visitorTeam;
        // startTurn 0 means the home team bats first against the visitors' first listed starter.
        startTurn = 0;
        currentTurn = startTurn;
        currentPitcher = visitorTeam.getListStarters().get(0);
        currentBatter = homeTeam.getListBatters().get(0);
        currentBatter.increaseAtBat();

        // Goes into the home team's inning-1 list, since home is at bat.
        addPitchResult(currentPitcher);
    }

    /**
     * Steals are settled before the pitch. If a caught steal makes the third out, the half-inning
     * ends and 0 is returned, the same code as an out; otherwise the helper's hit result is
     * returned.
     */
    public int playNextPitch(@Nullable Context context, @Nullable GameScore gameScore, BaseballPersonaEngine engine) {
        if (!manageSteals()) {
            startNextTurn();
            return 0;
        }

        float atBat = getCurrentTeamAtBat().getBatterBonus();
        float pitch = getCurrentTeamPitch().getPitcherBonus();

        // If needed, increase the batting bonus for user team
        if (isEasyMode && userTeamId != null && getCurrentTeamAtBat().getId().equals(userTeamId)) {
            atBat += 15;
        }

        // Calculate the hit result from the batter, the pitcher and the team bonuses
        int hitResult = BaseballGameHelper.getHitResult(currentBatter, currentPitcher, atBat, pitch, currentInning);

        // 8 is a strikeout and 0 any other out; both add an out and are logged before the
        // half-inning may end.
        if (hitResult == GameHit.STRIKEOUT || hitResult == GameHit.OUT) {
            addHitResult(hitResult, currentBatter);
            if (hitResult == GameHit.STRIKEOUT) {
                currentPitcher.increaseStrikeouts();
                currentBatter.increaseStrikeouts();
            }
            numberOfOuts++;
            if (numberOfOuts >= 3) {
                startNextTurn();
            } else {
                // 18% of chance that we try to double up player on first base
                if (playerIdOnFirstBase != null && hitResult == GameHit.OUT) {
                    // Only on a non-strikeout out, and only when the runner's draw is exactly 1.
                    // This extra out can be the third, hence the second check below.
                    int firstBasePlayerHit = getRunScoreForPlayer(playerIdOnFirstBase);
                    if (firstBasePlayerHit == 1 && Math.random() < 0.18) {
                        // This player would go on second base but is out "on the way"
                        addHitResult(0, getCurrentTeamAtBat().getBatterById(playerIdOnFirstBase));
                        playerIdOnFirstBase = null;
                        numberOfOuts++;
                    }
                }
                if (numberOfOuts >= 3) {
                    startNextTurn();
                } else {
                    prepareNextBatter();
                }
            }
        } else {
            manageRuns(context, gameScore, hitResult, engine);
        }

        return hitResult;
    }

    private void prepareNextBatter() {
        BaseballTeam currentTeamBat = getCurrentTeamAtBat();

        int nextBatterIndex;
        if (currentTeamBat == getHomeTeam()) {
            nextBatterIndex = homeCurrentBatterIndex;
        } else {
            nextBatterIndex = visitorCurrentBatterIndex;
        }
        nextBatterIndex++;

        // The lineup has nine spots: indices run 0 to 8 and wrap, so the batter list needs at
        // least nine entries.
        if (nextBatterIndex >= 9 || nextBatterIndex < 0) {
            nextBatterIndex = 0;
        }
        currentBatter = currentTeamBat.getListBatters().get(nextBatterIndex);
        currentBatter.increaseAtBat();

        // Update the batting order index
        if (currentTeamBat == getHomeTeam()) {
            homeCurrentBatterIndex = nextBatterIndex;
        } else {
            visitorCurrentBatterIndex = nextBatterIndex;
        }
    }

    private void manageRuns(@Nullable Context context, @Nullable GameScore gameScore, int hitResult, BaseballPersonaEngine engine) {
        // Bases gained by the batter beyond first base, 4 for a home run
        int hits = 0;
        // A walk (1) is not a hit, and below it takes back the at-bat already counted for this
        // batter.
        if (hitResult != GameHit.WALK) {
            // The current pitcher increase the number of hits he allowed
            currentPitcher.increaseHits();
            // The batter increase his number of hits
            currentBatter.increaseHits();
        }

        if (hitResult == GameHit.HOMERUN) {
            hits = 4;
            currentBatter.increaseHomeruns();
            currentBatter.increaseRbi();
            // Increase homeruns for pitcher
            currentPitcher.increaseHomeruns();
        } else if (hitResult == GameHit.TRIPLE) {
            hits = 2;
            currentBatter.increaseTripleHits();
        } else if (hitResult == GameHit.DOUBLE) {
            hits = 1;
            currentBatter.increaseDoubleHits();
        } else if (hitResult == GameHit.WALK) {
            currentBatter.decreaseAtBat();
            currentBatter.increaseBaseOnBall();
            currentPitcher.increaseBaseOnBall();
        }

        addHitResult(hitResult, currentBatter);
        if (hitResult != GameHit.WALK) {
            // We calculate score for each player and move their place on the field if necessary
            if (playerIdOnThirdBase != null) {
                int hitsForPlayer = getRunScoreForPlayer(playerIdOnThirdBase);
                // The runner from third always ends out or home. With draw 0 on a single he is
                // out; otherwise the total is at least 4, e.g. a single with draw 1 gives 0 + 1 +
                // 3 = 4.
                int totalAddedScore = hits + hitsForPlayer + 3;
                if (hitsForPlayer == 0 && hits == 0) {
                    // The runner is out
                    addHitResult(0, getCurrentTeamAtBat().getBatterById(playerIdOnThirdBase));
                    playerIdOnThirdBase = null;
                    numberOfOuts++;
                } else if (totalAddedScore >= 4) {
                    // The runner reaches the home base
                    increaseAtBatTeamScore(getCurrentTeamAtBat().getBatterById(playerIdOnThirdBase));
                    playerIdOnThirdBase = null;
                    currentBatter.increaseRbi();
                }
            }

            if (playerIdOnSecondBase != null) {
                int hitsForPlayer = getRunScoreForPlayer(playerIdOnSecondBase);
                // Examples: a single with draw 1 gives 0 + 1 + 2 = 3 (to third), a double with
                // draw 1 gives 4 (scores), and a triple scores him even with draw 0.
                int totalAddedScore = hits + hitsForPlayer + 2;
                if (hitsForPlayer == 0 && hits < 2) {
                    // The runner is out
                    addHitResult(0, getCurrentTeamAtBat().getBatterById(playerIdOnSecondBase));
                    playerIdOnSecondBase = null;
                    numberOfOuts++;
                } else if (totalAddedScore == 3) {
                    // Move the player to the third base
                    playerIdOnThirdBase = playerIdOnSecondBase;
                    playerIdOnSecondBase = null;
                } else if (totalAddedScore >= 4) {
                    // The runner reaches the home base
                    increaseAtBatTeamScore(getCurrentTeamAtBat().getBatterById(playerIdOnSecondBase));
                    playerIdOnSecondBase = null;
                    currentBatter.increaseRbi();
                }
            }

            if (playerIdOnFirstBase != null) {
                int hitsForPlayer = getRunScoreForPlayer(playerIdOnFirstBase);
                // Examples: a single with draw 1 gives 2 (to second), a double with draw 1 gives 3
                // (to third), a double with draw 2 gives 4 (scores), and a home run scores him
                // whatever the draw.
                int totalAddedScore = hits + hitsForPlayer + 1;
                // On anything short of a home run, a first-base runner with draw 0 is out.
                if (hitsForPlayer == 0 && hits < 4) {
                    // The runner is out
                    addHitResult(0, getCurrentTeamAtBat().getBatterById(playerIdOnFirstBase));
                    playerIdOnFirstBase = null;
                    numberOfOuts++;
                } else if (totalAddedScore == 2 || hits == 0 && playerIdOnThirdBase != null) {
                    // Move the player to the second base
                    playerIdOnSecondBase = playerIdOnFirstBase;
                    playerIdOnFirstBase = null;
                } else if (totalAddedScore == 3 || hits == 0 && totalAddedScore >= 4) {
                    // Move the player to the third base
                    playerIdOnThirdBase = playerIdOnFirstBase;
                    playerIdOnFirstBase = null;
                } else if (totalAddedScore >= 4) {
                    // The runner reaches the home base
                    increaseAtBatTeamScore(getCurrentTeamAtBat().getBatterById(playerIdOnFirstBase));
                    playerIdOnFirstBase = null;
                    currentBatter.increaseRbi();
                }
            }
        } else {
            /* BASE ON BALL */
            // When the base is full and a player make a walk, we increase the score for the last player
            if (playerIdOnFirstBase != null) {
                if (playerIdOnSecondBase != null) {
                    if (playerIdOnThirdBase != null) {
                        increaseAtBatTeamScore(getCurrentTeamAtBat().getBatterById(playerIdOnThirdBase));
                        currentBatter.increaseRbi();
                    }
                    // Every runner moves one base forward
                    playerIdOnThirdBase = playerIdOnSecondBase;
                    playerIdOnSecondBase = playerIdOnFirstBase;
                    playerIdOnFirstBase = currentBatter.getId();
                } else {
                    // On a walk only forced runners move, so with second base empty a runner on
                    // third stays.
                    playerIdOnSecondBase = playerIdOnFirstBase;
                    playerIdOnFirstBase = currentBatter.getId();
                }
            } else {
                playerIdOnFirstBase = currentBatter.getId();
            }
        }

        // The batter is placed last, after every runner has left the base he lands on.
        if (hitResult != GameHit.WALK) {
            // And finally we move the batter to the correct place
            if (hits == 0) {
                // 1 base -> first base
                playerIdOnFirstBase = currentBatter.getId();
            } else if (hits == 1) {
                // 2 base -> second base
                playerIdOnSecondBase = currentBatter.getId();
            } else if (hits == 2) {
                // 3 base -> third base
                playerIdOnThirdBase = currentBatter.getId();
            } else {
                // Home run
                increaseAtBatTeamScore(getCurrentTeamAtBat().getBatterById(currentBatter.getId()));
            }
            // A home run creates an in-game message
            if (engine != null && context != null && gameScore != null && hitResult == GameHit.HOMERUN) {
                // The message needs a home run with engine, context and game score all present.
                engine.createInGameMessage(this, gameScore
                        , homeTeam.getTeamCompleteName(context, true), visitorTeam.getTeamCompleteName(context, true)
                        , currentBatter, currentPitcher, hitResult);
            }
        }

        if (numberOfOuts < 3) {
            // Finally we prepare the next batter
            // If this is the last inning, if we are at the bottom of it and the visitors team is winning, the game stops
            if (currentTurn == 1 && currentInning >= 9 && visitorTeamScore > homeTeamScore) {
                // The visitors taking the lead in their half of the 9th or later ends the game at
                // once: startNextTurn moves the inning past 9 with unequal scores and closes it.
                startNextTurn();
            } else {
                prepareNextBatter();
            }
        } else {
            startNextTurn();
        }
    }

    /**
     * Returns 0 to 3 extra bases for a runner, and 0 for an id the team at bat doesn't know.
     * Callers treat 0 as an out unless the hit itself is long enough to carry the runner.
     */
    private int getRunScoreForPlayer(String playerId) {
        BaseballBatter playerOnBase = getCurrentTeamAtBat().getBatterById(playerId);
        int res = 0;
        if (playerOnBase != null) {
            // The probability to score depends of the player stats but also of the average number of hit/RBI by the current batter
            double probability = (((currentBatter.getRbi() / currentBatter.getHits()) * 1.5) + (playerOnBase.getRuns() / playerOnBase.getPlayedGame())) / 2;
            double square = probability * probability;
            double firstLimit = square * probability;
            double secondLimit = square + firstLimit;

            // The draw lies in [0, 0.55 × runner coefficient) and is compared to p³, p²+p³ and
            // p+p²+p³ for 3, 2 or 1 extra bases. With p = 0.5 and a coefficient of 1 the limits
            // are 0.125, 0.375 and 0.875, giving 3 bases about 23%, 2 about 45% and 1 about 32% of
            // the time, and 0 never.
            double draw = rnd.nextDouble() * 0.55 * getCurrentTeamAtBat().getRunnerCoeff();
            if (draw < firstLimit) {
                res = 3;
            } else if (draw < secondLimit) {
                res = 2;
            } else if (draw < probability + secondLimit) {
                res = 1;
            }
        }
        return res;
    }

    private void startNextTurn() {
        numberOfOuts = 0;
        playerIdOnFirstBase = null;
        playerIdOnSecondBase = null;
        playerIdOnThirdBase = null;
        // Turn 0 is the home team at bat and 1 the visitors. The inning grows only when the turn
        // comes back to startTurn, e.g. inning 1 turn 0, then inning 1 turn 1, then inning 2 turn
        // 0.
        if (currentTurn == 0) {
            currentTurn = 1;
        } else {
            currentTurn = 0;
        }

        if (currentTurn == startTurn) {
            currentInning++;
        }

        currentPitcher.increaseInningsPlayed();
        // After the flip, the team at bat is the side that just pitched. If its list holds a
        // different object with this pitcher's id, that entry is replaced by currentPitcher so the
        // stats recorded on it are kept.
        if (currentPitcher != getCurrentTeamAtBat().getPitcherById(currentPitcher.getId())) {
            BaseballPitcher newPitcher = getCurrentTeamAtBat().getPitcherById(currentPitcher.getId());
            int index = getCurrentTeamAtBat().getListPitchers().indexOf(newPitcher);
            getCurrentTeamAtBat().getListPitchers().set(index, currentPitcher);
        }
        // The first test fires once both halves of the 9th or a later inning are done with unequal
        // scores. The second fires when the visitors would start their half of the 9th already
        // leading, so they don't bat. Either way the scores differ when closingGame runs.
        if (currentInning > 9 && homeTeamScore != visitorTeamScore && currentTurn == startTurn
                || currentInning == 9 && currentTurn == 1 && visitorTeamScore > homeTeamScore) {
            // Game has to stop, 9 inning + 1 (if score are not matching then one team won)
            closingGame();
        } else {
            // The new pitcher and batter are picked for the flipped turn before the pitcher's
            // code-7 entry goes into the new half-inning's list.
            prepareNextPitcher();
            prepareNextBatter();
            addPitchResult(currentPitcher);
            currentTurnStartTime = System.currentTimeMillis();
        }
    }

    private void prepareNextPitcher() {
        BaseballTeam opposingTeam = getCurrentTeamPitch();
        // This local flag only marks a closer situation in the 9th with a margin of 3 or less; the
        // fields of the same name are set from it below.
        boolean isHomeClosing = false;
        // getWinnerTeam returns the visitors on a tie, so a visiting pitching team counts as
        // winning when tied.
        boolean isPitchingTeamWinning = opposingTeam.getId().equals(getWinnerTeam().getId());
        boolean isHomeTeam = opposingTeam.getId().equals(this.homeTeam.getId());

        List<BaseballPitcher> opposingReliefers = opposingTeam.getListRelievers();
        BullpenManager opposingBullpenManager = getCurrentBullpen();

        BaseballPitcher opposingStarterPitch = opposingTeam.getListStarters().get(0);

        // These are scores: the other side's runs against this pitching team, and this team's own
        // runs.
        int allowedHits = isHomeTeam ? visitorTeamScore : homeTeamScore;
        int scoredHits = isHomeTeam ? homeTeamScore : visitorTeamScore;

        opposingBullpenManager.isRelieving();
        // A level 2 or 3 starter counts as struggling once he has allowed any run or his team has
        // scored fewer than 2; this only matters from the 8th inning.
        boolean isStarterStruggling = (opposingStarterPitch.getPlayerLevel() == 3 || opposingStarterPitch.getPlayerLevel() == 2) && (allowedHits > 0 || scoredHits < 2);
        boolean needRelieve = false;
        // The && tests bind before the || tests. With ERA 1.5, four runs force a change (4 > 3 and
        // 4 ≥ 4); with ERA 2.5 it takes more than 5, which the 6-run test already covers.
        if (opposingBullpenManager.hasCalledForPitchingChange() || opposingBullpenManager.hasBullpenBeenCalled() || allowedHits >= 6 || allowedHits > opposingStarterPitch.getEra() * 2 && allowedHits >= 4 || currentInning >= 8 && (opposingStarterPitch.getPlayerLevel() < 2 || isStarterStruggling)) {
            // A change is needed if it was called for, 6 runs or more were allowed, more than twice the starter ERA (at least 4)
            // were allowed, or from the 8th inning with a weaker or struggling starter
            needRelieve = true;
        }

        if (needRelieve && !opposingReliefers.isEmpty()) {
            currentPitcher = opposingBullpenManager.getNextReliever(opposingReliefers);
            if (currentInning == 9 && Math.abs(homeTeamScore - visitorTeamScore) <= 3) {
                // It's the last inning and game scores is not huge (<= 3 points) -> a closer can enter the game
                isHomeClosing = isPitchingTeamWinning;
            }
        } else {
            // Without a needed change, or with no relievers, the first listed starter pitches.
            currentPitcher = opposingTeam.getListStarters().get(0);
        }

        // Indicate if the current pitcher is a closer
        if (isHomeClosing) {
            // Determine which team needs the closer pitcher
            if (opposingTeam.getId().equals(this.homeTeam.getId()) && homeTeamScore > visitorTeamScore) {
                this.isHomeClosing = true;
            } else if (homeTeamScore < visitorTeamScore){
                // Reached only when the visitors lead, so a tie sets neither closing flag.
                isVisitorClosing = true;
            }
        }
    }

    private void closingGame() {
        isFinished = true;
        // Scores always differ here, so the tie branch of getWinnerTeam isn't reached.
        boolean homeTeamWon = getWinnerTeam() == getHomeTeam();
        boolean visitorTeamWon = !homeTeamWon;

        ArrayMap<String, List<Integer>> hitsForHomeBatters = BaseballGameHelper.getMapPlayerAndHitResults(homeHitResults);
        ArrayMap<String, List<Integer>> hitsForVisitorBatters;

        int i = 0;
        for (BaseballBatter batter : homeTeam.getListBatters()) {
            // The first nine listed batters are the lineup that prepareNextBatter cycles through.
            batter.finishGame(homeTeamWon, i < 9);
            // Calculate the game score
            batter.setLastGameGameScore(BaseballGameHelper.getGameScoreForBatter(hitsForHomeBatters.get(batter.getId())));
            i++;
        }

        int y = 0;
        for (BaseballPitcher pitcher : homeTeam.getListPitchers()) {
            // The pitcher closed the game if he is the reliever who finished it and the home team needed a closer
            boolean isFinishing = homeBullpenManager.hasRelieverFinished(homeTeam.getListRelievers(), pitcher) && isHomeClosing;
            // The first pitcher in the list is treated as the starter; the others count only if
            // the bullpen manager says they played.
            boolean isStarter = y == 0;
            // The starter and each reliever who played took part in the game
            boolean hasPlayed = isStarter || homeBullpenManager.hasRelieverPlayed(pitcher);
            pitcher.finishGame(homeTeamWon, hasPlayed, isStarter, isFinishing, true);
            if (isStarter) {
                // The starter's game score depends on the opposing team's hits
                pitcher.setLastGameGameScore(BaseballGameHelper.getGameScoreForStarter(visitorHitResults));
            }
            y++;
        }

        hitsForVisitorBatters = BaseballGameHelper.getMapPlayerAndHitResults(visitorHitResults);
        int j = 0;
        for (BaseballBatter batter : visitorTeam.getListBatters()) {
            batter.finishGame(visitorTeamWon, j < 9);
            // Calculate the game score
            batter.setLastGameGameScore(BaseballGameHelper.getGameScoreForBatter(hitsForVisitorBatters.get(batter.getId())));
            j++;
        }

        int z = 0;
        for (BaseballPitcher pitcher : visitorTeam.getListPitchers()) {
            // The pitcher closed the game if he is the reliever who finished it and the visitor team needed a closer
            boolean isFinishing = visitorBullpenManager.hasRelieverFinished(visitorTeam.getListRelievers(), pitcher) && isVisitorClosing;
            boolean isStarter = z == 0;
            // The starter and each reliever who played took part in the game
            boolean hasPlayed = isStarter || visitorBullpenManager.hasRelieverPlayed(pitcher);
            pitcher.finishGame(visitorTeamWon, hasPlayed, isStarter, isFinishing, true);
            if (isStarter) {
                // The starter's game score depends on the opposing team's hits
                pitcher.setLastGameGameScore(BaseballGameHelper.getGameScoreForStarter(homeHitResults));
            }
            z++;
        }
    }

    private BullpenManager getCurrentBullpen() {
        return getCurrentTeamPitch().getId().equals(homeTeam.getId()) ? homeBullpenManager : visitorBullpenManager;
    }

    private void increaseAtBatTeamScore(BaseballBatter batterScoring) {
        // A runner or batter not found gives no run and no stats.
        if (batterScoring == null)
            return;

        // The current pitcher increase the number of runs he allowed
        currentPitcher.increaseRuns();
        batterScoring.increaseRuns();
        // The team at bat scores a run
        if (getCurrentTeamAtBat() == homeTeam) {
            homeTeamScore++;
        } else {
            visitorTeamScore++;
        }
        // The current bullpen allowed a run
        getCurrentBullpen().increaseAllowedRuns();

        // The code-6 run entry follows the play's own entry, which isLastHitHomerun relies on.
        addHitResult(6, batterScoring);
    }

    private void addHitResult(int result, BaseballBatter batter) {
        // Entries go to the team at bat under the current inning, so this must run before
        // startNextTurn flips the turn.
        Map<Integer, ArrayList<GameHit>> hitResultsMap = getCurrentTeamAtBat() == homeTeam ? homeHitResults : visitorHitResults;

        ArrayList<GameHit> results;
        if (hitResultsMap.containsKey(currentInning)) {
            results = hitResultsMap.get(currentInning);
        } else {
            results = new ArrayList<>();
        }
        results.add(new GameHit(batter.getId(), result));
        hitResultsMap.put(currentInning, results);
    }

    private void addPitchResult(BaseballPitcher pitcher) {
        Map<Integer, ArrayList<GameHit>> hitResultsMap = getCurrentTeamAtBat() == homeTeam ? homeHitResults : visitorHitResults;

        ArrayList<GameHit> results;
        if (hitResultsMap.containsKey(currentInning)) {
            results = hitResultsMap.get(currentInning);
        } else {
            results = new ArrayList<>();
        }
        // A code-7 entry with the pitcher's id opens each half-inning's list.
        results.add(new GameHit(pitcher.getId(), 7));
        hitResultsMap.put(currentInning, results);
    }

    public void coachCallsForBullpen(String playerId) {
        // getPlayerTeam compares the argument with the home team's id, so the home bullpen is
        // called only when it equals that id; any other value calls the visitor bullpen.
        BaseballTeam team = getPlayerTeam(playerId);
        (team.getId().equals(homeTeam.getId()) ? homeBullpenManager : visitorBullpenManager).callToBullpen();
    }

    /**
     * Returns false only when a caught steal made the third out; the caller then ends the
     * half-inning.
     */
    private boolean manageSteals() {
        if (   (playerIdOnFirstBase != null && playerIdOnSecondBase == null)
            || (playerIdOnSecondBase != null && playerIdOnThirdBase == null)) {
            // Next base is free then a player may try to steal the next base
            int chanceBonus = getCurrentTeamAtBat().getStealStrategy() - 3;
            int winnerLoserDiff = getWinnerScore() - getLoserScore();
            // An attempt needs a score gap within 2 + bonus and a rate above 80 − 5 × bonus
            // percent. Steal strategy 5 gives bonus 2, a gap up to 4 and 70%; strategy 1 allows
            // only a tie and needs 90%.
            if (winnerLoserDiff <= 2 + chanceBonus) {
                // We have a steal attempt, we check that the player has a good chance to steal
                double minimumPercentage = 80 - (chanceBonus * 5);

                // Player on second base and third base is empty
                if (playerIdOnSecondBase != null && playerIdOnThirdBase == null) {
                    BaseballBatter batter = getCurrentTeamAtBat().getBatterById(playerIdOnSecondBase);
                    double stealPercentage = batter.getStealPercentage() * 100;
                    double seasonStealPercentage = batter.getSeasonStealPercentage() * 100;

                    if (   stealPercentage > minimumPercentage || seasonStealPercentage > minimumPercentage
                        || (Math.random() < 0.30 && batter.getSeasonStealsAttempts() < 5)) {
                        // Attempting to steal third base
                        return tryToStealBase(batter, stealPercentage, 2);
                    }
                }

                // First base is owned and second base is free
                if (playerIdOnFirstBase != null && playerIdOnSecondBase == null) {
                    BaseballBatter batter = getCurrentTeamAtBat().getBatterById(playerIdOnFirstBase);
                    double stealPercentage = batter.getStealPercentage() * 100;
                    double seasonStealPercentage = batter.getSeasonStealPercentage() * 100;

                    // Runners with fewer than 5 season attempts also get a 30% chance to try; only
                    // the current steal rate is passed on to the attempt.
                    if (   stealPercentage > minimumPercentage || seasonStealPercentage > minimumPercentage
                        || (Math.random() < 0.30 && batter.getSeasonStealsAttempts() < 5)) {
                        // Attempting to steal second base
                        if (!tryToStealBase(batter, stealPercentage, 1)) {
                            // Steal resulted to end the inning
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Success logs 9 and moves the runner up; failure logs 9 then 0, removes him and adds an out.
     * Returns false only when that out is the third, leaving the bases and outs to startNextTurn.
     */
    private boolean tryToStealBase(BaseballBatter runner, double runnerStealPercentage, int baseToTry) {
        // The throw comes from the pitching team's player at position "C".
        boolean isSuccessStolen = BaseballGameHelper.tryToStealBase(runner, getCurrentTeamPitch().getBatterByPosition("C"), runnerStealPercentage);
        if (isSuccessStolen) {
            // Attempt successful
            runner.increaseStealAttempts(true);
            addHitResult(9, runner);

            if (baseToTry == 1) {
                // Steal second base
                playerIdOnSecondBase = playerIdOnFirstBase;
                playerIdOnFirstBase = null;
            } else if (baseToTry == 2) {
                // Steal third base
                playerIdOnThirdBase = playerIdOnSecondBase;
                playerIdOnSecondBase = null;
            }
        } else {
            // Attempt unsuccessful
            runner.increaseStealAttempts(false);
            addHitResult(9, runner);
            addHitResult(0, runner);

            if (baseToTry == 1) {
                // Out on second base
                playerIdOnFirstBase = null;
            } else if (baseToTry == 2){
                // Out on third base
                playerIdOnSecondBase = null;
            }
            numberOfOuts++;
            if (numberOfOuts >= 3) {
                // 3 outs, next inning
                return false;
            }
        }
        return true;
    }

    /* --- Getters / Setters --- */
    public BaseballTeam getCurrentTeamAtBat() {
        return currentTurn == 0 ? homeTeam : visitorTeam;
    }

    public BaseballTeam getCurrentTeamPitch() {
        return currentTurn == 0 ? visitorTeam : homeTeam;
    }

    public BaseballTeam getHomeTeam() {
        return homeTeam;
    }

    public BaseballTeam getVisitorTeam() {
        return visitorTeam;
    }

    public boolean isFinished() {
        return isFinished;
    }

    /**
     * Returns the map itself, not a copy.
     */
    public Map<Integer, ArrayList<GameHit>> getHomeHitResults() {
        return homeHitResults;
    }

    public Map<Integer, ArrayList<GameHit>> getVisitorHitResults() {
        return visitorHitResults;
    }

    /**
     * A tie returns the visitors here, while getLoserTeam returns the home team.
     */
    public BaseballTeam getWinnerTeam() {
        return homeTeamScore > visitorTeamScore ? getHomeTeam() : getVisitorTeam();
    }

    public BaseballTeam getLoserTeam() {
        return homeTeamScore > visitorTeamScore ? getVisitorTeam() : getHomeTeam();
    }

    public int getWinnerScore() {
        return homeTeamScore > visitorTeamScore ? homeTeamScore : visitorTeamScore;
    }

    public int getLoserScore() {
        return homeTeamScore > visitorTeamScore ? visitorTeamScore : homeTeamScore;
    }

    public BaseballTeam getPlayerTeam(String playerId) {
        return (getHomeTeam().getId().equals(playerId) ? getHomeTeam() : getVisitorTeam());

    }

    public int getCurrentInning() {
        return currentInning;
    }

    public int getNumberOfOuts() {
        return numberOfOuts;
    }

    /**
     * Reads the current half-inning's list, so once a play has ended the half-inning it sees the
     * new list and returns false.
     */
    public boolean isLastHitHomerun() {
        ArrayList<GameHit> results = currentTurn == 0 ? homeHitResults.get(getCurrentInning())
                : visitorHitResults.get(getCurrentInning());
        if (results == null || results.isEmpty()) {
            return false;
        }
        // Skip the runs scored after the last hit
        int lastHitResult = results.get(results.size() - 1).result;
        int i = 2;
        while (lastHitResult == GameHit.RUN) {
            lastHitResult = results.get(results.size() - i).result;
            if (lastHitResult == GameHit.RUN) {
                i++;
            } else {
                return lastHitResult == GameHit.HOMERUN;
            }
        }
        return false;
    }

    public void setEasyMode(boolean easyMode) {
        isEasyMode = easyMode;
    }

    public void setUserTeamId(@Nullable String userTeamId) {
        this.userTeamId = userTeamId;
    }
}
