/*
 * Builds short HTML news articles for a persona commentator and saves them: one after a game,
 * about the winning team's first listed starter or a standout batter, and one listing all-star
 * batters and pitchers. Each article is assembled from randomly picked template samples held in
 * billyData, joined with PARAGRAPH_SEPARATOR. Placeholder tokens in the text are then replaced
 * with team, score and player values. Game articles go through the introduction, summary,
 * statistics and conclusion builders first and replaceCommonStrings last, so tokens from any
 * paragraph get filled. The title and body are stored through RealmGuardian, with a Realm opened
 * and closed for each article.
 */
package com.jalnotor.baseball.android.next.game.billy;

import android.content.Context;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.baseball.android.next.game.StatsEngine;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.GameScore;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.tools.StringUtils;
import com.jalnotor.cyengine.billy.BillyEngine;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.models.baseball.GameHit;
import com.jalnotor.cyengine.persona.PersonaCommentator;
import com.jalnotor.cyengine.persona.samples.PersonaBillySample;
import com.jalnotor.cyengine.tools.RandomExtension;
import com.jalnotor.cyengine.tools.Strings;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Relies on the billyData sample lists inherited from BillyEngine. Every template is chosen at
 * random, so two calls with the same game can produce different text.
 */
public final class BaseballBillyEngine extends BillyEngine {

    public static final String SPACE = " ";
    /**
     * Two HTML line breaks, so article bodies are HTML fragments rather than plain text.
     */
    public static final String PARAGRAPH_SEPARATOR = "<br/><br/>";

    /**
     * Compared with a strict greater-than, so a pitcher game score of 61 makes the article about
     * the pitcher while exactly 60 falls back to a batter.
     */
    private static final int QUALITY_START_TRESHOLD = 60;

    public void getArticleAboutGame(Context context, PersonaCommentator persona, GameScore game, BaseballTeam winner, BaseballTeam loser) {
        StringBuilder content = new StringBuilder();
        boolean isArticleAboutPitcher;
        BaseballPlayer playerRef;
        BaseballTeam team, opposingTeam;

        // Each map is keyed by inning and holds the hit results of that team's own at-bats. The
        // loser's map therefore records what the winning pitcher faced.
        Map<Integer, ArrayList<GameHit>> teamHits = game.getTeamHitResults(winner.getId());
        Map<Integer, ArrayList<GameHit>> opposingTeamHits = game.getTeamHitResults(loser.getId());

        if (game.getGameScoreForPitcher(winner) > QUALITY_START_TRESHOLD) {
            isArticleAboutPitcher = true;
            // The first entry of the winner's starter list is taken as the pitcher who earned the
            // score and is cast to BaseballPlayer.
            playerRef = (BaseballPlayer) winner.getListStarters().get(0);
            team = winner;
            opposingTeam = loser;
        } else {
            isArticleAboutPitcher = false;
            playerRef = winner.getBatterById(BaseballGameHelper.getNotableBatter(teamHits));
            // getNotableBatter may yield an id that getBatterById cannot match. In that case the
            // winner's first listed batter is used so playerRef is never left null.
            if (playerRef == null) {
                playerRef = (BaseballPlayer) winner.getListBatters().get(0);
            }

            team = winner;
            opposingTeam = loser;
        }

        // The introduction receives whichever team is at home: the winner when it hosted,
        // otherwise the loser. Its city therefore always names the game's home city.
        boolean userTeamIsHome = game.getHomeTeamId().equals(winner.getId());

        String text = content
                .append(getArticleIntroduction(game, userTeamIsHome ? winner : loser, isArticleAboutPitcher))
                .append(PARAGRAPH_SEPARATOR)
                .append(getArticleGameSummary())
                .append(PARAGRAPH_SEPARATOR)
                .append(getArticleStatistics(context, game, playerRef, isArticleAboutPitcher,
                        isArticleAboutPitcher ? opposingTeamHits : teamHits))
                .append(PARAGRAPH_SEPARATOR)
                .append(getArticleConclusion(playerRef, game, isArticleAboutPitcher, opposingTeamHits))
                .toString();

        // Tokens are replaced once over the joined body. This has to run after all four paragraphs
        // are appended, because the placeholders come from the sample templates.
        text = replaceCommonStrings(context, text, game, playerRef, team, opposingTeam);

        // The title is built separately and is not passed through replaceCommonStrings, so only
        // the four tokens handled in getArticleTitle resolve in titles.
        String title = getArticleTitle(context, game, playerRef, isArticleAboutPitcher, team, opposingTeam);
        Realm realm = RealmGuardian.getRealm();
        // The author id is the persona id prefixed with "j", and the game id links the article to
        // this game.
        RealmGuardian.createBillyArticle(realm, "j" + persona.id, persona.name, title, text, game.getId());
        // Closes the Realm instance obtained just above, so each article opens and releases its
        // own instance.
        realm.close();
    }

    public String getArticleTitle(Context context, GameScore gameScore, BaseballPlayer playerRef,
                                  boolean isAboutPitcher, SportsTeam userTeam, SportsTeam opposingTeam) {
        List<PersonaBillySample> titles = new ArrayList<>();
        String title;

        for (PersonaBillySample sample : billyData.getListArticleTitles()) {
            // Condition -1 samples suit any article, 1 only batter articles and 2 only pitcher
            // articles. Samples with any other condition are never chosen as titles.
            if (sample.getCondition() == -1) {
                titles.add(sample);
            } else if (sample.getCondition() == 1 && !isAboutPitcher) {
                titles.add(sample);
            } else if (sample.getCondition() == 2 && isAboutPitcher) {
                titles.add(sample);
            }
        }

        title = RandomExtension.getRandomElementOfList(titles).getMessage();
        title = title.replace("PTEAM", userTeam.getTeamCompleteName(context, true));
        // Always uses the plain name here, unlike the body, where a nickname may replace it.
        title = title.replace("PLAYER", playerRef.getName());
        title = title.replace("LOSER", opposingTeam.getName());
        title = title.replace("OTEAM", opposingTeam.getTeamCompleteName(context, true));

        return title;
    }

    public void createArticleAboutAllStarGame(Context context, PersonaCommentator persona,
                                              List<BaseballBatter> batters,
                                              List<BaseballPitcher> pitchers) {
        // There is no game here, so the title and message come from the all-star sample lists.
        PersonaBillySample titlePersona = RandomExtension.getRandomElementOfList(billyData.getListAllStarTitles());
        String title = titlePersona.getMessage();
        String content = RandomExtension.getRandomElementOfList(billyData.getListAllStarMessages()).getMessage();

        StringBuilder buffer = new StringBuilder();
        for (BaseballBatter batter : batters) {
            buffer.append(batter.getName());
            if (!Strings.isNullOrEmpty(batter.getNickname())) {
                // A player with a nickname is listed as the name followed by the nickname in
                // double quotes, and each entry ends with a single line break.
                buffer.append(String.format(Locale.US, " \"%s\"", batter.getNickname()));
            }
            buffer.append("<br/>");
        }

        content = content.replace("BATTERS", buffer.toString());
        // Clears the builder so the same instance can collect the pitcher list without carrying
        // over the batters.
        buffer.setLength(0);

        for (BaseballPitcher pitcher : pitchers) {
            buffer.append(pitcher.getName());
            if (!Strings.isNullOrEmpty(pitcher.getNickname())) {
                buffer.append(String.format(Locale.US, " \"%s\"", pitcher.getNickname()));
            }
            buffer.append("<br/>");
        }

        content = content.replace("PITCHERS", buffer.toString());

        Realm realm = RealmGuardian.getRealm();
        RealmGuardian.createBillyArticle(realm, "j" + persona.id,
                persona.name, title, content, UUID.randomUUID().toString());
        realm.close();
    }

    private String getArticleIntroduction(GameScore gameScore, SportsTeam team, boolean isAboutPitcher) {
        String paragraph = isAboutPitcher ?
                RandomExtension.getRandomElementOfList(billyData.getListIntroductionsPitcher()).getMessage() :
                RandomExtension.getRandomElementOfList(billyData.getListIntroductionsBatter()).getMessage();
        // The city is wrapped in bold tags before it is placed into the introduction.
        paragraph = paragraph.replace("GAMECITY", String.format(Locale.US, "<b>%s</b>", team.getCity()));

        return paragraph;
    }

    private String getArticleGameSummary() {
        return RandomExtension.getRandomElementOfList(billyData.getListSummaries()).getMessage();
    }

    private String getArticleStatistics(Context context, GameScore gameScore, BaseballPlayer playerRef,
                                        boolean isAboutPitcher, Map<Integer, ArrayList<GameHit>> teamHits) {
        String paragraph;

        // Batter branch: only entries whose hitterId is this batter are counted. Walks and RUN
        // entries are left out of at-bats. For example, single, strikeout, walk and run give
        // atBats 2, hits 1 and runs 1, so GHITS reads "1 for 2".
        if (!isAboutPitcher) {
            int hits = 0;
            int runs = 0;
            int atBats = 0;
            for (ArrayList<GameHit> inningsHits : teamHits.values()) {
                for (GameHit hit : inningsHits) {
                    if (hit.hitterId.equals(playerRef.getId())) {
                        if (hit.result != GameHit.WALK && hit.result != GameHit.RUN) {
                            atBats++;
                        }

                        if (hit.result == GameHit.SINGLE ||
                                hit.result == GameHit.DOUBLE ||
                                hit.result == GameHit.TRIPLE ||
                                hit.result == GameHit.HOMERUN) {
                            hits++;
                        } else if (hit.result == GameHit.RUN) {
                            runs++;
                        }
                    }
                }
            }

            paragraph = RandomExtension.getRandomElementOfList(billyData.getListStatisticsBatter()).getMessage();
            paragraph = paragraph.replace("GHITS", Integer.toString(hits) + " for " + atBats);
            // The run word is lowercased with Locale.US and made plural to match the count.
            paragraph = paragraph.replace("GRUNS", runs + " " + Strings.pluralize(context.getString(R.string.billy_run).toLowerCase(Locale.US), runs));
        } else {
            // Pitcher branch: the map holds the opposing team's at-bats, so hits, runs and
            // strikeouts here are those allowed or recorded by this pitcher.
            int strikeOuts = 0;
            int hits = 0;
            int runs = 0;
            int inningsPlayed = 0;

            for (ArrayList<GameHit> inningsHits : teamHits.values()) {
                for (GameHit hit : inningsHits) {
                    // Stops counting this inning once another pitcher took over
                    if (hit.result == GameHit.PITCHING && !hit.hitterId.equals(playerRef.getId())) {
                        // The break leaves only the current inning. Entries logged before the
                        // other pitcher's marker in that inning are still counted, and later
                        // innings are scanned again.
                        break;
                    }

                    if (hit.hitterId.equals(playerRef.getId())) {
                        // Counts every entry that carries the pitcher's id in hitterId, and that
                        // count is reported as innings pitched.
                        inningsPlayed++;
                    }

                    if (hit.result == GameHit.STRIKEOUT) {
                        strikeOuts++;
                    } else if (hit.result == GameHit.RUN) {
                        runs++;
                    } else if (hit.result == GameHit.SINGLE ||
                            hit.result == GameHit.DOUBLE ||
                            hit.result == GameHit.TRIPLE ||
                            hit.result == GameHit.HOMERUN) {
                        hits++;
                    }
                }
            }

            paragraph = RandomExtension.getRandomElementOfList(billyData.getListStatisticsPitcher()).getMessage();
            paragraph = paragraph.replace("GHITS", hits + " " + Strings.pluralize(context.getString(R.string.billy_hit), hits));
            paragraph = paragraph.replace("GRUNS", runs + " " + Strings.pluralize(context.getString(R.string.billy_run), runs));
            paragraph = paragraph.replace("GK", strikeOuts + " " + Strings.pluralize(context.getString(R.string.billy_k), strikeOuts));
            paragraph = paragraph.replace("GIP", inningsPlayed + " " + Strings.pluralize(context.getString(R.string.billy_ip), inningsPlayed));
        }

        return paragraph;
    }

    private String getArticleConclusion(SportsPlayer playerRef, GameScore score,
                                        boolean isAboutPitcher,
                                        Map<Integer, ArrayList<GameHit>> teamHits) {
        String paragraph;
        List<PersonaBillySample> conclusionList;
        int runs = 0;

        // Batter articles never enter the counting loop, so runs stays 0 and any GRUNS token
        // becomes a zero run count.
        if (!isAboutPitcher) {
            conclusionList = billyData.getListConclusionsBatter();
        } else {
            conclusionList = billyData.getListConclusionsPitcher();

            for (ArrayList<GameHit> inningsHits : teamHits.values()) {
                for (GameHit hit : inningsHits) {
                    // Uses the same per-inning stop as the pitcher statistics, so the run total
                    // matches the one shown in that paragraph.
                    if (hit.result == GameHit.PITCHING && !hit.hitterId.equals(playerRef.getId())) {
                        break;
                    }

                    if (hit.result == GameHit.RUN) {
                        runs++;
                    }
                }
            }
        }

        // Removes samples whose level or MVP condition does not fit the player before the random
        // pick.
        conclusionList = filterSamplesForPlayer(playerRef, conclusionList);
        paragraph = RandomExtension.getRandomElementOfList(conclusionList).getMessage();
        // Uses the literal word "run" rather than the string resource used in the other
        // paragraphs.
        paragraph = paragraph.replace("GRUNS", runs + " " + Strings.pluralize("run", runs));

        return paragraph;
    }

    private List<PersonaBillySample> filterSamplesForPlayer(SportsPlayer player, List<PersonaBillySample> list) {
        return filterSamplesOverConditions(player, list);
    }

    private List<PersonaBillySample> filterSamplesOverConditions(SportsPlayer player, List<PersonaBillySample> list) {
        List<PersonaBillySample> filtered = new ArrayList<>();

        for (PersonaBillySample sample : list) {
            // Condition -1 always applies, 10 applies to level 0 players, 11 to level 3 players
            // and 12 to MVPs. Any other condition value is dropped.
            if (sample.getCondition() == -1 ||
                    (sample.getCondition() == 10 && player.getPlayerLevel() == 0) ||
                    (sample.getCondition() == 11 && player.getPlayerLevel() == 3) ||
                    (sample.getCondition() == 12 && player.isMvp())) {
                filtered.add(sample);
            }
        }

        return filtered;
    }

    private List<PersonaBillySample> filterSamplesOverFeeling(SportsPlayer player, int feeling, List<PersonaBillySample> list) {
        if (feeling == -1) {
            return list;
        }

        List<PersonaBillySample> filtered = new ArrayList<>();

        return filtered;
    }

    private String replaceCommonStrings(Context context, String data, GameScore gameScore,
                                        BaseballPlayer playerRef, BaseballTeam team, BaseballTeam opposingTeam) {
        String text = data;

        // Home and visitor are chosen separately from the two id fields, so the TEAM tokens follow
        // venue while the other tokens follow winner and loser.
        BaseballTeam homeTeam = gameScore.getHomeTeamId().equals(team.getId()) ? team : opposingTeam;
        BaseballTeam visitorTeam = gameScore.visitorTeamId.equals(team.getId()) ? team : opposingTeam;

        /* Determining correct words */
        text = text.replace("UPTEAM", team.getTeamCompleteName(context));
        text = text.replace("WCITY", team.getCity());
        text = text.replace("PTEAM", team.getTeamCompleteName(context, true));
        text = text.replace("UOTEAM", opposingTeam.getTeamCompleteName(context));
        text = text.replace("OTEAM", opposingTeam.getTeamCompleteName(context, true));
        text = text.replace("UTEAM2", visitorTeam.getTeamCompleteName(context));
        text = text.replace("UTEAM", homeTeam.getTeamCompleteName(context));
        text = text.replace("TEAM2", visitorTeam.getTeamCompleteName(context, true));
        text = text.replace("TEAM", homeTeam.getTeamCompleteName(context, true));
        text = text.replace("COACH2", opposingTeam.getCoachName());
        text = text.replace("COACH", team.getCoachName());

        String playerName = playerRef.getName();
        // The nickname is picked about a third of the time. The choice is made once, so every
        // PLAYER token in one article gets the same form.
        boolean useNickname = !Strings.isNullOrEmpty(playerRef.getNickname()) && Math.random() < 0.33f;
        text = text.replace("PLAYER", useNickname ? playerRef.getNickname() : playerName);

        String adjectiveScore = StringUtils.getAdjectiveForScore(context, gameScore.getWinnerScore(), gameScore.getLoserScore(), false);
        String wScore = gameScore.getWinnerScore() + "-" + gameScore.getLoserScore();
        // ADJSCORE, WINNERSCORE and LOSERSCORE are replaced before SCORE, and WINNERSCORE before
        // WINNER, for the same overlap reason. A 5 to 3 game fills SCORE with "5-3".
        text = text
                .replace("ADJSCORE", adjectiveScore)
                .replace("WINNERSCORE", gameScore.getWinnerScore() + " "
                        + Strings.pluralize(context.getString(R.string.billy_run).toLowerCase(), gameScore.getWinnerScore()))
                .replace("LOSERSCORE", gameScore.getLoserScore() + " "
                        + Strings.pluralize(context.getString(R.string.billy_run).toLowerCase(), gameScore.getLoserScore()))
                .replace("SCORE", wScore)
                .replace("WINNER", team.getName())
                .replace("LOSER", opposingTeam.getName())
                .replace("HITS", (int) playerRef.getSeasonHits() + " "
                        + Strings.pluralize(context.getString(R.string.billy_hit), (int) playerRef.getSeasonHits()))
                .replace("RUNS", (int) playerRef.getSeasonRuns() + " "
                        + Strings.pluralize(context.getString(R.string.billy_run), (int) playerRef.getSeasonRuns()))
                .replace("HR", (int) playerRef.getSeasonHomeruns() + " "
                        + Strings.pluralize(context.getString(R.string.billy_homerun), (int) playerRef.getSeasonHomeruns()))
                .replace("PGAMES", (int) playerRef.getSeasonGames() + " "
                        + Strings.pluralize(context.getString(R.string.game), (int) playerRef.getSeasonGames()));

        if (playerRef instanceof BaseballBatter) {
            BaseballBatter batter = (BaseballBatter) playerRef;
            text = text
                    .replace("SAVG", String.format(Locale.US, "%.3f", batter.getSeasonAverage()))
                    .replace("SLG", String.format(Locale.US, "%.3f", batter.getSeasonSluggingAverage()))
                    .replace("RBI", (int) batter.getSeasonRbi() + " "
                            + Strings.pluralize(context.getString(R.string.rbi), (int) batter.getSeasonRbi()));

            // "RKTAVG" contains "TAVG", so this one check covers both tokens. RKTAVG must be
            // replaced first, or its TAVG part would be overwritten by the team average.
            if (text.contains("TAVG")) {
                // Gives the batter's rank among team batting averages as an ordinal.
                text = text.replace("RKTAVG", StringUtils.getOrdinalFor(StatsEngine.getRankingInTeamForAverage(batter.getSeasonAverage(), team)));
                double teamAverage = StatsEngine.getTeamSeasonBattingAverageAverage(team);
                text = text.replace("TAVG", String.format(Locale.US, "%.3f", teamAverage));
            }
        } else {
            // Any player that is not a BaseballBatter is handled as a BaseballPitcher. ERA and
            // WHIP are shown with three decimals, and strikeouts and innings are truncated to
            // whole numbers.
            BaseballPitcher pitcher = (BaseballPitcher) playerRef;
            text = text
                    .replace("WINSCOUNT", BaseballGameHelper.getOrdinalFor(pitcher.getSeasonWins()))
                    .replace("ERA", String.format(Locale.US, "%.3f", pitcher.getSeasonEra()))
                    .replace("WHIP", String.format(Locale.US, "%.3f", pitcher.getSeasonWhip()))
                    .replace("SO", Integer.toString((int) pitcher.getSeasonStrikeouts()))
                    .replace("IP", Integer.toString((int) pitcher.getSeasonInningsPlayed()));
        }

        return text;
    }

}
