package io.realm;

/**
 * Declares accessor pairs for a team: name, int logo, color string, and the player and team ids.
 */
public interface RealmRuthTeamRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$logo();
    public void realmSet$logo(int value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$playerId();
    public void realmSet$playerId(String value);
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
    /**
     * The full team is also stored as a JSON string beside these fields.
     */
    public String realmGet$teamJson();
    public void realmSet$teamJson(String value);
}
