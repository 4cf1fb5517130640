/*
 * Defines one game's result stored as a Realm object. It holds the home and visitor teams as
 * linked RealmRuthTeam objects, each side's score, details kept as a JSON string, a next-game time
 * and a day number. The class has only getters, so all values come from whatever fills the object.
 */
package com.jalnotor.cyengine.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class RealmRuthGameScore extends RealmObject {

    @PrimaryKey @Index private String id;
    private RealmRuthTeam homeTeam;
    private RealmRuthTeam visitorTeam;
    private int homeTeamScore;
    private int visitorTeamScore;
    private String detailsAsJson;
    private long nextGameTime;
    private int day;

    public RealmRuthGameScore() {
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getVisitorTeamScore() {
        return visitorTeamScore;
    }

    public RealmRuthTeam getHomeTeam() {
        return homeTeam;
    }

    public RealmRuthTeam getVisitorTeam() {
        return visitorTeam;
    }

    public String getDetailsAsJson() {
        return detailsAsJson;
    }

    public String getId() {
        return id;
    }

    public long getNextGameTime() {
        return nextGameTime;
    }
}
