package com.jalnotor.cyengine.persona;

import android.content.Context;

import com.jalnotor.cyengine.tools.RandomExtension;
import com.jalnotor.cyengine.tools.Strings;
import com.google.gson.Gson;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public abstract class PersonaEngine {

    /**
     * This is null until loadPersonaData succeeds. Every lookup below dereferences it.
     */
    protected PersonaData personaData;
    protected IPersonaEngineGenerator personaGenerator;

    /**
     * Loads the persona data from the data/persona.json asset file
     * @param context activity context
     */
    public void loadPersonaData(Context context) {
        // A read failure is only printed, and personaData keeps its previous value, which is null
        // on first load.
        try {
            String responseJson = Strings.getStringFromAssets(context, "data/persona.json");
            personaData = new Gson().fromJson(responseJson, PersonaData.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets a random reporter from the list of journalists
     * @return a commentator from the list of journalists
     */
    public PersonaCommentator getRandomReporter() {
        return RandomExtension.getRandomElementOfList(personaData.getListJournalists());
    }

    /**
     * Gets a commentator from the list of commentators by id if possible
     *
     * @param id the id of the commentator we want to get
     * @return the commentator or null if this id was not found
     */
    public PersonaCommentator getCommentatorById(int id) {
        // This is a linear scan. When ids are duplicated in the JSON, the earliest entry wins and
        // later ones are never returned.
        for(PersonaCommentator c: personaData.getListCommentators()) {
            if(c.id == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * Gets a reporter from the list of journalists by id if possible
     *
     * @param id the id of the reporter we want to get
     * @return the reporter or null if this id was not found
     */
    public PersonaCommentator getJournalistById(int id) {
        // The same first-match rule applies to journalists.
        for(PersonaCommentator c: personaData.getListJournalists()) {
            if(c.id == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * Gets an analyst from the list of analysts by id if possible
     *
     * @param id the id of the analyst we want to get
     * @return the analyst or null if this id was not found
     */
    public PersonaCommentator getAnalystById(int id) {
        // The same first-match rule applies to analysts.
        for(PersonaCommentator c: personaData.getListAnalysts()) {
            if(c.id == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * Overridable so anyone can add a message with an arbitrary message
     * @param message the text of the message
     */
    public abstract void addArbitraryFanMessage(@NotNull String message);

    /**
     * Overridable so anyone can trigger a message on a new season
     */
    public abstract void createNewSeasonMessage();
}
