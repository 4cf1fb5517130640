/*
 * Base for baseball players, keeping each counting stat as an initial (before this season) and a
 * season value that totals sum. Season counters rise one event at a time during games, and
 * updatePlayerAfterSeason folds them into the initial values. Titles are integer codes in a list
 * whose highest entry picks a label, and a hits bonus is kept within ±15.
 */
package com.jalnotor.cyengine.models.baseball;

import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.tools.RandomExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseballPlayer extends SportsPlayer {
    static final long serialVersionUID = 6869765952235930242L;

    public static final int HAND_LEFT = 1;
    public static final int HAND_RIGHT = 0;

    protected double seasonRuns, seasonHits, seasonBaseOnBall, seasonHomeruns, seasonStrikeouts;
    protected double initialRuns, initialHits, initialBaseOnBall, initialHomeruns, initialStrikeouts;

    private int hand = HAND_RIGHT;

    /**
     * Codes are appended without a duplicate check, so repeats of a title are kept.
     */
    protected List<Integer> listTitles = new ArrayList<Integer>();

    protected double bonusHits;

    /**
     * Clamps the running bonus to [-15, 15], e.g. 14 + 3 becomes 15 and -14 - 3 becomes -15.
     */
    public void addOrRemoveHitsBonus(double seasonBonus) {
        bonusHits += seasonBonus;
        if (bonusHits > 15.00d) {
            bonusHits = 15.00d;
        }
        if (bonusHits < 0 && bonusHits < -15) {
            bonusHits = -15.00d;
        }
    }

    protected void finishGame(boolean teamWin, boolean playedToday) {
        // A played game counts toward season games, moves morale +10 on a win or -7 on a loss,
        // then checks titles; a day off restores 20 energy instead.
        if (playedToday) {
            seasonGames++;
            if (teamWin) {
                addOrRemoveMorale(10);
            } else {
                addOrRemoveMorale(-7);
            }
            checkForTitles();
        } else {
            addOrRemoveEnergy(20);
        }
    }

    public void updatePlayerAfterSeason() {
        // The superclass update runs first, then each season counter is added to its initial value
        // and reset to 0.
        super.updatePlayerAfterSeason();

        initialRuns += seasonRuns;
        seasonRuns = 0d;
        initialHits += seasonHits;
        seasonHits = 0d;
        initialBaseOnBall += seasonBaseOnBall;
        seasonBaseOnBall = 0d;
        initialHomeruns += seasonHomeruns;
        seasonHomeruns = 0d;
        initialStrikeouts += seasonStrikeouts;
        seasonStrikeouts = 0d;
    }

    public void addTitle(int titleType) {
        if (titleType <= 0) {
            return;
        }
        listTitles.add(titleType);
    }

    public abstract int getPlayerRating();

    public abstract String getNotableFactsAboutPlayer();

    public abstract double getSeasonWar(double teamAverage);

    public double getRuns() {
        return initialRuns + seasonRuns;
    }

    public void increaseRuns() {
        // Season runs stop growing at 10000.
        if (seasonRuns < 10000) {
            seasonRuns += 1;
        }
    }

    public String getTitleLabel(String[] titleResources) {
        // Returns null with no titles; otherwise the highest code selects titleResources[code -
        // 1], e.g. titles [1, 3] give index 2, so the array needs as many entries as the highest
        // code.
        if (listTitles.isEmpty()) {
            return null;
        }
        int higher = Collections.max(listTitles);
        return titleResources[higher - 1];
    }

    public void generatePotential() {
        // Seeds below 15 give potential 1, 15–29 give 2, 30–59 give 3, 60–89 give 4, and the rest
        // give 5.
        int seed = RandomExtension.nextInt(1, 100);

        int potential;
        if (seed < 15) {
            potential = 1;
        } else if (seed < 30) {
            potential = 2;
        } else if (seed < 60) {
            potential = 3;
        } else if (seed < 90) {
            potential = 4;
        } else {
            potential = 5;
        }

        setPotential(potential);
    }

    public double getStrikeouts() {
        return initialStrikeouts + seasonStrikeouts;
    }

    public double getInitialStrikeouts() {
        return initialStrikeouts;
    }

    public double getSeasonStrikeouts() {
        return seasonStrikeouts;
    }

    public double getHits() {
        return initialHits + seasonHits;
    }

    public void increaseHits() {
        seasonHits += 1;
    }

    public double getHomeruns() {
        return initialHomeruns + seasonHomeruns;
    }

    public void increaseHomeruns() {
        seasonHomeruns += 1;
    }

    public double getWalks() {
        return initialBaseOnBall + seasonBaseOnBall;
    }

    public double getSeasonWalks() {
        return seasonBaseOnBall;
    }

    public void increaseBaseOnBall() {
        seasonBaseOnBall += 1;
    }

    public double getSeasonHits() {
        return seasonHits;
    }

    public double getSeasonRuns() {
        return seasonRuns;
    }

    public double getSeasonHomeruns() {
        return seasonHomeruns;
    }

    public double getBonusHits() {
        return bonusHits;
    }

    public List<Integer> getListTitles() {
        // Returns the field itself, so changes a caller makes to the list change this player's
        // titles.
        return listTitles;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }
}
