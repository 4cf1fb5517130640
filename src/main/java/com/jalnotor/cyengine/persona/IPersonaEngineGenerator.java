package com.jalnotor.cyengine.persona;

import android.content.Context;

import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.GameHit;
import com.jalnotor.cyengine.persona.samples.PersonaInterviewSample;
import com.jalnotor.cyengine.persona.samples.PersonaStatsSample;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Responsible for generating the different messages the app receives.
 */

public interface IPersonaEngineGenerator {
    /**
     * Adds a general type of message to the conversation, with an associated commentator
     * @param realm an open instance of Realm database
     * @param persona the commentator as source for the message
     * @param content the full content of the message
     */
    void addGenericMessage(Realm realm,
                           PersonaCommentator persona, String content);

    /**
     * Adds a live analysis message to the conversation
     * @param context activity context
     * @param realm an open instance of Realm database
     * @param persona the commentator as source for the message
     * @param listBatterSamples the list of generic scripts to choose from for batters
     * @param arrayHomeHitters the list of batters of the home team
     * @param homeTeam the full team instance
     * @param visitorTeam the full team instance
     * @param mapLastHitters the map of the current team hitters and their results
     * @param contentScript the content that triggered the message generation
     * @param postTime total seconds since the beginning of the game for this message
     */
    void addAnalyticsMessage(Context context, Realm realm, PersonaCommentator persona,
                             List<PersonaStatsSample> listBatterSamples,
                             List<BaseballBatter> arrayHomeHitters,
                             SportsTeam homeTeam,
                             SportsTeam visitorTeam,
                             Map<Integer, ArrayList<GameHit>> mapLastHitters,
                             String contentScript,
                             long postTime);

    /**
     * Adds a trade type of message to the conversation, with an associated commentator
     * @param realm an open instance of Realm database
     * @param persona the commentator as source for the message
     * @param content the full content of the message
     */
    void addTradeMessage(Realm realm,
                         PersonaCommentator persona,
                         String content);

    /**
     * Adds a draft type of message to the conversation, with an associated commentator
     * @param realm an open instance of Realm database
     * @param persona the commentator as source for the message
     * @param content the full content of the message
     */
    void addDraftMessage(Realm realm,
                         PersonaCommentator persona,
                         String content);

    /**
     * Adds an interview to the conversation, with an associated commentator
     * @param context activity context
     * @param realm an open instance of Realm database
     * @param engine reference to the persona engine, for accessing data
     * @param persona the commentator as source for the message
     * @param interviewSample the generic interview script to choose from
     * @param homeTeam the full team instance
     * @param visitorTeam the full team instance
     * @param contentScript the content that triggered the message generation
     * @param postTime total seconds since the beginning of the game for this message
     */
    void addPersonaInterview(Context context,
                             Realm realm,
                             PersonaEngine engine,
                             PersonaCommentator persona,
                             List<PersonaInterviewSample> interviewSample,
                             SportsTeam homeTeam,
                             SportsTeam visitorTeam,
                             String contentScript,
                             long postTime);

    /**
     * Adds a starter summary to the conversation
     * @param realm an open instance of Realm database
     * @param context activity context
     * @param personaData holds a instance of PersonaData to get the full dataset
     * @param homeTeam the full team instance
     * @param visitorTeam the full team instance
     * @param isPlayoffs true if the game is part of the playoffs, false otherwise
     * @param contentScript the content that triggered the message generation
     * @param postTime total seconds since the beginning of the game for this message
     */
    void addStartingSummaryForGame(Realm realm,
                                   Context context,
                                   PersonaData personaData,
                                   SportsTeam homeTeam,
                                   SportsTeam visitorTeam,
                                   boolean isPlayoffs,
                                   String contentScript,
                                   long postTime);

    /**
     * Adds an analysis message about the starting pitcher to the conversation.
     * @param context activity context
     * @param realm an open instance of Realm database
     * @param listSummary generic scripts to choose from for summary
     * @param pitcher the full pitcher instance of the starting pitcher
     * @param homeTeam the full team instance
     * @param visitorTeam the full team instance
     * @param mapLastHitters the map of the current team hitters and their results
     * @param contentScript the content that triggered the message generation
     * @param postTime total seconds since the beginning of the game for this message
     */
    void addAnalyticsMessageForStarter(Context context,
                                       Realm realm,
                                       List<PersonaStatsSample> listSummary,
                                       BaseballPitcher pitcher,
                                       SportsTeam homeTeam,
                                       SportsTeam visitorTeam,
                                       Map<Integer, ArrayList<GameHit>> mapLastHitters,
                                       String contentScript,
                                       long postTime);

    /**
     * Adds a fan interaction message to the conversation
     * @param context activity context
     * @param realm an open instance of Realm database
     * @param listFanMessages list of generic scripts to choose from for fan messages
     * @param personaData holds a instance of PersonaData to get the full dataset
     * @param arrayHomeBatters the list of batters of the home team
     * @param starter the full pitcher instance of the starting pitcher
     * @param homeTeam the full team instance
     * @param visitorTeam the full team instance
     * @param contentScript the content that triggered the message generation
     * @param postTime total seconds since the beginning of the game for this message
     */
    void addFanMessage(Context context,
                       Realm realm,
                       List<PersonaInterviewSample> listFanMessages,
                       PersonaData personaData,
                       List<BaseballBatter> arrayHomeBatters,
                       BaseballPitcher starter,
                       SportsTeam homeTeam,
                       SportsTeam visitorTeam,
                       String contentScript,
                       long postTime);

    /**
     * Adds an end summary for the game to the conversation
     * @param realm an open instance of Realm database
     * @param context activity context
     * @param personaData holds a instance of PersonaData to get the full dataset
     * @param homeTeam the home team
     * @param visitorTeam the visitor team
     * @param homeTeamRuns the number of runs for the home team
     * @param visitorTeamRuns the number of runs for the visitor team
     * @param isPlayoffs true if the game is part of the playoffs, false otherwise
     * @param contentScript the content that triggered the message generation
     * @param postTime total seconds since the beginning of the game for this message
     */
    void addEndSummaryForGame(Realm realm,
                              Context context,
                              PersonaData personaData,
                              String homeTeam,
                              String visitorTeam,
                              int homeTeamRuns,
                              int visitorTeamRuns,
                              boolean isPlayoffs,
                              String contentScript,
                              long postTime);

    /**
     * Creates a message by a commentator while the baseball game is in progress.
     *
     * @param realm an open instance of Realm database
     * @param persona the commentator as source for the message
     * @param script the commentary itself
     * @param activeIdGame the gameId of the game being played
     */
    void createInGameMessage(Realm realm,
                             PersonaCommentator persona,
                             String script,
                             String activeIdGame);
}
