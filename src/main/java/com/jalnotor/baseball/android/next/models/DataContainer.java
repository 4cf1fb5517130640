/*
 * Central singleton that holds the game's live state and lazily loads and saves it. The player,
 * multiplayer session and achievement queue go through PrefsHelper as Gson JSON strings. The
 * season, minor team, ballpark, current game, game days and trade offers go through Paper. Static
 * reference data is parsed from JSON files in assets. Most getters fill a cached field on first
 * use and return it afterwards, so a setter or a save call is the only way a change reaches
 * storage. Whole-game flows such as starting a season, resetting and importing a GameSave all go
 * through this same cache.
 */
package com.jalnotor.baseball.android.next.models;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.activities.SportsActivity;
import com.jalnotor.baseball.android.next.api.ruth.models.UserSession;
import com.jalnotor.baseball.android.next.game.SportsGenerator;
import com.jalnotor.baseball.android.next.game.billy.BaseballBillyEngine;
import com.jalnotor.baseball.android.next.game.persona.BaseballPersonaEngine;
import com.jalnotor.baseball.android.next.models.ballpark.Ballpark;
import com.jalnotor.baseball.android.next.models.ballpark.BallparkData;
import com.jalnotor.baseball.android.next.models.realm.RealmGuardian;
import com.jalnotor.baseball.android.next.tools.PrefsHelper;
import com.jalnotor.cyengine.billy.BillyEngine;
import com.jalnotor.cyengine.models.GameDay;
import com.jalnotor.cyengine.models.Season;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.persona.PersonaEngine;
import com.jalnotor.cyengine.tools.Strings;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.paperdb.Paper;
import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Enum singleton, so every caller shares the one INSTANCE and its cached fields.
 */
public enum DataContainer {
    INSTANCE;

    private static final String PREFS_SEASON = "PREFS_SEASON";
    private static final String PREFS_USER = "PREFS_USER";
    public static final String PREFS_TRADE_OFFERS = "PREFS_TRADE_OFFERS";
    private static final String PREFS_DAILY_BONUS = "PREFS_DAILY_BONUS";
    private static final String PREFS_GAMEDAY = "PREFS_GAMEDAY_";
    private static final String PREFS_TEMP_TEAM = "PREFS_TEMP_TEAM";
    private static final String PREFS_CURRENT_GAME = "PREFS_CURRENT_GAME";
    private static final String PREFS_MINOR_TEAM = "PREFS_MINOR_TEAM";
    private static final String PREFS_BALLPARK = "PREFS_BALLPARK";
    private static final String PREFS_PLAY_GAMES = "PREFS_PLAY_GAMES";
    private static final String PREFS_ACHIEVEMENTS = "PREFS_ACHIEVEMENTS";
    private static final String PREFS_USER_MULTIPLAYER = "PREFS_USER_MULTIPLAYER";
    public static final String PREFS_PUSH_REGISTERED = "PREFS_PUSH_REGISTERED";
    public static final String PREFS_PUSH_ERROR = "PREFS_PUSH_ERROR";

    public static final String PREFS_UUID = "PREFS_UUID";

    /**
     * Cached copies of persisted state; null means not loaded yet, and the matching getter reads
     * storage the next time it is called.
     */
    private Player player;
    private BaseballSeason currentSeason;
    private TeamData teamData;
    private BallparkData ballparkData;
    /**
     * Reference data parsed from assets; kept in memory and never written back.
     */
    private List<String> listLastNames;
    private List<Integer> listSelectedCustomizedTeams;
    private List<DailyBonus> listDailyBonus;
    private Gson gson = new Gson();
    /**
     * Drawable ids for team logos, handed out by getListTeamLogos as this same array, not a copy.
     */
    private int[] teamLogos = {R.drawable.ic_team_hero, R.drawable.ic_team_bandit, R.drawable.ic_team_bat,
            R.drawable.ic_team_bear, R.drawable.ic_team_bird, R.drawable.ic_team_bobcat, R.drawable.ic_team_clones,
            R.drawable.ic_team_condor, R.drawable.ic_team_cowboy, R.drawable.ic_team_demon, R.drawable.ic_team_dinosaur,
            R.drawable.ic_team_dolphin, R.drawable.ic_team_dragon, R.drawable.ic_team_eagle, R.drawable.ic_team_genius,
            R.drawable.ic_team_gladiator, R.drawable.ic_team_griffin, R.drawable.ic_team_hunter,
            R.drawable.ic_team_invincible, R.drawable.ic_team_leopard, R.drawable.ic_team_lion, R.drawable.ic_team_ogre,
            R.drawable.ic_team_robot, R.drawable.ic_team_runner, R.drawable.ic_team_shark, R.drawable.ic_team_skull,
            R.drawable.ic_team_thunder, R.drawable.ic_team_warrior, R.drawable.ic_team_wings, R.drawable.ic_team_bull,
            R.drawable.ic_team_tiger, R.drawable.ic_team_wolves, R.drawable.ic_team_mariners,
            R.drawable.ic_team_yankees};

    private PersonaEngine personaEngine;
    private BillyEngine billyEngine;
    private MinorTeam minorTeam;
    private Ballpark ballpark;

    private List<String> listAchievementsToUnlock;

    private UserSession currentMultiplayerUser;

    /**
     * Only replaces the cached player; nothing reaches storage until savePlayer is called.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * Lazily decodes the player from the PREFS_USER JSON string; returns null when none has been
     * stored, and leaves the cache empty so a later call tries again.
     */
    public Player getPlayer() {
        if (player == null) {
            String userString = PrefsHelper.getString(PREFS_USER, null);
            if (userString == null) return null;

            player = gson.fromJson(userString, Player.class);
        }

        return player;
    }

    /**
     * Serializes whatever player is cached right now, so set or change the player before calling
     * this.
     */
    public void savePlayer() {
        PrefsHelper.edit(PREFS_USER, gson.toJson(player));
    }

    public String getPlayerTeamId() {
        if (getPlayer() == null) return null;

        return getPlayer().getPlayerTeamId();
    }

    /**
     * Writes the season and, through the season itself, its game days.
     */
    public void saveSeason(Season season) {
        saveSeason(season, true);
    }

    /**
     * Writes storage only; the cached currentSeason is not replaced, so saving a different season
     * object leaves getSeason returning the old one until the cache is reset.
     */
    public void saveSeason(Season season, boolean saveGameDays) {
        Paper.book().write(PREFS_SEASON, season);

        if (saveGameDays) season.saveGamedays();
    }

    public void saveCurrentSeason() {
        saveCurrentSeason(true);
    }

    /**
     * Does nothing when no season is cached or stored.
     */
    public void saveCurrentSeason(boolean saveGameDays) {
        BaseballSeason season = getSeason();
        if (season != null) saveSeason(season, saveGameDays);
    }

    /**
     * Returns at once; the save runs on the AsyncTask pool, and any exception ends up in the
     * returned Task, which is discarded here.
     */
    public void saveCurrentSeasonInBackground() {
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                saveCurrentSeason();
                return null;
            }
        });
    }

    public void saveCurrentSeasonInBackground(final boolean saveGameDays) {
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                saveCurrentSeason(saveGameDays);
                return null;
            }
        });
    }

    /**
     * Reads Paper once and caches the result; a null result is not cached, so the next call reads
     * again.
     */
    public BaseballSeason getSeason() {
        if (currentSeason == null) {
            currentSeason = Paper.book().read(PREFS_SEASON, null);
        }

        return currentSeason;
    }

    public void saveTempTeam(SportsTeam team) {
        Paper.book().write(PREFS_TEMP_TEAM, team);
    }

    /**
     * Read straight from Paper on every call, with no caching.
     */
    public SportsTeam getTempTeam() {
        return Paper.book().read(PREFS_TEMP_TEAM, null);
    }

    public int[] getListTeamLogos() {
        return teamLogos;
    }

    /**
     * Start the next season: upgrade the league teams and the minor team,
     * reward the current played team and regenerate the game days
     */
    public void startNextSeason(Context context) {
        // Expects both a season and a player to exist; neither is null-checked before use.
        BaseballSeason season = getSeason();
        Player player = getPlayer();

        // The team is fetched before upgradeTeamsAfterSeason runs so the bonus below is added to
        // the object the season holds.
        BaseballTeam playerTeam = season.getTeamById(player.getPlayerTeamId());
        season.upgradeTeamsAfterSeason(player.getPlayerTeamId());

        MinorTeam minorTeam = getMinorTeam();
        if (minorTeam != null) minorTeam.upgradeTeamAfterSeason();

        getPlayer().increaseSeasonsCount();

        // A fixed 120 is added to the player's team and, when the context is a SportsActivity,
        // also reported through sendMoneySource.
        final int bonusMoney = 120;
        playerTeam.addMoneyBonus(bonusMoney);

        if (context instanceof SportsActivity) {
            ((SportsActivity) context).sendMoneySource(bonusMoney);
        }

        // Old game days are deleted before the season restarts and new days are generated, so
        // stale day entries keyed by id do not stay in storage.
        season.deleteAllGameDays();
        season.restartSeason(context);
        SportsGenerator.generateDaysForSeason(season);
        saveSeason(season);
        savePlayer();

        getPersonaEngine(context).createNewSeasonMessage();
        // The season is written a second time, after the persona message for the new season has
        // been created.
        saveCurrentSeason();
    }

    /**
     * Clears the in-memory caches, then the Paper entries and all PrefsHelper values; it reads
     * currentSeason directly, so a season must already be loaded in memory.
     */
    public void startNewGame() {
        player = null;
        currentSeason.deleteAllGameDays();
        currentSeason = null;
        minorTeam = null;
        ballpark = null;
        deleteSeasonAndPlayer();
        PrefsHelper.clearAll();
    }

    /**
     * Removes the per-game Paper entries; PREFS_DAILY_BONUS is also cleared here even though the
     * bonus timestamp itself is kept in PrefsHelper.
     */
    private void deleteSeasonAndPlayer() {
        Paper.book().delete(PREFS_SEASON);
        Paper.book().delete(PREFS_DAILY_BONUS);
        Paper.book().delete(PREFS_USER);
        Paper.book().delete(PREFS_MINOR_TEAM);
        Paper.book().delete(PREFS_BALLPARK);
    }

    /**
     * Any read failure is logged to Crashlytics and returned as null, so a saved game that can't
     * be read counts as no current game.
     */
    public BaseballGame getCurrentGame() {
        try {
            return Paper.book().read(PREFS_CURRENT_GAME, null);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            return null;
        }
    }

    /**
     * Passing null deletes the stored game rather than writing a null entry.
     */
    public void saveCurrentGame(BaseballGame game) {
        if (game == null) {
            Paper.book().delete(PREFS_CURRENT_GAME);
        } else {
            Paper.book().write(PREFS_CURRENT_GAME, game);
        }
    }

    /**
     * Same lazy caching as getSeason: a missing entry stays null and is read again next time.
     */
    public MinorTeam getMinorTeam() {
        if (minorTeam == null) {
            minorTeam = Paper.book().read(PREFS_MINOR_TEAM, null);
        }

        return minorTeam;
    }

    /**
     * Writes the field as it is when the task runs on the pool, not as it was when this was
     * called.
     */
    public void saveMinorTeam() {
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<MinorTeam>() {
            @Override
            public MinorTeam call() throws Exception {
                Paper.book().write(PREFS_MINOR_TEAM, minorTeam);
                return minorTeam;
            }
        });
    }

    /**
     * Replaces the cached minor team and starts a background save; the new team is returned before
     * the write finishes.
     */
    public MinorTeam createMinorTeam(Context context) {
        minorTeam = SportsGenerator.createNewMinorTeam(context);
        saveMinorTeam();

        return minorTeam;
    }

    /**
     * Creates and saves a minor team only when neither memory nor Paper has one.
     */
    public MinorTeam getMinorTeamOrCreateIt(Context context) {
        MinorTeam minorTeam = getMinorTeam();
        if (minorTeam == null) {
            minorTeam = createMinorTeam(context);
        }

        return minorTeam;
    }

    @Nullable
    public Ballpark getBallpark() {
        if (ballpark == null) {
            ballpark = Paper.book().read(PREFS_BALLPARK, null);
        }

        return ballpark;
    }

    /**
     * Updates the cache at once and writes it to Paper in the background.
     */
    public void setBallpark(Ballpark ballpark) {
        this.ballpark = ballpark;
        saveBallpark();
    }

    public void saveBallpark() {
        Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, new Callable<MinorTeam>() {
            @Override
            public MinorTeam call() throws Exception {
                Paper.book().write(PREFS_BALLPARK, ballpark);
                return minorTeam;
            }
        });
    }

    // region Data List
    public BallparkData getBallparkData(final Context context) {
        // The asset is parsed on the calling thread, so callers get the data on the first call.
        if (ballparkData == null) {
            Tasks.call(Runnable::run, new Callable<TeamData>() {
                @Override
                public TeamData call() throws Exception {
                    try {
                        String rawJson = Strings.getStringFromAssets(context, "data/ballpark.json");
                        ballparkData = gson.fromJson(rawJson, BallparkData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return teamData;
                }
            });
        }

        return ballparkData;
    }

    /**
     * Same inline Tasks.call pattern as getBallparkData, so the data is ready on return; parse
     * failures are printed and swallowed, and the load is retried only while teamData is still
     * null.
     */
    public TeamData getTeamData(final Context context) {
        if (teamData == null) {
            Tasks.call(Runnable::run, new Callable<TeamData>() {
                @Override
                public TeamData call() throws Exception {
                    try {
                        String rawJson = Strings.getStringFromAssets(context, "data/teams.json");
                        teamData = gson.fromJson(rawJson, TeamData.class);
                        // Cities are sorted once at load time, so later readers see them in
                        // natural order.
                        Collections.sort(teamData.listCities);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return teamData;
                }
            });
        }

        return teamData;
    }

    /**
     * Reloads when the cached list is null or empty; on failure whatever was cached before,
     * possibly null, is returned.
     */
    public List<String> getListLastNames(Context context) {
        if (listLastNames == null || listLastNames.isEmpty()) {
            try {
                String rawJson = Strings.getStringFromAssets(context, "data/lastnames.json");
                Type typeCustomList = new TypeToken<List<String>>() {
                }.getType();
                listLastNames = gson.fromJson(rawJson, typeCustomList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return listLastNames;
    }

    /**
     * Parsed fresh from assets on each call with no caching; returns null if reading or parsing
     * fails.
     */
    public ArrayMap<String, List<BaseballBatter>> getExistingBatters(Context context) {
        try {
            String rawJson = Strings.getStringFromAssets(context, "data/batters.json");
            Type typeCustomList = new TypeToken<ArrayMap<String, List<BaseballBatter>>>() {
            }.getType();
            return gson.fromJson(rawJson, typeCustomList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same as getExistingBatters but for pitchers: no cache, null on failure.
     */
    public ArrayMap<String, List<BaseballPitcher>> getExistingPitchers(Context context) {
        try {
            String rawJson = Strings.getStringFromAssets(context, "data/pitchers.json");
            Type typeCustomList = new TypeToken<ArrayMap<String, List<BaseballPitcher>>>() {
            }.getType();
            return gson.fromJson(rawJson, typeCustomList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    // endregion

    // region Selected Cities
    public void setTempSelectedCities(@Nullable List<Integer> listSelectedCustomizedTeams) {
        // A null argument is ignored, so it never clears a selection made earlier.
        if (listSelectedCustomizedTeams != null)
            this.listSelectedCustomizedTeams = listSelectedCustomizedTeams;
    }

    public List<Integer> getListSelectedCustomizedTeams() {
        return listSelectedCustomizedTeams;
    }
    //endregion

    // region Sports Games
    public void saveGameDay(BaseballGameDay day) {
        // Each day is stored under its own key, the prefix plus the day id; for example id 12
        // gives PREFS_GAMEDAY_12.
        Paper.book().write(PREFS_GAMEDAY + day.id, day);
    }

    public GameDay getGameDay(String gameDayId) {
        return Paper.book().read(PREFS_GAMEDAY + gameDayId, null);
    }

    public void deleteGameDay(String gameDayId) {
        Paper.book().delete(PREFS_GAMEDAY + gameDayId);
    }
    // endregion

    //region Daily Bonus
    public long getTimeBeforeNextDailyBonus() {
        // Last claim time in milliseconds; 0 when no bonus was ever claimed.
        final long previous = PrefsHelper.getLong(PREFS_DAILY_BONUS, 0L);
        // Adds one day (86,400,000 ms) to the last claim; for example, a claim at 1,000,000 read
        // at 2,000,000 gives 85,400,000 ms left, and a result of zero or less means the bonus is
        // due.
        return previous + (24 * 60 * 60 * 1000) - System.currentTimeMillis();
    }

    public void loadDailyBonus(Context context) {
        try {
            String rawJson = Strings.getStringFromAssets(context, "data/bonus.json");
            Type typeCustomList = new TypeToken<List<DailyBonus>>() {
            }.getType();
            listDailyBonus = gson.fromJson(rawJson, typeCustomList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<DailyBonus> getListDailyBonus() {
        return listDailyBonus;
    }

    public void consumeDailyBonus() {
        // Stores the claim time that getTimeBeforeNextDailyBonus counts from.
        PrefsHelper.edit(PREFS_DAILY_BONUS, (System.currentTimeMillis()));
    }
    // endregion

    // region Billy and Persona
    public PersonaEngine getPersonaEngine(@Nullable Context myContext) {
        // Built once, and only when a context is given; with a null context and nothing built yet
        // this returns null.
        if (personaEngine == null && myContext != null) {
            personaEngine = new BaseballPersonaEngine();
            personaEngine.loadPersonaData(myContext);
        }
        return personaEngine;
    }

    /**
     * Same rule as getPersonaEngine: null until the first call that passes a context.
     */
    public BillyEngine getBillyEngine(@Nullable Context myContext) {
        if (billyEngine == null && myContext != null) {
            billyEngine = new BaseballBillyEngine();
            billyEngine.loadBillyData(myContext);
        }

        return billyEngine;
    }
    // endregion

    // region Google Play Games
    public void enablePlayGames(boolean enabled) {
        PrefsHelper.edit(PREFS_PLAY_GAMES, enabled);
    }

    /**
     * Reads the flag that enablePlayGames writes.
     */
    public boolean hasEnabledPlayGames() {
        return PrefsHelper.getBoolean(PREFS_PLAY_GAMES);
    }

    public boolean unlockAchievement(String achievement) {
        return unlockAchievement(achievement, false);
    }

    /**
     * The contains call loads the list first, so the field is non-null by the time add runs; it
     * returns true only when the achievement was newly queued, and false for a duplicate.
     */
    public boolean unlockAchievement(String achievement, boolean save) {
        if (!getListAchievementsToUnlock().contains(achievement)) {
            listAchievementsToUnlock.add(achievement);

            if (save) saveAchievementsToUnlock();

            return true;
        }

        return false;
    }

    /**
     * Removes an achievement from the pending queue; names not in the queue are ignored.
     */
    public void onAchievementUnlocked(String achievement, boolean save) {
        if (getListAchievementsToUnlock().contains(achievement)) {
            listAchievementsToUnlock.remove(achievement);
            if (save) saveAchievementsToUnlock();
        }
    }

    public void saveAchievementsToUnlock() {
        PrefsHelper.edit(PREFS_ACHIEVEMENTS, gson.toJson(listAchievementsToUnlock));
    }

    /**
     * Lazily restores the pending list from JSON, or starts an empty list when nothing is stored.
     */
    public List<String> getListAchievementsToUnlock() {
        if (listAchievementsToUnlock == null) {
            String listString = PrefsHelper.getString(PREFS_ACHIEVEMENTS, null);
            if (listString == null) {
                listAchievementsToUnlock = new ArrayList<>();
            } else {
                listAchievementsToUnlock = gson.fromJson(listString,
                        new TypeToken<List<String>>() {
                        }.getType());
            }
        }

        return listAchievementsToUnlock;
    }
    // endregion

    //region Save Game
    public GameSave prepareGameSave() {
        // The Realm stays open while GameSave exports the persona messages, and is closed only
        // after construction.
        Realm realm = RealmGuardian.getRealm();

        GameSave gameSave = new GameSave(realm, player, currentSeason, this);

        realm.close();

        return gameSave;
    }

    public void loadGameSave(GameSave gameSave) {
        // The cached fields are replaced before saving, because saveCurrentSeason reads the season
        // through the cache.
        player = gameSave.getPlayer();

        currentSeason = (BaseballSeason) gameSave.getSeason();
        minorTeam = gameSave.getMinorTeam();

        // Game days are written one by one under their own keys, since the season is saved without
        // them.
        for (GameDay day : gameSave.getListGameDays()) {
            saveGameDay((BaseballGameDay) day);
        }

        Realm realm = RealmGuardian.getRealm();
        RealmGuardian.createPersonaMessagesFromJson(realm, gameSave.getPersonaMessages());
        realm.close();

        DataContainer.INSTANCE.savePlayer();
        DataContainer.INSTANCE.saveCurrentSeason();
    }
    //endregion

    //region Multiplayer
    public List<TradeOffer> getListTradeOffers() {
        // Returns an empty list when nothing is stored, so callers never get null from a missing
        // entry.
        return Paper.book().read(PREFS_TRADE_OFFERS, new ArrayList<TradeOffer>());
    }

    public void saveTradeOffers(List<TradeOffer> listTradeOffers) {
        Paper.book().write(PREFS_TRADE_OFFERS, listTradeOffers);
    }

    /**
     * Mutates the caller's list and then persists it as the whole stored list.
     */
    public void removeTradeOffer(List<TradeOffer> listTradeOffers, TradeOffer currentTradeOffer) {
        listTradeOffers.remove(currentTradeOffer);
        saveTradeOffers(listTradeOffers);
    }

    /**
     * Drops every offer that requests the given player id, then writes the remaining list back.
     */
    public void removeTradeOfferForPlayer(@NonNull SportsPlayer player) {
        List<TradeOffer> listTradeOffers = getListTradeOffers();

        for (int i = 0; i < listTradeOffers.size(); i++) {
            TradeOffer tradeOffer = listTradeOffers.get(i);
            if (tradeOffer.getRequestedPlayerId().equals(player.getId())) {
                listTradeOffers.remove(tradeOffer);
                // Stay on the same index, the next offer has shifted into it
                i--;
            }
        }

        saveTradeOffers(listTradeOffers);
    }

    public void saveUserSession(UserSession userSession) {
        // A session without an id keeps the stored session's id, so an update does not lose the
        // existing login.
        if (TextUtils.isEmpty(userSession.getSessionId())) {
            UserSession currentUserSession = getCurrentUserSession();

            // If Session ID is empty but we have user already, put his session
            if (currentUserSession != null) {
                userSession.setSessionId(currentUserSession.getSessionId());
            }
        }

        PrefsHelper.edit(PREFS_USER_MULTIPLAYER, gson.toJson(userSession));

        // Memory is updated after the write, so getCurrentUserSession returns this object without
        // reading prefs again.
        currentMultiplayerUser = userSession;
    }

    /**
     * Lazily decodes the stored session; null when none was ever saved.
     */
    public UserSession getCurrentUserSession() {
        if (currentMultiplayerUser == null) {
            String userString = PrefsHelper.getString(PREFS_USER_MULTIPLAYER, null);

            if (userString != null)
                currentMultiplayerUser = gson.fromJson(userString, UserSession.class);
        }

        return currentMultiplayerUser;
    }

    public String getSessionId() {
        UserSession currentUserSession = getCurrentUserSession();

        if (currentUserSession == null) {
            return null;
        } else {
            return currentUserSession.getSessionId();
        }
    }

    /**
     * True when push registration never succeeded or an error flag was recorded, so a failed
     * registration is retried.
     */
    public boolean needsToRegisterPush() {
        final boolean isRegistered = PrefsHelper.getBoolean(PREFS_PUSH_REGISTERED);
        final boolean isBugged = PrefsHelper.getBoolean(PREFS_PUSH_ERROR);
        return !isRegistered || isBugged;
    }
    //endregion
}
