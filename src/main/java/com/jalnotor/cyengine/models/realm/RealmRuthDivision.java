/*
 * Defines a division stored as a Realm object that links its users, all game scores and today's
 * game scores through RealmLists. The @SerializedName tags let Gson fill these lists from the JSON
 * keys users, gameScores and todayGameScores.
 */
package com.jalnotor.cyengine.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class RealmRuthDivision extends RealmObject {

    @PrimaryKey
    @Index
    private String id;
    @SerializedName("users")
    private RealmList<RealmRuthUser> listUsers;
    @SerializedName("gameScores")
    private RealmList<RealmRuthGameScore> listGameScores;
    @SerializedName("todayGameScores")
    private RealmList<RealmRuthGameScore> listTodayGameScores;

    private int currentDay;
    private int divisionNumber;
    private int level;

    /**
     * Leaves the lists at null, so on an instance built here and not filled, the list getters
     * return null.
     */
    public RealmRuthDivision() {
    }

    public RealmList<RealmRuthUser> getListUsers() {
        return listUsers;
    }

    public String getId() {
        return id;
    }

    public RealmList<RealmRuthGameScore> getListGameScores() {
        return listGameScores;
    }

    public RealmList<RealmRuthGameScore> getListTodayGameScores() {
        return listTodayGameScores;
    }
}
