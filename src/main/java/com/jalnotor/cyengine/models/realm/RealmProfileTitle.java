/*
 * Defines a profile title stored as a Realm object, with an integer key, a name, a price and an
 * unlock flag. No constructor or setter fills id, name or price, and the unlock flag is the only
 * value with a setter.
 */
package com.jalnotor.cyengine.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class RealmProfileTitle extends RealmObject {

    @PrimaryKey @Index
    private int id;
    private String name;
    private int price;
    private boolean isUnlocked;

    public RealmProfileTitle() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public void setIsUnlocked(boolean isUnlocked) {
        this.isUnlocked = isUnlocked;
    }
}
