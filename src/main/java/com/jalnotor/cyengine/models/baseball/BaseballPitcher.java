/*
 * Models a pitcher whose counting stats are split into career-before-this-season ("initial")
 * fields and current-season fields, with career getters summing the two. generatePitcher seeds the
 * initial fields at random from the player level and role. During a season the increase* methods
 * and finishGame bump season counters and adjust morale and energy, and evolvePlayerIfNeeded may
 * raise the level. updatePlayerAfterSeason then folds season totals into the initial ones. The
 * static comparators order pitchers for leaderboards and for starter or bullpen lists.
 */
package com.jalnotor.cyengine.models.baseball;

import com.jalnotor.cyengine.tools.NumberExtension;
import com.jalnotor.cyengine.tools.RandomExtension;

import java.util.Comparator;
import java.util.Locale;

public class BaseballPitcher extends BaseballPlayer {
    private static final long serialVersionUID = 1947607486374870123L;

    /**
     * Negating the comparison reverses NumberExtension.compareTo's order, so strikeouts rank in
     * the opposite direction to ERA; WINS, SAVES and QUALITY_STARTS below use the same negation.
     */
    public static final Comparator<BaseballPitcher> SO_COMPARATOR = new Comparator<BaseballPitcher>() {
        @Override
        public int compare(BaseballPitcher o1, BaseballPitcher o2) {
            return -NumberExtension.compareTo(o1.getSeasonStrikeouts(), o2.getSeasonStrikeouts());
        }
    };
    /**
     * getSeasonEra returns 0 for a pitcher with no season innings, so such pitchers rank alongside
     * the lowest ERAs.
     */
    public static final Comparator<BaseballPitcher> ERA_COMPARATOR = new Comparator<BaseballPitcher>() {
        @Override
        public int compare(BaseballPitcher o1, BaseballPitcher o2) {
            return NumberExtension.compareTo(o1.getSeasonEra(), o2.getSeasonEra());
        }
    };
    /**
     * "Starter" here means isStarter and not isSetAsReliever; when both or neither pitcher is in
     * that group, season ERA decides.
     */
    public static final Comparator<BaseballPitcher> STARTERS_ERA_COMPARATOR = new Comparator<BaseballPitcher>() {
        @Override
        public int compare(BaseballPitcher o1, BaseballPitcher o2) {
            // Starters not set as relievers come before every other pitcher
            if (o1.isStarter() && !o1.isSetAsReliever() && !(o2.isStarter() && !o2.isSetAsReliever())) {
                return -1;
            } else if (o2.isStarter() && !o2.isSetAsReliever() && !(o1.isStarter() && !o1.isSetAsReliever())) {
                return 1;
            }
            return NumberExtension.compareTo(o1.getSeasonEra(), o2.getSeasonEra());
        }
    };
    /**
     * A reliever is anyone not a starter or a starter set as reliever; if both pitchers share a
     * group, season ERA decides.
     */
    public static final Comparator<BaseballPitcher> BULLPEN_ERA_COMPARATOR = new Comparator<BaseballPitcher>() {
        @Override
        public int compare(BaseballPitcher o1, BaseballPitcher o2) {
            // Send all relievers first
            if ((!o1.isStarter() || o1.isSetAsReliever()) && (o2.isStarter() && !o2.isSetAsReliever())) {
                return -1;
            } else if ((o1.isStarter() && !o1.isSetAsReliever()) && (!o2.isStarter() || o2.isSetAsReliever())) {
                return 1;
            }
            return NumberExtension.compareTo(o1.getSeasonEra(), o2.getSeasonEra());
        }
    };
    public static final Comparator<BaseballPitcher> BULLPEN_ALL_STAR_COMPARATOR = new Comparator<BaseballPitcher>() {
        @Override
        public int compare(BaseballPitcher o1, BaseballPitcher o2) {
            // Send all relievers first
            if ((!o1.isStarter() || o1.isSetAsReliever()) && (o2.isStarter() && !o2.isSetAsReliever())) {
                return -1;
            } else if ((o1.isStarter() && !o1.isSetAsReliever()) && (!o2.isStarter() || o2.isSetAsReliever())) {
                return 1;
            }
            // Pitchers with 16 or fewer career innings compare as ERA 0, e.g. a 12-inning reliever
            // with a 6.00 ERA sorts level with a 0.00 ERA and ahead of a 40-inning one at 1.50.
            return NumberExtension.compareTo(o1.getInningsPlayed() > 16.00d ? o1.getSeasonEra() : 0d, o2.getInningsPlayed() > 16.00d ? o2.getSeasonEra() : 0d);
        }
    };
    public static final Comparator<BaseballPitcher> WHIP_COMPARATOR = new Comparator<BaseballPitcher>() {
        @Override
        public int compare(BaseballPitcher o1, BaseballPitcher o2) {
            return NumberExtension.compareTo(o1.getSeasonWhip(), o2.getSeasonWhip());
        }
    };
    public static final Comparator<BaseballPitcher> WINS_COMPARATOR = new Comparator<BaseballPitcher>() {
        @Override
        public int compare(BaseballPitcher o1, BaseballPitcher o2) {
            return -NumberExtension.compareTo(o1.getSeasonWins(), o2.getSeasonWins());
        }
    };
    public static final Comparator<BaseballPitcher> SAVES_COMPARATOR = new Comparator<BaseballPitcher>() {
        @Override
        public int compare(BaseballPitcher o1, BaseballPitcher o2) {
            return -NumberExtension.compareTo(o1.getSeasonSaves(), o2.getSeasonSaves());
        }
    };
    /**
     * Only the group decides; pitchers in the same group compare as 0, so a stable sort such as
     * Collections.sort keeps their existing order.
     */
    public static final Comparator<BaseballPitcher> BULLPEN_COMPARATOR = new Comparator<BaseballPitcher>() {
        @Override
        public int compare(BaseballPitcher o1, BaseballPitcher o2) {
            // Starters first, then relievers
            if (o1.isStarter() && !o1.isSetAsReliever() && (!o2.isStarter() || o2.isSetAsReliever())) {
                return -1;
            } else if (!o1.isStarter() || o1.isSetAsReliever()) {
                if (o2.isStarter() && !o2.isSetAsReliever()) {
                    return 1;
                }
            }
            return 0;
        }
    };
    public static final Comparator<BaseballPitcher> QUALITY_STARTS_COMPARATOR = new Comparator<BaseballPitcher>() {
        @Override
        public int compare(BaseballPitcher o1, BaseballPitcher o2) {
            return -NumberExtension.compareTo(o1.getSeasonQualityStartsCount(), o2.getSeasonQualityStartsCount());
        }
    };

    /**
     * addTitle stores these codes, and BaseballPlayer.getTitleLabel reads the label at index code
     * - 1 for the highest one, e.g. 10 reads index 9.
     */
    public static final int PITCHER_TITLE_ALL_STAR = 3;
    public static final int PITCHER_TITLE_CLOSER_YEAR = 10;
    public static final int PITCHER_TITLE_MVP = 5;
    public static final int PITCHER_TITLE_MVP_CANDIDATE = 4;
    public static final int PITCHER_TITLE_PLAYER_MONTH = 2;
    public static final int PITCHER_TITLE_PLAYER_WEEK = 1;
    /**
     * A game score at or above 70 passed to setLastGameGameScore adds one season quality start.
     */
    public static final int QUALITY_START_TRESHOLD = 70;


    private boolean isStarter = true;
    /**
     * Can only become true while isStarter is true; comparators and getMvpScore then treat the
     * pitcher as a reliever.
     */
    private boolean isSetAsReliever = false;

    /**
     * Highest game score so far this season; cleared by updatePlayerAfterSeason.
     */
    private int lastGameGameScore;
    private int seasonQualityStartsCount = 0;

    private double seasonInningsPlayed;
    private int seasonWins, seasonLoses, seasonSaves, seasonSavesAttempts;

    /**
     * Career totals before the current season; updatePlayerAfterSeason adds the season fields here
     * and zeroes them.
     */
    private double initialInningsPlayed;
    private int initialWins, initialLoses, initialSaves, initialSavesAttempts;

    public static BaseballPitcher generatePitcher(String name, int playerLevel, boolean isStarter) {
        BaseballPitcher pitcher = new BaseballPitcher();
        pitcher.name = name;
        pitcher.playerLevel = playerLevel;

        // quality comes from the level; inverseQuality = 2 - quality scales hits, wins and saves,
        // while quality scales strikeouts.
        double quality = pitcher.getCoeffByLevel();
        double inverseQuality = 2 - quality;
        // Roughly 110, 220, 660 or 770 innings by level, each varied ±15%.
        pitcher.initialInningsPlayed = pitcher.getInningsPlayedByLevel();

        if (!isStarter) {
            pitcher.setStarter(false);
            pitcher.initialInningsPlayed = pitcher.initialInningsPlayed / 2d;
            // The cast applies before the division, so games are innings halved with integer
            // division, e.g. 110 innings → 55 games.
            pitcher.initialGames = (int) pitcher.initialInningsPlayed / 2;
            pitcher.initialSavesAttempts = (int) ((pitcher.initialGames / 2d) * ((RandomExtension.nextDouble(0.85f, 1.15f))));
            // attemptCount / 2 is integer division before scaling, e.g. 27 attempts → 13 ×
            // inverseQuality × random factor, truncated.
            pitcher.initialSaves = (int) ((pitcher.initialSavesAttempts / 2) * inverseQuality * ((RandomExtension.nextDouble(0.85f, 1.15f))));

        } else {
            pitcher.setStarter(true);
            // About one game per 7 innings, not truncated; wins take about half of them, and
            // losses take the remainder truncated, e.g. 31.4 games and 15 wins give 16 losses.
            pitcher.initialGames = (pitcher.initialInningsPlayed / 7d) * ((RandomExtension.nextDouble(0.85f, 1.15f)));
            pitcher.initialWins = (int) ((pitcher.initialGames * 0.5d) * inverseQuality * ((RandomExtension.nextDouble(0.85f, 1.15f))));
            pitcher.initialLoses = (int) (pitcher.initialGames - pitcher.initialWins);
        }

        pitcher.initialHits = pitcher.initialInningsPlayed * inverseQuality * (RandomExtension.nextDouble(0.85f, 1.15f));
        // 3 × 0.0737 gives about 0.22 walks per inning, e.g. 220 innings → about 48 walks.
        pitcher.initialBaseOnBall = (int) (pitcher.initialInningsPlayed * 3 * 0.0737f * (RandomExtension.nextDouble(0.85f, 1.15f)));
        // The cast truncates only initialHits, so runs stay fractional after scaling by 0.45;
        // strikeouts on 148 behave the same way with innings.
        pitcher.initialRuns = (int) pitcher.initialHits * 0.45d * (RandomExtension.nextDouble(0.85f, 1.15f));
        pitcher.initialHomeruns = (int) (pitcher.initialHits * 0.1d * (RandomExtension.nextDouble(0.85f, 1.15f)));
        pitcher.initialStrikeouts = (int) pitcher.initialInningsPlayed * quality * (RandomExtension.nextDouble(0.85f, 1.15f));

        // Level 0 pitchers get a random potential, then a floor: 4 when quality is exactly 1, 5
        // when quality is below 1, e.g. potential 2 becomes max(3, 4) = 4.
        if (pitcher.playerLevel == 0) {
            pitcher.generatePotential();

            if (inverseQuality == 1) {
                pitcher.setPotential(Math.max(pitcher.getPotential() + 1, 4));
            } else if (inverseQuality > 1) {
                pitcher.setPotential(Math.max(pitcher.getPotential() + 2, 5));
            }
        }

        // Otherwise the hand keeps HAND_RIGHT, the default set in BaseballPlayer.
        if (RandomExtension.nextInt(0, 10) < (4)) {
            pitcher.setHand(HAND_LEFT);
        }

        return pitcher;
    }

    @Override
    public void evolvePlayerIfNeeded() {
        if (playerLevel == 0 && ((getSeasonInningsPlayed() >= 35) || (getSeasonInningsPlayed() > 25 && !isStarter()))) {
            addOrRemoveHitsBonus(-2);
            playerLevel = 1;
        } else if (playerLevel == 1 && getSeasonEra() < 2.8 && ((getSeasonInningsPlayed() > 120) || (getSeasonWins() >= 10) || (!isStarter() && getSeasonInningsPlayed() > 32))) {
            addOrRemoveHitsBonus(-1);
            playerLevel = 2;
        } else if (playerLevel == 2) {
            if (getSeasonEra() < 2.3) {
                if ((getSeasonInningsPlayed() >= 150 && isStarter()) || (getSeasonInningsPlayed() >= 32 && !isStarter())) {
                    addOrRemoveHitsBonus(-1);
                    playerLevel = 3;
                }
            }
        } else if (playerLevel == 3 && getSeasonEra() < 2.3 && getBonusHits() == 0) {
            addOrRemoveHitsBonus(-1);
        }
    }

    public void updatePlayerAfterSeason() {
        // The superclass folds the shared batting-type counters first; this method then folds the
        // pitcher-only ones.
        super.updatePlayerAfterSeason();

        initialInningsPlayed += seasonInningsPlayed;
        seasonInningsPlayed = 0;

        initialWins += seasonWins;
        seasonWins = 0;
        initialLoses += seasonLoses;
        seasonLoses = 0;

        initialSaves += seasonSaves;
        seasonSaves = 0;
        initialSavesAttempts += seasonSavesAttempts;
        seasonSavesAttempts = 0;

        // Quality starts and the last game score are per-season only and are not carried into
        // career totals.
        seasonQualityStartsCount = 0;
        lastGameGameScore = 0;
    }

    /**
     * Price grows as career ERA falls, in nested tiers. Example ERA 1.8, WHIP 1.0: 8.2 + 27 =
     * 35.2, +20 → 55.2, +(20 - 3.6) → 71.6, +75 → 146.6, added to the base price. ERA of 10 or
     * more adds no bonus.
     */
    public int getPlayerPrice() {
        float price = getBasePrice();
        double era = getEra();

        if (era < 10) {
            double bonus = (10 - getEra()) + (10 - getWhip()) * 3;

            if (era < 3.50) {
                bonus += 20;

                if (era < 2.5) {
                    bonus += 20 - getEra() * 2;

                    if (era < 2) {
                        bonus += 75;

                        if (era < 1.2) {
                            bonus += 100;
                        }
                    }
                }
            }

            price = (float) (price + bonus);
        }

        // Adds three times strikeouts per nine career innings, e.g. 900 K over 800 innings adds
        // 30.375.
        price += (9 * (getStrikeouts() / getInningsPlayed())) * 3;

        if (listTitles.contains(PITCHER_TITLE_MVP)) {
            price = (float) (price * 1.20d);
        }

        if (!isStarter()) {
            price = (float) (price * 0.75d);
        }

        // Pitchers with a unique id get a further 10%, applied after the MVP and reliever
        // multipliers, then rounding.
        return Math.round(getUniqueId() != null ? (float) (price * 1.10d) : price);
    }

    public boolean isMvp() {
        return listTitles.contains(PITCHER_TITLE_MVP);
    }

    public boolean isReadyForRetirement() {
        // A level-0 pitcher is always ready; others once career innings pass 800, e.g. a level 3
        // pitcher seeded near 770 innings crosses after about 30 more.
        return getInningsPlayed() > 800 || playerLevel == 0;
    }

    public void addTitle(int titleType) {
        if (titleType <= 0) {
            return;
        }
        super.addTitle(titleType);

        // Update pitcher overall based on his achievements
        if (titleType == PITCHER_TITLE_MVP || titleType == PITCHER_TITLE_MVP_CANDIDATE) {
            // An MVP or MVP-candidate title jumps the pitcher straight to level 3, whatever the
            // current level.
            playerLevel = 3;
        }
    }

    private double getInningsPlayedByLevel() {
        switch (playerLevel) {
            case 0:
                return 110 * RandomExtension.nextDouble(0.85f, 1.15f);
            case 2:
                return 660 * RandomExtension.nextDouble(0.85f, 1.15f);
            case 3:
                return 770 * RandomExtension.nextDouble(0.85f, 1.15f);
        }
        // Level 1 and any level without its own case use the 220-inning base.
        return 220 * RandomExtension.nextDouble(0.85f, 1.15f);
    }

    @Override
    public String getNotableFactsAboutPlayer() {
        StringBuilder stringBuilder = new StringBuilder();

        if (isStarter()) {
            stringBuilder.append(getSeasonWins());
            stringBuilder.append("-");
            stringBuilder.append(getSeasonLoses());
            stringBuilder.append(" ");
        } else {
            stringBuilder.append(getSeasonSaves());
            stringBuilder.append("/");
            stringBuilder.append(getSeasonSavesAttempts());
            stringBuilder.append(" SV ");
        }

        stringBuilder.append(Long.toString(Math.round(getSeasonStrikeouts())));
        stringBuilder.append("K ");
        stringBuilder.append(String.format(Locale.US, "%.3f", getSeasonEra()));
        stringBuilder.append("ERA");

        if (listTitles.contains(PITCHER_TITLE_MVP)) {
            stringBuilder.append(" - MVP");
        }

        return stringBuilder.toString();
    }

    public double getEra() {
        // Career ERA over initial plus season totals, e.g. 80 runs in 240 innings gives 3.0.
        return 9 * (getRuns() / getInningsPlayed());
    }

    public double getSeasonEra() {
        return seasonInningsPlayed == 0 ? 0d : 9 * (seasonRuns / seasonInningsPlayed);
    }

    public void increaseHomeruns() {
        super.increaseHomeruns();
        // Adds a morale penalty on top of the superclass count; increaseRuns does the same with -2
        // even when the superclass run cap stops the count.
        addOrRemoveMorale(-4);
    }

    public void increaseRuns() {
        super.increaseRuns();
        addOrRemoveMorale(-2);
    }

    @Override
    public double getSeasonWar(double team) {
        // WAR is season VORP scaled down by 10.
        return getSeasonVorp(team) / 10.0d;
    }

    public double getInningsPlayed() {
        return initialInningsPlayed + seasonInningsPlayed;
    }

    public void increaseInningsPlayed() {
        seasonInningsPlayed += 1;

        // Each inning costs 12 energy, 36 for pitchers whose isStarter field is false; a starter
        // set as reliever pays only 12.
        addOrRemoveEnergy(-12);
        if (!isStarter) {
            addOrRemoveEnergy(-24);
        }
    }

    public double getSeasonWhip() {
        // (walks + hits) per season inning, e.g. 20 walks and 100 hits over 120 innings gives 1.0;
        // 0 with no innings.
        return seasonInningsPlayed == 0 ? 0d : (seasonBaseOnBall + seasonHits) / seasonInningsPlayed;
    }

    public double getWhip() {
        return getInningsPlayed() == 0 ? 0d : (getWalks() + getHits()) / getInningsPlayed();
    }

    public void increaseStrikeouts() {
        seasonStrikeouts += 1;
        // Adds the strikeout straight to the season counter with a +2 morale boost.
        addOrRemoveMorale(2);
    }

    /**
     * The isStarter parameter shadows the field, so the role in this game, not the stored role,
     * decides. A starter records a win or loss only when hasWinOrLoose is set; a non-starter
     * records a save attempt only when canSave is set, and a save if the team won.
     */
    public void finishGame(boolean teamWin, boolean playedToday, boolean isStarter, boolean canSave, boolean hasWinOrLoose) {
        super.finishGame(teamWin, playedToday);

        if (isStarter) {
            // Count Wins and loses
            if (hasWinOrLoose) {
                if (teamWin) {
                    seasonWins++;
                } else {
                    seasonLoses++;
                }
            }
        } else if (canSave) {
            seasonSavesAttempts++;
            if (teamWin) {
                seasonSaves++;
            }
        }
    }

    public double getSeasonVorp(double leagueAverageRuns) {
        // Replacement ERA comes from league average runs by the stored role, e.g. 4.5 gives 5.505
        // for a starter; with a 3.5 ERA over 180 innings VORP is (2.005 / 9) × 180 ≈ 40.1.
        double endingAverage = isStarter ? leagueAverageRuns * 1.37d - 0.66d : leagueAverageRuns * 1.70d - 2.27d;
        return ((endingAverage - getSeasonEra()) / 9) * getSeasonInningsPlayed();
    }

    public String toStringComplete() {
        return getName() + " " + getSeasonInningsPlayed() + "IP " + getSeasonHits() + "H " + getSeasonRuns() + "R";
    }

    public void setStarter(boolean isStarter) {
        this.isStarter = isStarter;
    }

    public double getSeasonInningsPlayed() {
        return seasonInningsPlayed;
    }

    public int getSeasonWins() {
        return seasonWins;
    }

    public int getSeasonLoses() {
        return seasonLoses;
    }

    public int getSeasonSaves() {
        return seasonSaves;
    }

    public int getSeasonSavesAttempts() {
        return seasonSavesAttempts;
    }

    public boolean isStarter() {
        return isStarter;
    }

    /**
     * Career getters add the season counters to the initial ones, so they stay correct before and
     * after updatePlayerAfterSeason.
     */
    public int getCareerWins() {
        return initialWins + seasonWins;
    }

    public int getCareerLoses() {
        return initialLoses + seasonLoses;
    }

    public int getCareerSaves() {
        return initialSaves + seasonSaves;
    }

    public int getCareerSaveAttempts() {
        return initialSavesAttempts + seasonSavesAttempts;
    }

    public double getCareerStrikeouts() {
        return initialStrikeouts + seasonStrikeouts;
    }

    public int getLastGameGameScore() {
        return lastGameGameScore;
    }

    public int getSeasonQualityStartsCount() {
        return seasonQualityStartsCount;
    }

    public void setLastGameGameScore(int lastGameGameScore) {
        // Keeps the season's highest score, except that a 0 always replaces it. The quality-start
        // check runs separately, e.g. 72 then 70 counts two quality starts while 72 stays stored.
        if (lastGameGameScore == 0 || this.lastGameGameScore < lastGameGameScore) {
            this.lastGameGameScore = lastGameGameScore;
        }
        if (lastGameGameScore >= QUALITY_START_TRESHOLD) {
            seasonQualityStartsCount++;
        }
    }

    public boolean isCloser() {
        double ratio;
        // Uses the season ratio once there are more than 10 season attempts, else the career
        // ratio; e.g. 8 of 10 is 0.8 and counts, while exactly 0.75 does not.
        if (getSeasonSavesAttempts() > 10) {
            ratio = ((double) getSeasonSaves()) / getSeasonSavesAttempts();
        } else {
            ratio = ((double) getCareerSaves()) / getCareerSaveAttempts();
        }

        return ratio > 0.75;
    }

    public boolean isSetAsReliever() {
        return isSetAsReliever;
    }

    public void setIsSetAsReliever(boolean isSetAsReliever) {
        // Ignored for relievers, and setStarter(false) later leaves the flag as it was.
        if (this.isStarter) {
            this.isSetAsReliever = isSetAsReliever;
        }
    }

    public double getMvpScore() {
        // Only starters not set as relievers with season innings get a score, from FIP: lower FIP
        // gives a higher score.
        if (isStarter() && !isSetAsReliever() && getSeasonInningsPlayed() > 0) {
            return 10 - getFip();
        } else {
            return 0d;
        }
    }

    public double getFip() {
        // No league constant is added, e.g. 20 HR, 50 walks, 200 K over 200 innings gives (260 +
        // 150 - 400) / 200 = 0.05.
        return ((13 * getSeasonHomeruns() + 3 * getSeasonWalks() - 2 * getSeasonStrikeouts())) / getSeasonInningsPlayed();
    }

    public double getSeasonSavesPercentage() {
        if (seasonSavesAttempts == 0) {
            return 0d;
        }
        return ((double) seasonSaves) / seasonSavesAttempts;
    }

    /**
     * Example with 30 saves from 34 attempts and a 2.4 ERA: 50 + 30 = 80, +30 for saves over 15 →
     * 110, -16 for blown saves → 94. The truncated ERA minus 3 is then subtracted, here -1, giving
     * 95.
     */
    public int getSeasonSavesScore() {
        if (seasonSavesAttempts == 0) {
            return 0;
        }
        int score = 50 + seasonSaves;
        if (seasonSaves > 15) {
            score += (seasonSaves - 15) * 2;
        }
        score -= (seasonSavesAttempts - seasonSaves) * 4;
        score -= ((int) getSeasonEra()) - 3;
        return score;
    }

    @Override
    public int getPlayerRating() {
        // Exponential in career ERA, truncated and capped at 99, e.g. ERA 3.0 → 25.177 × e^1.1956
        // ≈ 83.2 → 83, and ERA 1.9 computes about 100 and is capped.
        double rating = 25.177d * Math.exp(0.1708d * (10d - getEra()));
        return Math.min((int) rating, 99);
    }

    @Override
    public void checkForTitles() {

    }
}
