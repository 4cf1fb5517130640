/*
 * Declares accessor pairs for a profile title: an int id, a name, an int price and an unlocked
 * flag.
 */
package io.realm;

public interface RealmProfileTitleRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$price();
    public void realmSet$price(int value);
    public boolean realmGet$isUnlocked();
    public void realmSet$isUnlocked(boolean value);
}
