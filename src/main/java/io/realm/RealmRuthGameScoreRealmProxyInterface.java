package io.realm;

import com.jalnotor.cyengine.models.realm.RealmRuthTeam;

/**
 * Declares accessor pairs for one game score: id, day, both team scores, and a long next game
 * time.
 */
public interface RealmRuthGameScoreRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$day();
    public void realmSet$day(int value);
    /**
     * Both teams are object links to RealmRuthTeam, not names.
     */
    public RealmRuthTeam realmGet$homeTeam();
    public void realmSet$homeTeam(RealmRuthTeam value);
    public RealmRuthTeam realmGet$visitorTeam();
    public void realmSet$visitorTeam(RealmRuthTeam value);
    public int realmGet$homeTeamScore();
    public void realmSet$homeTeamScore(int value);
    public int realmGet$visitorTeamScore();
    public void realmSet$visitorTeamScore(int value);
    /**
     * Extra game details are kept as one JSON string, not as fields.
     */
    public String realmGet$detailsAsJson();
    public void realmSet$detailsAsJson(String value);
    public long realmGet$nextGameTime();
    public void realmSet$nextGameTime(long value);
}
