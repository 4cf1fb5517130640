/*
 * Declares accessor pairs for a division: a string id, an int division number, level and current
 * day, and three RealmList relations.
 */
package io.realm;

import com.jalnotor.cyengine.models.realm.RealmRuthGameScore;
import com.jalnotor.cyengine.models.realm.RealmRuthUser;

public interface RealmRuthDivisionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Users are held as object links in a RealmList, not as ids. The user side, by contrast,
     * stores its division only as a string id and two ints.
     */
    public RealmList<RealmRuthUser> realmGet$listUsers();
    public void realmSet$listUsers(RealmList<RealmRuthUser> value);
    public int realmGet$divisionNumber();
    public void realmSet$divisionNumber(int value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public int realmGet$currentDay();
    public void realmSet$currentDay(int value);
    /**
     * Two separate game score lists share the same element type, one for all scores and one for
     * today's scores.
     */
    public RealmList<RealmRuthGameScore> realmGet$listGameScores();
    public void realmSet$listGameScores(RealmList<RealmRuthGameScore> value);
    public RealmList<RealmRuthGameScore> realmGet$listTodayGameScores();
    public void realmSet$listTodayGameScores(RealmList<RealmRuthGameScore> value);
}
