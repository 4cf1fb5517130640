package io.realm;

import com.jalnotor.cyengine.models.realm.RealmRuthGameScore;

/**
 * Declares realmGet$/realmSet$ pairs for a user record. The record holds profile fields, a win and
 * loss record, team appearance, money and badges. It links to two game scores and carries its
 * division placement.
 */
public interface RealmRuthUserRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$profileTitle();
    public void realmSet$profileTitle(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    /**
     * Streak is a string, while wins and loses are ints.
     */
    public String realmGet$streak();
    public void realmSet$streak(String value);
    public int realmGet$wins();
    public void realmSet$wins(int value);
    public int realmGet$loses();
    public void realmSet$loses(int value);
    public int realmGet$divisionRanking();
    public void realmSet$divisionRanking(int value);
    /**
     * The logo is an int and the color is a string, the same types that RealmRuthTeam uses for its
     * logo and color.
     */
    public int realmGet$teamLogo();
    public void realmSet$teamLogo(int value);
    public String realmGet$teamColor();
    public void realmSet$teamColor(String value);
    /**
     * Badges are one string, and the selected badge is a separate int.
     */
    public String realmGet$badges();
    public void realmSet$badges(String value);
    public int realmGet$currentBadge();
    public void realmSet$currentBadge(int value);
    public int realmGet$money();
    public void realmSet$money(int value);
    /**
     * Last and current game scores are object links to RealmRuthGameScore records.
     */
    public RealmRuthGameScore realmGet$lastGameScore();
    public void realmSet$lastGameScore(RealmRuthGameScore value);
    public RealmRuthGameScore realmGet$currentGameScore();
    public void realmSet$currentGameScore(RealmRuthGameScore value);
    /**
     * The division is stored as a string id plus a number and a level, rather than as a link to a
     * division object. The division itself reaches its users through its own listUsers relation.
     */
    public String realmGet$divisionId();
    public void realmSet$divisionId(String value);
    public int realmGet$divisionNumber();
    public void realmSet$divisionNumber(int value);
    public int realmGet$divisionLevel();
    public void realmSet$divisionLevel(int value);
    /**
     * The hasTeam flag is stored apart from teamName, so the two are set through separate calls.
     */
    public boolean realmGet$hasTeam();
    public void realmSet$hasTeam(boolean value);
    public String realmGet$teamName();
    public void realmSet$teamName(String value);
}
