/*
 * Defines a team stored as a Realm object whose primary key is a fresh random UUID, kept apart
 * from the player id. The team's color string is converted to an Android ARGB int on request.
 */
package com.jalnotor.cyengine.models.realm;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class RealmRuthTeam extends RealmObject {

    @PrimaryKey @Index private String teamId;
    /**
     * Gson maps the JSON key id here rather than to teamId.
     */
    @SerializedName(value = "id")
    private String playerId;
    private String name;
    private int logo;
    private String color;
    private String teamJson;

    public RealmRuthTeam() {
        this.teamId = UUID.randomUUID().toString();
    }

    /**
     * Returns opaque black when no color is stored. Otherwise Color.parseColor decodes the string
     * and throws IllegalArgumentException for text it cannot read.
     */
    public int getColorAsInt() {
        if(color == null)
            return 0xFF000000;
        return Color.parseColor(color);
    }

    public String getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }

    public String getTeamJson() {
        return teamJson;
    }

    public String getPlayerId() {
        return playerId;
    }
}
