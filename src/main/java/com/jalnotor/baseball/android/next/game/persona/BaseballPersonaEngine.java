/*
 * Turns baseball league events into stored persona messages. Commentators, journalists and
 * analysts are picked at random from the inherited personaData lists, a random text template is
 * filled with names, teams and scores, and the result is saved through personaGenerator into a
 * Realm from RealmGuardian. Each method that saves opens its own Realm and closes it afterwards,
 * except addDraftMessage, which writes into a Realm the caller owns. Reward, MVP and all-star
 * messages also raise a game notification. The static advice helpers rank a team's weakest
 * category from StatsEngine levels and map it to a string resource.
 */
package com.jalnotor.baseball.android.next.game.persona;

import android.content.Context;
import android.support.annotation.Nullable;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.game.StatsEngine;
import com.jalnotor.baseball.android.next.models.BaseballGame;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.tools.NotificationHelper;
import com.jalnotor.baseball.android.next.tools.RandomExtension;
import com.jalnotor.baseball.android.next.tools.Tuple;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.persona.PersonaCommentator;
import com.jalnotor.cyengine.persona.PersonaEngine;
import com.jalnotor.cyengine.persona.samples.PersonaInterviewSample;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class BaseballPersonaEngine extends PersonaEngine {

    @Override
    public void loadPersonaData(Context context) {
        super.loadPersonaData(context);
        // The generator is assigned after the base load, and every message method below stores
        // through it, so none of them may run before this.
        personaGenerator = new BaseballPersonaGenerator();
    }

    /*
     * END SEASON MESSAGE
     */

    @Override
    public void createNewSeasonMessage() {

        Realm realm = RealmGuardian.getRealm();

        // The commentator is saved under its id prefixed with "c", so an id of 7 is stored as
        // "c7"; the text is drawn from the end-season message list.
        PersonaCommentator personaCommentator =
                RandomExtension.getRandomElementOfList(personaData.getListCommentators());

        String newSeasonMessage =
                RandomExtension.getRandomElementOfList(personaData.getListEndSeasonMessages());

        RealmGuardian.savePersonaMessage(realm,
                "c" + personaCommentator.id, personaCommentator.name, newSeasonMessage,
                null, 10, System.currentTimeMillis());

        realm.close();
    }

    /*
     * GENERIC FAN MESSAGE
     */

    @Override
    public void addArbitraryFanMessage(@NotNull String message) {

        // Generate
        PersonaCommentator randomJournalist =
                RandomExtension.getRandomElementOfList(personaData.getListJournalists());

        // Save
        Realm realm = RealmGuardian.getRealm();
        // The caller's message is passed on as given, with no placeholder replacement in this
        // method.
        personaGenerator.addGenericMessage(realm, randomJournalist, message);
        realm.close();
    }

    /*
     * END GAME MESSAGES
     */

    public void generateMessagesForGame(Context context, GameScore result,
                                                                   SportsTeam homeTeam,
                                                                   SportsTeam awayTeam,
                                                                   boolean isPlayoff,
                                                                   @Nullable String userTeamId)
    {

        // Prepare
        BaseballTeam userTeam = null;
        SportsTeam enemyTeam = null;

        // A userTeamId that matches neither id, null included, falls into the else branch, so the
        // away team is then treated as the user's team; the cast requires that team to be a
        // BaseballTeam.
        if (homeTeam.getId().equals(userTeamId)) {
            userTeam = (BaseballTeam)homeTeam;
            enemyTeam = awayTeam;
        }
        else {
            userTeam = (BaseballTeam)awayTeam;
            enemyTeam = homeTeam;
        }

        SportsTeam loserTeam = null;
        SportsTeam winnerTeam = null;

        // Only a strictly higher home score makes home the winner; on a tie such as 4-4 the home
        // team is recorded as the loser and the away team as the winner.
        if (result.finalHomeTeamScore > result.finalVisitorTeamScore) {
            loserTeam = awayTeam;
            winnerTeam = homeTeam;
        }
        else {
            loserTeam = homeTeam;
            winnerTeam = awayTeam;
        }

        // This flag decides which side's fan samples are kept below and depends on the winner
        // picked above.
        boolean isWinnerUserTeam = winnerTeam.getId().equals(userTeamId);

        // Add 3 messages for each component
        List<PersonaInterviewSample> clonePersonaSamples =
                new ArrayList<>(personaData.getListMessagesFan());

        Realm realm = RealmGuardian.getRealm();
        long createdDate = System.currentTimeMillis();

        List<PersonaInterviewSample> subList = new ArrayList<>();
        // Null samples are skipped. Winner samples are kept when the user won and loser samples
        // when the user lost, so a sample with neither flag is never kept; the same subList is
        // reused in all three rounds.
        for (PersonaInterviewSample interview : clonePersonaSamples) {
            if (interview != null) {
                if ((interview.isFromWinner() && isWinnerUserTeam) ||
                        (interview.isFromLoser() && !isWinnerUserTeam)) {
                    subList.add(interview);
                }
            }
        }

        // Three rounds each add a fan message, a post-game interview and an analytics message,
        // nine in all, every one stamped with the same createdDate and result id so they stay
        // grouped with this game.
        for (int i = 0; i < 3; ++i) {
            // The fan message uses the user's first listed starter, so getListStarters must not be
            // empty here.
            personaGenerator.addFanMessage(context, realm, subList, personaData,
                    userTeam.getBattingLineup(), (BaseballPitcher) userTeam.getListStarters().get(0), userTeam,
                    enemyTeam, result.getId(), createdDate);

            PersonaCommentator journalist =
                    RandomExtension.getRandomElementOfList(personaData.getListJournalists());

            personaGenerator.addPersonaInterview(context,
                    realm, this, journalist, personaData.getListMessagesInterview(), winnerTeam,
                    loserTeam, result.getId(), createdDate);

            PersonaCommentator analyst =
                    RandomExtension.getRandomElementOfList(personaData.getListAnalysts());

            // The batting analytics read the user team's own hit results from the score.
            personaGenerator.addAnalyticsMessage(context, realm, analyst, personaData.getListStats(),
                    userTeam.getBattingLineup(), userTeam, enemyTeam,
                    result.getTeamHitResults(userTeam.getId()),
                    result.getId(), createdDate);
        }

        // Starter stat message
        personaGenerator.addAnalyticsMessageForStarter(context, realm, personaData.getListPitcherStats(),
                getStarter(userTeam), userTeam, enemyTeam,
                result.getTeamHitResults(enemyTeam.getId()),
                result.getId(), createdDate);

        // The closing summary uses both teams' complete names and the winner and loser scores, and
        // is written after all the other messages of this game.
        personaGenerator.addEndSummaryForGame(realm, context, personaData,
                winnerTeam.getTeamCompleteName(context, true),
                loserTeam.getTeamCompleteName(context, true), result.getWinnerScore(),
                result.getLoserScore(), isPlayoff, result.getId(), createdDate);

        // The Realm opened before the filter loop is released only after every message for the
        // game has been saved.
        realm.close();
    }

    public void addStartingSummaryForGame(Context context, BaseballGame game, GameScore score,
                                                               boolean isPlayoff) {
        Realm realm = RealmGuardian.getRealm();
        // The summary names home and visitor teams from the game and is keyed to the score id and
        // the current time.
        personaGenerator.addStartingSummaryForGame(realm, context, personaData, game.getHomeTeam(),
                game.getVisitorTeam(), isPlayoff, score.getId(), System.currentTimeMillis());
        realm.close();
    }

    /**
     * PLAYER and BATTER both become the batter's name. TEAM2 is replaced before TEAM, because the
     * other order would turn TEAM2 into the home name followed by a stray 2. SCORE becomes home
     * score, a dash, then visitor score, for example 5-3.
     */
    public void createInGameMessage(BaseballGame game, GameScore score, String homeTeamName,
                                                         String visitorTeamName,
                                                         BaseballBatter batter,
                                                         BaseballPitcher pitcher, int inning) {
        // Pick a commentator for the message
        PersonaCommentator personaCommentator =
                RandomExtension.getRandomElementOfList(personaData.getListCommentators());

        // Create message from template
        String inGameResult = RandomExtension.getRandomElementOfList(
                personaData.getListInGameResults()).getMessage();

        // Replace all placeholder
        String finalMessage = inGameResult.replace("PLAYER", batter.getName())
                .replace("BATTER", batter.getName())
                .replace("PITCHER", pitcher.getName())
                .replace("TEAM2", visitorTeamName)
                .replace("TEAM", homeTeamName)
                .replace("SCORE", game.homeTeamScore + "-" + game.visitorTeamScore);

        // Save message
        Realm realm = RealmGuardian.getRealm();
        personaGenerator.createInGameMessage(realm, personaCommentator, finalMessage, score.getId());
        realm.close();
    }

    /*
    TRADE
     */

    public void addTradeMessage(Context context, SportsPlayer sportsPlayer, SportsTeam firstTeam,
                                                     SportsTeam secondTeam,
                                                     SportsPlayer boughtSportsPlayer,
                                                     int contractExtension) {

        String tradeMessage =
                RandomExtension.getRandomElementOfList(personaData.getListTradeMessages());

        PersonaCommentator randomJournalist =
                RandomExtension.getRandomElementOfList(personaData.getListJournalists());

        // PLAYER is the traded player; TEAM2 is again replaced before TEAM, for the same reason as
        // in the in-game message.
        tradeMessage = tradeMessage.replace("PLAYER", sportsPlayer.getName())
                .replace("TEAM2", secondTeam.getTeamCompleteName(context, true))
                .replace("TEAM", firstTeam.getTeamCompleteName(context, true));

        // The suffix depends on both inputs: bought player with extension 3 gives " for NAME and a
        // 3M$ contract", no player with extension 3 gives " for a 3M$ contract", a player with no
        // positive extension gives " for NAME", and neither appends nothing.
        if (boughtSportsPlayer != null && contractExtension > 0) {
            tradeMessage += String.format(Locale.US, " for %s and a %dM$ contract",
                    boughtSportsPlayer.getName(), contractExtension);
        }
        else if (boughtSportsPlayer == null && contractExtension > 0) {
            tradeMessage += String.format(Locale.US, " for a %dM$ contract", contractExtension);
        }
        else if (boughtSportsPlayer != null && contractExtension <= 0) {
            tradeMessage += String.format(Locale.US, " for %s", boughtSportsPlayer.getName());
        }

        Realm realm = RealmGuardian.getRealm();
        personaGenerator.addTradeMessage(realm, randomJournalist, tradeMessage);
        realm.close();
    }

    /*
    PLAYER OF THE WEEK/MONTH
     */

    public void addPlayersOfTheWeekMessage(Context context,
                                                                Tuple<BaseballTeam, BaseballBatter> bestBatter,
                                                                Tuple<BaseballTeam, BaseballPitcher> bestPitcher) {

        // Weekly and monthly awards share one helper and differ only in the template list passed
        // in.
        addGenericRewardMessage(context, bestBatter, bestPitcher, personaData.getListPlayersWeekMessages());
    }

    public void addPlayersOfTheMonthMessage(Context context,
                                                                 Tuple<BaseballTeam, BaseballBatter> bestBatter,
                                                                 Tuple<BaseballTeam, BaseballPitcher> bestPitcher) {

        addGenericRewardMessage(context, bestBatter, bestPitcher, personaData.getListPlayersMonthMessages());
    }

    private void addGenericRewardMessage(Context context,
                                         Tuple<BaseballTeam, BaseballBatter> bestBatter,
                                         Tuple<BaseballTeam, BaseballPitcher> bestPitcher,
                                         List<String> rewardSamples) {

        String messageTemplate = RandomExtension.getRandomElementOfList(rewardSamples);
        PersonaCommentator journalist =
                RandomExtension.getRandomElementOfList(personaData.getListJournalists());

        // BATTER and TEAM come from the batter tuple, PITCHER and TEAM2 from the pitcher tuple;
        // TEAM2 goes first so it is not consumed by TEAM.
        String message = messageTemplate.replace("BATTER", bestBatter.second.getName())
                .replace("PITCHER", bestPitcher.second.getName())
                .replace("TEAM2", bestPitcher.first.getTeamCompleteName(context, true))
                .replace("TEAM", bestBatter.first.getTeamCompleteName(context, true));

        Realm realm = RealmGuardian.getRealm();
        personaGenerator.addGenericMessage(realm, journalist, message);
        realm.close();

        // The notification is raised only after the message is saved, titled with the app name and
        // showing the same filled text.
        NotificationHelper.displayGameNotification(context, context.getString(R.string.app_name), message);
    }

    /*
    MVP
     */

    public void addMvpMessage(Context context,
                                                   Tuple<BaseballTeam, BaseballBatter> bestBatter,
                                                   Tuple<BaseballTeam, BaseballPitcher> bestPitcher,
                                                   Tuple<BaseballTeam, BaseballPitcher> bestCloser) {

        // Batter, pitcher and closer are each saved as a separate message and each raises its own
        // notification, in this order.
        addMvpMessage(context, bestBatter.first, bestBatter.second,
                personaData.getListMvpBatterMessages());

        addMvpMessage(context, bestPitcher.first, bestPitcher.second,
                personaData.getListMvpPitcherMessages());

        addMvpMessage(context, bestCloser.first, bestCloser.second,
                personaData.getListCloserPitcherMessages());
    }

    public void addMvpMessage(Context context, BaseballTeam bestTeam, SportsPlayer bestPlayer,
                               List<String> messages) {

        String messageTemplate = RandomExtension.getRandomElementOfList(messages);
        PersonaCommentator journalist =
                RandomExtension.getRandomElementOfList(personaData.getListJournalists());

        // Only PLAYER and TEAM are filled; the team's complete name is requested with the same
        // true flag as the other messages.
        String message = messageTemplate.replace("PLAYER", bestPlayer.getName())
                .replace("TEAM", bestTeam.getTeamCompleteName(context, true));

        Realm realm = RealmGuardian.getRealm();
        personaGenerator.addGenericMessage(realm, journalist, message);
        realm.close();

        NotificationHelper.displayGameNotification(context, context.getString(R.string.season_mvp_election), message);
    }

    public void addAllStarMessage(Context context, List<BaseballBatter> listBestBatters,
                                                       List<BaseballPitcher> listBestPitchers) {

        // The drawn template is stored and shown exactly as drawn, with no placeholder
        // replacement.
        String message = RandomExtension.getRandomElementOfList(personaData.getListAllStarMessages());
        PersonaCommentator journalist =
                RandomExtension.getRandomElementOfList(personaData.getListJournalists());

        Realm realm = RealmGuardian.getRealm();
        personaGenerator.addGenericMessage(realm, journalist, message);
        realm.close();

        NotificationHelper.displayGameNotification(context, context.getString(R.string.season_legends_contest), message);
    }

    /*
    DRAFT
     */

    public void addDraftMessage(Context context, Realm realm, BaseballPlayer player,
                                 SportsTeam team, String playerPosition) {

        String messageTemplate = RandomExtension.getRandomElementOfList(personaData.getListDraftMessages());

        PersonaCommentator journalist =
                RandomExtension.getRandomElementOfList(personaData.getListJournalists());

        // A hand value of 1 yields the left-hand string and any other value the right-hand string.
        String hand = context.getString(player.getHand() == 1 ? R.string.left_hand : R.string.right_hand);

        // Position and hand are lowercased with Locale.US so the result does not shift with the
        // device locale, for example in Turkish casing; the team name here is requested with
        // false, unlike the other messages.
        String message =
                messageTemplate.replace("NAME", player.getName())
                        .replace("POSITION", playerPosition.toLowerCase(Locale.US))
                        .replace("HAND", hand.toLowerCase(Locale.US))
                        .replace("TEAM", team.getTeamCompleteName(context, false));

        // The draft text is stored through the trade-message path into the caller's Realm, which
        // this method does not close, so the caller stays responsible for it.
        personaGenerator.addTradeMessage(realm, journalist, message);
    }

    /*
    UTILS
     */

    public BaseballBatter getRandomBatter(SportsTeam team) {

        // The team must be a BaseballTeam or the cast throws; the batter is a random pick from its
        // batting lineup.
        return RandomExtension.getRandomElementOfList(((BaseballTeam)team).getBattingLineup());
    }

    public BaseballPitcher getStarter(SportsTeam team) {
        // Returns the first listed starter; an empty starter list makes get(0) throw
        // IndexOutOfBoundsException.
        return (BaseballPitcher)((BaseballTeam)team).getListStarters().get(0);
    }

    public static String getAdviceForTeam(Context context, BaseballTeam team) {
        // Passing true lets a team with no weak category receive coaching advice.
        int adviceType = getAdviceType(team, true);

        if (adviceType == StatsEngine.ADVICE_TYPE_AVG) {
            return context.getString(R.string.advice_avg);
        }
        else if (adviceType == StatsEngine.ADVICE_TYPE_ERA) {
            return context.getString(R.string.advice_era);
        }
        else if (adviceType == StatsEngine.ADVICE_TYPE_OPS) {
            return context.getString(R.string.advice_ops);
        }
        else if (adviceType == StatsEngine.ADVICE_TYPE_BULLPEN) {
            return context.getString(R.string.advice_era_bullpen);
        }
        else {
            // This fallback covers ADVICE_TYPE_COACHING and any type not matched above.
            return context.getString(R.string.advice_coaching);
        }
    }

    // Advice types: 0 = AVG, 1 = ERA, 2 = OPS, 3 = coaching, 4 = bullpen ERA
    public static int getAdviceType(BaseballTeam team, boolean isUserTeam) {
        // Get weak points of every team
        int weakestValue = StatsEngine.getBattingTeamLevel(team);
        // Batting stays the advice unless a later category reports a strictly higher level.
        int adviceType = StatsEngine.ADVICE_TYPE_AVG;

        // If weak points are big crit hit avg, stop this
        if (weakestValue == 2) {
            // A batting level of 2 returns at once without reading the pitching, bullpen or OPS
            // levels.
            return StatsEngine.ADVICE_TYPE_AVG;
        }

        // If ERA seems to be the most important, focus on this
        int categoryLevel = StatsEngine.getPitchingTeamLevel(team);
        // Higher levels mean weaker. The comparisons are strict, so on a tie the earlier category
        // keeps priority: batting, then pitching, then bullpen, then OPS. For example, batting 0,
        // pitching 1, bullpen 1 and OPS 0 picks pitching (1).
        if (categoryLevel > weakestValue) {
            adviceType = StatsEngine.ADVICE_TYPE_ERA;
            weakestValue = categoryLevel;
        }

        // If Bullpen ERA seems to be the most important, focus on this
        categoryLevel = StatsEngine.getBullpenTeamLevel(team);
        if (categoryLevel > weakestValue) {
            adviceType = StatsEngine.ADVICE_TYPE_BULLPEN;
            weakestValue = categoryLevel;
        }

        // If OPS seems to be the most important, focus on this
        categoryLevel = StatsEngine.getOpsTeamLevel(team);
        if (categoryLevel > weakestValue) {
            adviceType = StatsEngine.ADVICE_TYPE_OPS;
            weakestValue = categoryLevel;
        }

        // Everything is strong, assume the team is very solid and is just going under luck
        if (isUserTeam && weakestValue == 0) {
            // Coaching is returned only for the user's team when the highest level found is 0; for
            // any other team in that case the batting advice is returned.
            return StatsEngine.ADVICE_TYPE_COACHING;
        }

        return adviceType;
    }
}
