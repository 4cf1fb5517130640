/*
 * Defines a user stored as a Realm object. It holds profile and team display data, division
 * placement, links to the current and last game scores, a win-loss record with streak, badges,
 * profile title and money. The session id is marked @Ignore, so Realm does not persist it. The
 * team color as an ARGB int and the winning fraction are computed from stored fields on each call.
 */
package com.jalnotor.cyengine.models.realm;

import android.graphics.Color;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class RealmRuthUser extends RealmObject {

    /**
     * Excluded from Realm storage, so its value does not survive saving and reloading the object.
     */
    @Ignore
    private String sessionId;
    @PrimaryKey @Index private String id;
    private String avatar;
    private String name;
    private boolean hasTeam;
    private String teamName;
    private int teamLogo;
    private String teamColor;
    private int divisionLevel;
    private int divisionNumber;
    private String divisionId;
    private int divisionRanking;

    private RealmRuthGameScore currentGameScore;
    private RealmRuthGameScore lastGameScore;

    private String streak;
    private int wins;
    private int loses;
    private String badges;
    private int currentBadge;
    private String profileTitle;
    private int money;

    /**
     * Returns opaque black (0xFF000000) when no team color is set. Otherwise Color.parseColor
     * decodes the string and throws IllegalArgumentException if it is not a recognised color.
     */
    public int getColorAsInt() {
        if(teamColor == null)
            return 0xFF000000;
        return Color.parseColor(teamColor);
    }

    public RealmRuthUser() {
    }

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getName() {
        return name;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTeamLogo() {
        return teamLogo;
    }

    public String getTeamColor() {
        return teamColor;
    }

    public boolean isHasTeam() {
        return hasTeam;
    }

    public int getDivisionLevel() {
        return divisionLevel;
    }

    public int getDivisionNumber() {
        return divisionNumber;
    }

    public int getDivisionRanking() {
        return divisionRanking;
    }

    public RealmRuthGameScore getCurrentGameScore() {
        return currentGameScore;
    }

    public RealmRuthGameScore getLastGameScore() {
        return lastGameScore;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getStreak() {
        return streak;
    }

    public int getWins() {
        return wins;
    }

    public int getLoses() {
        return loses;
    }

    /**
     * Returns the share of games won, from 0 to 1. For example, 3 wins and 1 loss give 3 / 4 =
     * 0.75. The cast to double happens before dividing, so integer division never truncates the
     * result to 0.
     */
    public double getWinningPercentage() {
        // With no games played, returns 0 instead of dividing by zero.
        if(wins + loses == 0) return 0;
        return (double) wins / (wins + loses);
    }

    /**
     * Wins, loses and streak each have separate setters, so code that records a game result must
     * update each of them itself to keep the record consistent.
     */
    public void setWins(int wins) {
        this.wins = wins;
    }

    public void setLoses(int loses) {
        this.loses = loses;
    }

    public void setStreak(String streak) {
        this.streak = streak;
    }

    public String getProfileTitle() {
        return profileTitle;
    }

    public int getMoney() {
        return money;
    }

    public void setProfileTitle(String profileTitle) {
        this.profileTitle = profileTitle;
    }

    public void setCurrentBadge(int currentBadge) {
        this.currentBadge = currentBadge;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
