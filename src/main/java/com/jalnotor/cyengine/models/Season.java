/*
 * Tracks one season's calendar and playoff outcome, while subclasses supply the schedule and team
 * handling through the abstract methods. startSeason sets a fresh id, a start time and day 0.
 * restartSeason returns to the league phase and clears the playoff results and the draft flag, but
 * keeps the id, the name and the gameday ids. The draft and trade windows compare currentDay
 * against half of getDaysInSeason, and getTeamPlayoffsRanking reads the two playoff lists and the
 * champion id together.
 */
package com.jalnotor.cyengine.models;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class Season implements Serializable {

    public static final int SEASON_TYPE_LEAGUE = 0;
    public static final int SEASON_TYPE_PLAYOFFS = 1;

    protected int seasonType = SEASON_TYPE_LEAGUE;
    protected int currentDay;
    protected boolean hasToFinishDay = false;
    private String name, id;
    private long startTime;
    private boolean hasDraftedPlayers = false;

    // Playoffs
    protected int playoffsDay = 1;
    protected int currentPlayoffsStep = 1;
    protected boolean arePlayoffsFinished = false;
    protected List<String> listPlayoffsTeamIds = new ArrayList<>();
    protected List<String> listPlayoffsFinaleTeamIds = new ArrayList<>();
    protected String playoffsChampionTeamId;

    protected List<String> listGamedaysIds = new ArrayList<>();

    public void startSeason() {
        id = UUID.randomUUID().toString();
        startTime = System.currentTimeMillis();
        currentDay = 0;
    }

    public void restartSeason(Context context) {
        seasonType = SEASON_TYPE_LEAGUE;
        arePlayoffsFinished = false;
        playoffsChampionTeamId = null;
        playoffsDay = 1;
        currentPlayoffsStep = 1;
        listPlayoffsTeamIds.clear();
        listPlayoffsFinaleTeamIds.clear();
        startTime = System.currentTimeMillis();
        currentDay = 0;
        hasDraftedPlayers = false;
    }

    public void setHasDraftedPlayers(boolean hasDraftedPlayers) {
        this.hasDraftedPlayers = hasDraftedPlayers;
    }

    /**
     * Open on exactly one day, two before mid-season, and only until the draft is marked done:
     * with 40 days, currentDay must be 18.
     */
    public boolean isDraftOpen() {
        return !hasDraftedPlayers && currentDay == (getDaysInSeason() / 2) - 2;
    }

    /**
     * Integer division: with 41 days half is 20, so trades are allowed on days 0 to 19.
     */
    public boolean areTradesOpen() {
        return currentDay < getDaysInSeason() / 2;
    }

    public String getId() {
        return id;
    }

    public void prepareToFinishDay() {
        hasToFinishDay = true;
    }

    public boolean getHasToFinishDay() {
        return hasToFinishDay;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    /**
     * Returns 1 for the champion, 2 for the other finalist, 3 for a playoff team that missed the
     * final and -1 for a team outside the playoffs; playoffsChampionTeamId must be set once the
     * team is in the finale list.
     */
    public int getTeamPlayoffsRanking(String teamId) {
        if(listPlayoffsTeamIds.contains(teamId)) {
            if(listPlayoffsFinaleTeamIds.contains(teamId)) {
                if(playoffsChampionTeamId.equals(teamId)) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                return 3;
            }
        } else {
            return -1;
        }
    }

    public boolean isInPlayoffs() {
        return seasonType == SEASON_TYPE_PLAYOFFS;
    }

    public abstract int getDaysInSeason();

    public abstract void addNewTeam(SportsTeam team);

    public abstract void generateGameDayForDay(int day);

    public abstract void saveGamedays();

    public List<String> getListPlayoffsTeamIds() {
        return listPlayoffsTeamIds;
    }

    public List<String> getListPlayoffsFinaleTeamIds() {
        return listPlayoffsFinaleTeamIds;
    }

    public String getPlayoffsChampionTeamId() {
        return playoffsChampionTeamId;
    }

    public int getPlayoffsDay() {
        return playoffsDay;
    }

    public abstract boolean isSeasonComplete();

    public List<String> getListGamedaysIds() {
        return listGamedaysIds;
    }

}
