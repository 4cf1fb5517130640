/*
 * Holds every commentator pool and message script list read from the persona JSON asset.
 * PersonaEngine.loadPersonaData fills one instance through Gson, and the engine and message
 * generators then read the lists through the getters. Gson sets the private fields by reflection,
 * so each field name must match its key in the JSON exactly. A key absent from the file leaves
 * that field null.
 */
package com.jalnotor.cyengine.persona;

import com.jalnotor.cyengine.persona.samples.PersonaBillySample;
import com.jalnotor.cyengine.persona.samples.PersonaInterviewSample;
import com.jalnotor.cyengine.persona.samples.PersonaStatsSample;
import com.jalnotor.cyengine.persona.samples.PersonaSummarySample;

import java.util.List;

/**
 * Holds the data to get via the data/persona.json file
 */
public class PersonaData {
    /**
     * Three separate pools of PersonaCommentator; PersonaEngine searches each pool on its own by
     * id, so one id may appear in two pools and each lookup still returns its own entry.
     */
    private List<PersonaCommentator> listCommentators;
    private List<PersonaCommentator> listJournalists;
    private List<PersonaCommentator> listAnalysts;
    private List<PersonaBillySample> listBillyIntroductions;
    private List<PersonaInterviewSample> listMessagesInterview;
    private List<PersonaInterviewSample> listMessagesFan;
    /**
     * Summary scripts are split into regular and playoff lists, both for the start and for the end
     * of a game.
     */
    private List<PersonaSummarySample> listMessagesSummary;
    private List<PersonaSummarySample> listMessagesPlayoffsSummary;

    private List<PersonaSummarySample> listMessagesEndSummary;
    private List<PersonaSummarySample> listMessagesPlayoffsEndSummary;

    /**
     * These script lists share PersonaStatsSample, the sample type that the generator's analytics
     * methods take.
     */
    private List<PersonaStatsSample> listStats;
    private List<PersonaStatsSample> listInGameResults;
    private List<PersonaStatsSample> listPitcherStats;

    /**
     * Plain text pools with no structure beyond each string.
     */
    private List<String> listFans;
    private List<String> listTradeMessages;

    private List<String> listPlayersWeekMessages;
    private List<String> listPlayersMonthMessages;
    private List<String> listMvpBatterMessages;
    private List<String> listMvpPitcherMessages;
    private List<String> listEndSeasonMessages;
    private List<String> listDraftMessages;

    private List<String> listCloserPitcherMessages;
    private List<String> listAllStarMessages;

    /**
     * Each getter returns the stored list itself, with no copy or null check, so a caller that
     * changes a list changes it for every later reader. getCommentatorById walks this list in a
     * for-each loop, so a null list there throws NullPointerException.
     */
    public List<PersonaCommentator> getListCommentators() {
        return listCommentators;
    }

    public List<String> getListFans() {
        return listFans;
    }

    public List<PersonaBillySample> getListBillyIntroductions() {
        return listBillyIntroductions;
    }

    public List<PersonaCommentator> getListJournalists() {
        return listJournalists;
    }

    public List<PersonaSummarySample> getListMessagesSummary() {
        return listMessagesSummary;
    }

    public List<PersonaSummarySample> getListMessagesPlayoffsSummary() {
        return listMessagesPlayoffsSummary;
    }

    public List<PersonaSummarySample> getListMessagesEndSummary() {
        return listMessagesEndSummary;
    }

    public List<PersonaSummarySample> getListMessagesPlayoffsEndSummary() {
        return listMessagesPlayoffsEndSummary;
    }

    public List<PersonaInterviewSample> getListMessagesInterview() {
        return listMessagesInterview;
    }

    public List<PersonaInterviewSample> getListMessagesFan() {
        return listMessagesFan;
    }

    public List<PersonaStatsSample> getListStats() {
        return listStats;
    }

    public List<PersonaStatsSample> getListInGameResults() {
        return listInGameResults;
    }

    public List<String> getListTradeMessages() {
        return listTradeMessages;
    }

    public List<PersonaStatsSample> getListPitcherStats() {
        return listPitcherStats;
    }

    public List<String> getListPlayersWeekMessages() {
        return listPlayersWeekMessages;
    }

    public List<String> getListPlayersMonthMessages() {
        return listPlayersMonthMessages;
    }

    public List<String> getListMvpBatterMessages() {
        return listMvpBatterMessages;
    }

    public List<String> getListMvpPitcherMessages() {
        return listMvpPitcherMessages;
    }

    public List<String> getListEndSeasonMessages() {
        return listEndSeasonMessages;
    }

    public List<PersonaCommentator> getListAnalysts() {
        return listAnalysts;
    }

    public List<String> getListDraftMessages() {
        return listDraftMessages;
    }

    public List<String> getListCloserPitcherMessages() {
        return listCloserPitcherMessages;
    }

    public List<String> getListAllStarMessages() {
        return listAllStarMessages;
    }
}
