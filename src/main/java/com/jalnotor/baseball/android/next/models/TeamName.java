/*
 * A team name paired with an integer logo, filled by Gson into TeamData.
 */
package com.jalnotor.baseball.android.next.models;

public class TeamName {
    private String name;
    private int logo;

    public String getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }
}
