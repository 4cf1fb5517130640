/*
 * Snapshot of a whole game that can be serialized and later restored through
 * DataContainer.loadGameSave. The constructor gathers the player, season, minor team, every game
 * day listed by the season, and the persona messages from Realm exported as one JSON string. Game
 * days far from the start and from the current day go through prepareForSave first.
 */
package com.jalnotor.baseball.android.next.models;

import com.jalnotor.baseball.android.next.models.realm.PersonaMessageSerializer;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.cyengine.models.GameDay;
import com.jalnotor.cyengine.models.Season;
import com.jalnotor.cyengine.models.realm.PersonaMessage;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameSave implements Serializable {

    private static final long serialVersionUID = -1039839491253141995L;

    private Player player;
    private Season season;
    private MinorTeam minorTeam;
    private List<GameDay> listGameDays = new ArrayList<>();
    private String personaMessages;

    public GameSave() {}

    public GameSave(Realm realm, Player player, BaseballSeason season, DataContainer dataContainer) {
        this.player = player;
        this.season = season;
        // Taken from the singleton rather than passed in, so the minor team must already be
        // loadable when the save is built.
        this.minorTeam = DataContainer.INSTANCE.getMinorTeam();

        int currentGameDay = season.getCurrentDay();
        // A window size of 10 days on either side.
        int playedDayToSave = 10;
        int playedDaysCount = 0;
        for (String sportsGameDayId : season.getListGamedaysIds()) {
            GameDay gameDay = dataContainer.getGameDay(sportsGameDayId);

            // Only days after index 10 and before currentDay minus 10 are prepared; for example,
            // with current day 50, indices 11 to 39 are prepared, and when the current day is 21
            // or less no day is.
            if (playedDaysCount > playedDayToSave && playedDaysCount < currentGameDay - playedDayToSave) {
                gameDay.prepareForSave();
            }

            listGameDays.add(gameDay);
            playedDaysCount++;
        }


        // Fields declared on RealmObject are excluded, and PersonaMessage gets its own serializer.
        Gson gsonPersona = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getDeclaringClass().equals(RealmObject.class);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).registerTypeAdapter(PersonaMessage.class, new PersonaMessageSerializer()).create();
        this.personaMessages = gsonPersona.toJson(RealmGuardian.exportPersonnaMessages(realm));
    }

    public Player getPlayer() {
        return player;
    }

    public Season getSeason() {
        return season;
    }

    public List<GameDay> getListGameDays() {
        return listGameDays;
    }

    public String getPersonaMessages() {
        return personaMessages;
    }

    public MinorTeam getMinorTeam() {
        return minorTeam;
    }
}
