/*
 * Builds baseball persona messages (fan posts, interviews, stat analyses, pre- and post-game
 * summaries, and ready-made in-game, trade, generic and draft messages) and stores each one
 * through RealmGuardian.savePersonaMessage. The first six methods pick a random template sample,
 * replace uppercase placeholder tokens with player, coach, team or stat values, and capitalise the
 * first letter. The last four save the message they are given. Each call passes a sender key that
 * starts with a letter ("f", "j", "a" or "c"), a sender name and a small number. Longer tokens
 * such as PLAYER2, TEAM2 and HOMERUNS are always replaced before the shorter tokens they contain,
 * so the shorter replacement cannot break them.
 */
package com.jalnotor.baseball.android.next.game.persona;

import android.content.Context;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.tools.StringUtils;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.models.baseball.GameHit;
import com.jalnotor.cyengine.persona.IPersonaEngineGenerator;
import com.jalnotor.cyengine.persona.PersonaCommentator;
import com.jalnotor.cyengine.persona.PersonaData;
import com.jalnotor.cyengine.persona.PersonaEngine;
import com.jalnotor.cyengine.persona.samples.PersonaInterviewSample;
import com.jalnotor.cyengine.persona.samples.PersonaStatsSample;
import com.jalnotor.cyengine.persona.samples.PersonaSummarySample;
import com.jalnotor.cyengine.tools.RandomExtension;
import com.jalnotor.cyengine.tools.Strings;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Baseball implementation of IPersonaEngineGenerator
 */
public class BaseballPersonaGenerator implements IPersonaEngineGenerator {

    /**
     * Posts a random fan comment: condition 2 on a sample means the pitcher, and any other value
     * means a random batter from the given list. The message is saved under key "f" with a random
     * fan name from personaData and a random value from RandomExtension.nextInt(1, 5).
     */
    @Override
    public void addFanMessage(final Context context, final Realm realm, final List<PersonaInterviewSample> personaSamples, final PersonaData personaData, final List<BaseballBatter> batters, final BaseballPitcher pitcher, final SportsTeam team, final SportsTeam opposingTeam, final String gameId, final long timestamp) {
        // Get a PersonaSample for replying or comment
        final PersonaInterviewSample personaInterview = RandomExtension.getRandomElementOfList(personaSamples);
        BaseballPlayer player = null;
        BaseballPlayer player2 = null;

        // If the condition is a pitcher one
        if (personaInterview.getCondition() == 2) {
            // Each condition is checked on its own, so both placeholders can name the same
            // pitcher.
            player = pitcher;
        } else {
            player = RandomExtension.getRandomElementOfList(batters);
        }

        // Same for the second condition
        if (personaInterview.getCondition2() == 2) {
            player2 = pitcher;
        } else {
            player2 = RandomExtension.getRandomElementOfList(batters);
        }

        // Construct the PersonaMessage sample to be persisted
        String message = personaInterview.getMessage();

        // Replace players name
        if (player2 != null) {
            // PLAYER2 must go first: in "PLAYER beat PLAYER2", replacing PLAYER first would turn
            // the second token into the first player's name followed by "2".
            message = message.replace("PLAYER2", player2.getName());
        }

        if (player != null) {
            // COACH always uses the coach of the team passed as team, and TEAM2 is replaced before
            // TEAM for the same reason as PLAYER2.
            message = message.replace("PLAYER", player.getName());
        }

        // Replace TEAM and COACH
        message = message.replace("COACH", team.getCoachName())
                .replace("TEAM2", opposingTeam.getTeamCompleteName(context, true))
                .replace("TEAM", team.getTeamCompleteName(context, true));

        // Capitalize first letter
        message = Strings.ucfirst(message);

        // The fan name is drawn separately from the players, so the same fan can be picked again
        // on the next call.
        RealmGuardian.savePersonaMessage(realm, "f", RandomExtension.getRandomElementOfList(personaData.getListFans()), message, gameId,
                RandomExtension.nextInt(1, 5), timestamp);
    }

    /**
     * The engine must be a BaseballPersonaEngine, or the cast throws ClassCastException.
     * Conditions 0, 1 and 3 pick a random batter and 2 picks the starter. Any other value leaves
     * that player null, so its PLAYER token stays in the text.
     */
    @Override
    public void addPersonaInterview(final Context context, final Realm realm, final PersonaEngine engine, final PersonaCommentator commentator, final List<PersonaInterviewSample> personaSamples, final SportsTeam team, final SportsTeam opposingTeam, final String gameId, final long timestamp) {
        final BaseballPersonaEngine baseballEngine = (BaseballPersonaEngine) engine;

        // Get a PersonaSample for replying or comment
        final PersonaInterviewSample personaInterview = RandomExtension.getRandomElementOfList(personaSamples);

        // Construct the message sample to be persisted
        String message = personaInterview.getMessage();

        BaseballPlayer player = null;
        BaseballPlayer player2 = null;
        String coachName = null;

        SportsTeam finalTeam;
        SportsTeam finalOpposingTeam;

        // For a loser's sample the roles swap: TEAM, COACH and the first player come from
        // opposingTeam, and TEAM2 and the second player come from team.
        if (!personaInterview.isFromWinner()) {
            // Seen from the loser: teams are swapped
            finalTeam = opposingTeam;
            finalOpposingTeam = team;
            coachName = opposingTeam.getCoachName();

            // For the first player
            if (personaInterview.getCondition() == 1 || personaInterview.getCondition() == 0 || personaInterview.getCondition() == 3) {
                player = baseballEngine.getRandomBatter(opposingTeam);
            } else if (personaInterview.getCondition() == 2) {
                player = baseballEngine.getStarter(opposingTeam);
            }

            if (personaInterview.getCondition2() == 1 || personaInterview.getCondition2() == 0 || personaInterview.getCondition2() == 3) {
                // In the loser branch the second player always comes from team, and isFromTeammate
                // is not checked.
                player2 = baseballEngine.getRandomBatter(team);
            } else if (personaInterview.getCondition2() == 2) {
                player2 = baseballEngine.getStarter(team);
            }
        } else {
            // Seen from the winner and its team
            finalTeam = team;
            finalOpposingTeam = opposingTeam;
            coachName = team.getCoachName();

            // For the first player
            if (personaInterview.getCondition() == 1 || personaInterview.getCondition() == 0 || personaInterview.getCondition() == 3) {
                player = baseballEngine.getRandomBatter(team);
            } else if (personaInterview.getCondition() == 2) {
                player = baseballEngine.getStarter(team);
            }

            if (personaInterview.getCondition2() == 1 || personaInterview.getCondition2() == 0 || personaInterview.getCondition2() == 3) {
                // Only in the winner branch does isFromTeammate choose whether the second player
                // is a teammate or comes from the opposing team.
                if (personaInterview.isFromTeammate()) {
                    player2 = baseballEngine.getRandomBatter(team);
                } else {
                    player2 = baseballEngine.getRandomBatter(opposingTeam);
                }

            } else if (personaInterview.getCondition2() == 2) {
                if (personaInterview.isFromTeammate()) {
                    player2 = baseballEngine.getStarter(team);
                } else {
                    player2 = baseballEngine.getStarter(opposingTeam);
                }
            }
        }

        // Replace everything we can
        if (player2 != null) {
            message = message.replace("PLAYER2", player2.getName());
        }

        if (player != null) {
            message = message.replace("PLAYER", player.getName());
        }

        // Replace coach with its name
        if (coachName != null) {
            // coachName is taken from getCoachName in both branches, so this check only skips a
            // null name returned by that call.
            message = message.replace("COACH", coachName);
        }

        // Replace team names with their name according to the interview sample
        message = message.replace("TEAM2", finalOpposingTeam.getTeamCompleteName(context, true))
                .replace("TEAM", finalTeam.getTeamCompleteName(context, true));

        message = Strings.ucfirst(message);

        // Interviews are saved under "j" plus the commentator id, so they share a prefix with
        // trade, generic and draft messages.
        RealmGuardian.savePersonaMessage(realm, "j" + commentator.id, commentator.name, message, gameId,
                RandomExtension.nextInt(1, 5), timestamp);
    }

    /**
     * Picks a random sample and a random batter, then counts that batter's game line from every
     * GameHit list in the map. HOMERUNS is replaced before RUNS because the shorter token is part
     * of the longer one. AVG uses Locale.US, so 0.2857 always becomes "0.286" with a dot.
     */
    @Override
    public void addAnalyticsMessage(final Context context, final Realm realm, final PersonaCommentator commentator, final List<PersonaStatsSample> personaSamples, final List<BaseballBatter> batters, final SportsTeam team, final SportsTeam opposingTeam, final Map<Integer, ArrayList<GameHit>> gameHits, final String gameId, final long timestamp) {
        String statMessage = RandomExtension.getRandomElementOfList(personaSamples).getMessage();

        final BaseballBatter batter = RandomExtension.getRandomElementOfList(batters);
        statMessage = statMessage.replace("PLAYER", batter.getName())
                .replace("HOMERUNS", Long.toString(Math.round(batter.getSeasonHomeruns())))
                .replace("AVG", String.format(Locale.US, "%.3f", batter.getSeasonAverage()));

        int hits = 0, bat = 0, runs = 0;

        // Map keys are only used to reach each list, and lists are scanned in keySet order.
        for (int i : gameHits.keySet()) {
            List<GameHit> list = gameHits.get(i);

            for (GameHit gameHit : list) {
                // It is not the batter
                if (!gameHit.hitterId.equals(batter.getId())) {
                    continue;
                }

                // Only these four results count as hits. Walks and other results are counted
                // neither as hits nor as at-bats.
                if (gameHit.result == GameHit.DOUBLE
                        || gameHit.result == GameHit.SINGLE
                        || gameHit.result == GameHit.TRIPLE
                        || gameHit.result == GameHit.HOMERUN) {
                    hits++;
                }

                if (gameHit.result == GameHit.RUN) {
                    runs++;
                } else if (gameHit.result == GameHit.STRIKEOUT || gameHit.result == GameHit.OUT) {
                    // A RUN entry is never counted as an at-bat, because the else-if keeps runs
                    // and outs apart.
                    bat++;
                }
            }
        }
        // At-bats include the hits
        bat += hits;

        // With 2 singles, 1 strikeout and 1 out, hits is 2 and bat is 2 + 2 = 4, giving "2 for 4".
        statMessage = statMessage.replace("HITS", Integer.toString(hits) + " for " + Integer.toString(bat));
        statMessage = statMessage.replace("RUNS", Integer.toString(runs) + Strings.pluralize(" run", runs));
        // HITS is replaced before BAT, so the "for" text written for HITS is never touched by this
        // step.
        statMessage = statMessage.replace("BAT", Integer.toString(bat));


        statMessage = statMessage.replace("TEAM2", opposingTeam.getTeamCompleteName(context, true))
                .replace("TEAM", team.getTeamCompleteName(context, true));

        statMessage = Strings.ucfirst(statMessage);

        RealmGuardian.savePersonaMessage(realm, "a" + commentator.id, commentator.name, statMessage, gameId,
                RandomExtension.nextInt(1, 5), timestamp);
    }

    /**
     * Counts the given pitcher's innings, hits, runs, walks and strikeouts, formats them as "5IP",
     * "3H" and so on, then fills in team names. Stat tokens are replaced before team names, so a
     * team name that contains "IP" or "SO" is not altered. A PITCHING entry for another pitcher
     * ends the scan of the current list only, and scanning resumes with the next map key.
     */
    @Override
    public void addAnalyticsMessageForStarter(final Context context, final Realm realm, final List<PersonaStatsSample> personaSamples, final BaseballPitcher pitcher, final SportsTeam team, final SportsTeam opposingTeam, final Map<Integer, ArrayList<GameHit>> gameHits, final String gameId, final long timestamp) {
        String statMessage = RandomExtension.getRandomElementOfList(personaSamples).getMessage();

        // Replace name
        statMessage = statMessage.replace("PLAYER", pitcher.getName());

        int ip = 0, hits = 0, runs = 0, walks = 0, so = 0;

        for (int i : gameHits.keySet()) {
            List<GameHit> list = gameHits.get(i);

            for (GameHit gameHit : list) {
                // Don't look further as there is a change of pitcher
                if (gameHit.result == GameHit.PITCHING
                        && !gameHit.hitterId.equals(pitcher.getId())) {
                    // break leaves only the inner loop, so entries from later keys are still
                    // counted until another pitcher's PITCHING entry shows up there.
                    break;
                }

                if (gameHit.result == GameHit.PITCHING) {
                    // Innings are the number of PITCHING entries whose hitterId matches this
                    // pitcher.
                    ip++;
                }

                if (gameHit.result == GameHit.SINGLE
                        || gameHit.result == GameHit.DOUBLE
                        || gameHit.result == GameHit.TRIPLE
                        || gameHit.result == GameHit.HOMERUN) {
                    hits++;
                }

                if (gameHit.result == GameHit.RUN) {
                    runs++;
                }

                if (gameHit.result == GameHit.WALK) {
                    walks++;
                }

                if (gameHit.result == GameHit.STRIKEOUT) {
                    so++;
                }
            }
        }

        // Replace informations from sample
        statMessage = statMessage.replace("IP", Integer.toString(ip) + "IP")
                .replace("HITS", Integer.toString(hits) + "H")
                .replace("RUNS", Integer.toString(runs) + "R")
                .replace("WALKS", Integer.toString(walks) + "BB")
                .replace("SO", Integer.toString(so) + "K");

        // Construct final message
        statMessage = statMessage.replace("TEAM2", opposingTeam.getTeamCompleteName(context, true))
                .replace("TEAM", team.getTeamCompleteName(context, true));

        // Capitalize first letter for a correct sentence start
        statMessage = Strings.ucfirst(statMessage);

        // Unlike addAnalyticsMessage, the sender key is a bare "a" with a fixed name rather than a
        // commentator's id and name.
        RealmGuardian.savePersonaMessage(realm, "a", "Jenny", statMessage, gameId, RandomExtension.nextInt(1, 5), timestamp);
    }

    /**
     * The template is filled with String.format, with the home name as the first argument and the
     * away name as the second. ADJSCORE is replaced before SCORE, because SCORE is part of
     * ADJSCORE. The message is saved with the fixed value 9.
     */
    @Override
    public void addEndSummaryForGame(final Realm realm, final Context context, final PersonaData personaData, final String homeTeamName, final String awayTeamName, final int homeScore, final int awayScore, final boolean isPlayoffs, final String gameId, final long timestamp) {
        PersonaSummarySample summarySample;

        if (isPlayoffs) {
            summarySample = RandomExtension.getRandomElementOfList(personaData.getListMessagesPlayoffsEndSummary());
        } else {
            summarySample = RandomExtension.getRandomElementOfList(personaData.getListMessagesEndSummary());
        }

        final PersonaCommentator commentator = RandomExtension.getRandomElementOfList(personaData.getListCommentators());
        // The score is always home first, so a 3-5 home loss reads "3-5".
        final String score = homeScore + "-" + awayScore;
        String summaryText = String.format(summarySample.getMessage(), homeTeamName, awayTeamName)
                .replace("ADJSCORE", StringUtils.getAdjectiveForScore(context, homeScore, awayScore, false))
                .replace("SCORE", score);

        summaryText = Strings.ucfirst(summaryText);

        RealmGuardian.savePersonaMessage(realm, "c" + commentator.id, commentator.name, summaryText, gameId, 9, timestamp);
    }

    /**
     * Fills the pre-game template with both team names and conferences, and names a second
     * commentator. It is saved with value 0.
     */
    @Override
    public void addStartingSummaryForGame(final Realm realm, final Context context, final PersonaData personaData, final SportsTeam team, final SportsTeam opposingTeam, final boolean isPlayoffs, final String gameId, final long timestamp) {
        // getConference is used directly as an index into this resource array, so it must be in
        // range.
        final String[] conferences = context.getResources().getStringArray(R.array.conferences);

        PersonaSummarySample summarySample;

        if (isPlayoffs) {
            summarySample = RandomExtension.getRandomElementOfList(personaData.getListMessagesPlayoffsSummary());
        } else {
            summarySample = RandomExtension.getRandomElementOfList(personaData.getListMessagesSummary());
        }

        final PersonaCommentator commentator = RandomExtension.getRandomElementOfList(personaData.getListCommentators());

        // The second commentator is the first other one of the list
        PersonaCommentator commentator2 = null;

        // If the chosen commentator is at index 0 the partner is at index 1, and otherwise it is
        // at index 0. The list therefore needs at least two commentators, or get(1) throws.
        if (personaData.getListCommentators().indexOf(commentator) == 0) {
            commentator2 = personaData.getListCommentators().get(1);
        } else {
            commentator2 = personaData.getListCommentators().get(0);
        }

        // CONFERENCE2 is replaced before CONFERENCE for the same substring reason as TEAM2. Only
        // COMMENTATOR2 is replaced, so a plain COMMENTATOR token stays in the text.
        String summaryText = String.format(summarySample.getMessage(), team.getTeamCompleteName(context, true), opposingTeam.getTeamCompleteName(context, true))
                .replace("CONFERENCE2", conferences[opposingTeam.getConference()])
                .replace("CONFERENCE", conferences[team.getConference()])
                .replace("COMMENTATOR2", commentator2.name);

        summaryText = Strings.ucfirst(summaryText);

        RealmGuardian.savePersonaMessage(realm, "c" + commentator.id, commentator.name, summaryText, gameId, 0, timestamp);
    }

    @Override
    public void createInGameMessage(final Realm realm, final PersonaCommentator commentator, final String message, final String gameId) {
        // Timestamped with the current clock rather than a game timestamp, under the "c" key with
        // value 0.
        RealmGuardian.savePersonaMessage(realm, "c" + commentator.id, commentator.name, message, gameId, 0,
                System.currentTimeMillis());
    }

    @Override
    public void addTradeMessage(final Realm realm, final PersonaCommentator commentator, final String message) {
        // Not tied to a game: the game id is null, the value is 10 and the time is the current
        // clock.
        RealmGuardian.savePersonaMessage(realm, "j" + commentator.id, commentator.name, message, null, 10,
                System.currentTimeMillis());
    }

    @Override
    public void addGenericMessage(final Realm realm, final PersonaCommentator commentator, final String message) {
        // Same key, value and null game id as addTradeMessage.
        RealmGuardian.savePersonaMessage(realm, "j" + commentator.id, commentator.name, message, null, 10,
                System.currentTimeMillis());
    }

    @Override
    public void addDraftMessage(final Realm realm, final PersonaCommentator commentator, final String message) {
        // Same call as addTradeMessage and addGenericMessage.
        RealmGuardian.savePersonaMessage(realm, "j" + commentator.id, commentator.name, message, null, 10,
                System.currentTimeMillis());
    }
}
