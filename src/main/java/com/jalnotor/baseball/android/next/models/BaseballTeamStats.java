package com.jalnotor.baseball.android.next.models;

import com.jalnotor.cyengine.models.SportsTeamStats;

/**
 * Standings entry of a baseball team in a season.
 */
public class BaseballTeamStats extends SportsTeamStats {

    private static final long serialVersionUID = 2046351087123645771L;

    public BaseballTeamStats(String teamId) {
        super(teamId);
    }
}
