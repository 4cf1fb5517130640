/*
 * Holds one team's league and playoff win and loss counts plus a streak string, keyed by a teamId
 * fixed at construction. reinitPlayoffsStats clears only the playoff counts, while reinitStats
 * clears everything and resets the streak to "-".
 */
package com.jalnotor.cyengine.models;

import java.io.Serializable;

public class SportsTeamStats implements Serializable {

    private String teamId;
    private int wins = 0, loses = 0;
    private int playoffsWins = 0, playoffsLoses = 0;
    private String streak = "-";

    public SportsTeamStats(String teamId){
        this.teamId = teamId;
    }

    public String getTeamId(){
        return teamId;
    }

    /**
     * Returns 0 before any league game instead of dividing by zero; 3 wins and 1 loss give 0.75.
     * Playoff games are not counted.
     */
    public double getPercentage() {
        return wins+loses == 0 ? 0 : ((double)wins / (double)(wins+loses));
    }

    /**
     * A null streak, for example from setStreak(null), is reported as "-".
     */
    public String getStreak(){
        if(streak == null){
            return "-";
        }
        return streak;
    }

    public void setStreak(String streak) {
        this.streak = streak;
    }

    public void reinitPlayoffsStats(){
        playoffsWins = 0;
        playoffsLoses = 0;
    }

    public void reinitStats(){
        wins = 0;
        loses = 0;
        playoffsWins = 0;
        playoffsLoses = 0;
        streak = "-";
    }

    public int getLoses() {
        return loses;
    }

    public void setLoses(int loses) {
        this.loses = loses;
    }

    public int getWins() {
        return wins;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public int getPlayoffsWins() {
        return playoffsWins;
    }

    public void setPlayoffsWins(int playoffsWins) {
        this.playoffsWins = playoffsWins;
    }

    public int getPlayoffsLoses() {
        return playoffsLoses;
    }

    public void setPlayoffsLoses(int playoffsLoses) {
        this.playoffsLoses = playoffsLoses;
    }
}
