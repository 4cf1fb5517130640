/*
 * Sends named app events to two analytics back ends at once and sets Firebase user properties. The
 * constants below supply the event names, parameter keys and property names that callers pass in.
 * Each logEvent overload looks up the installed app's version name through the PackageManager and
 * stores it under ARG_APP_VERSION in a Bundle. It hands the name and Bundle to the given
 * FirebaseAnalytics, then records the same name as a GameAnalytics design event through its static
 * API. Names holding %s or %d are patterns to be filled with String.format before logging, and no
 * state is kept between calls.
 */
package com.jalnotor.baseball.android.next.api.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.gameanalytics.sdk.GameAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsUtils {

    // CONSTANTS
    public static final String GAME_ANALYTICS_ITEM_TYPE = "Game";
    public static final String CURRENCY_NAME = "Money";

    // ARGS
    public static final String ARG_APP_VERSION = "ARG_APP_VERSION";
    public static final String ARG_MONEY = "ARG_MONEY";
    public static final String ARG_BALLPARK = "ARG_BALLPARK";
    public static final String ARG_TRAINING_ID = "ARG_TRAINING_ID";
    public static final String ARG_DRAFT_POSITION = "ARG_DRAFT_POSITION";
    public static final String ARG_DRAFT_RATING = "ARG_DRAFT_RATING";
    public static final String ARG_IN_APP_ID = "ARG_IN_APP_ID";

    // PROPERTIES
    public static final String PROPERTY_TABLET = "PROPERTY_TABLET";
    public static final String PROPERTY_CITY_NAME = "PROPERTY_CITY_NAME";

    // MISC
    public static final String EVENT_VIDEO_AD = "EVENT_VIDEO_AD";
    public static final String EVENT_TUTORIAL_END = "EVENT_TUTORIAL_END";

    // MONEY
    public static final String EVENT_MONEY_SOURCE = "EVENT_MONEY_SOURCE";
    public static final String EVENT_MONEY_SINK = "EVENT_MONEY_SINK";

    // IN-APPS
    public static final String EVENT_IN_APP_DIALOG = "EVENT_IN_APP_DIALOG";
    /**
     * Pattern filled with String.format: with the id money_fat_pack it gives
     * EVENT_IN_APP_DIALOG_money_fat_pack, so each product gets its own event name besides the
     * plain EVENT_IN_APP_DIALOG.
     */
    public static final String EVENT_IN_APP_DIALOG_DETAILS = "EVENT_IN_APP_DIALOG_%s";
    public static final String EVENT_IN_APP_SUCCESS = "EVENT_IN_APP_SUCCESS";
    public static final String EVENT_IN_APP_SUCCESS_DETAILS = "EVENT_IN_APP_SUCCESS_%s";

    // ORIENTATION
    public static final String EVENT_ORIENTATION_PORTRAIT = "EVENT_ORIENTATION_PORTRAIT";
    public static final String EVENT_ORIENTATION_LANDSCAPE = "EVENT_ORIENTATION_LANDSCAPE";

    // PLAYER MANAGEMENT
    public static final String EVENT_PLAYER_SEND_MINOR_TEAM = "EVENT_PLAYER_SEND_MINOR_TEAM";
    public static final String EVENT_PLAYER_RELEASE_MINOR_TEAM = "EVENT_PLAYER_RELEASE_MINOR_TEAM";

    // SCREENS
    public static final String EVENT_HELP = "EVENT_HELP";
    public static final String EVENT_SEARCH = "EVENT_SEARCH";
    public static final String EVENT_FIELD = "EVENT_FIELD";
    public static final String EVENT_FIELD_DETAILS = "EVENT_FIELD_DETAILS";
    public static final String EVENT_FIELD_DETAILS_REPLACE = "EVENT_FIELD_DETAILS_REPLACE";
    public static final String EVENT_PLAYER_DETAILS = "EVENT_PLAYER_DETAILS";
    public static final String EVENT_TEAM_DETAILS = "EVENT_TEAM_DETAILS";
    public static final String EVENT_CUSTOMIZE_TEAMS = "EVENT_CUSTOMIZE_TEAMS";
    public static final String EVENT_LEADERBOARDS = "EVENT_LEADERBOARDS";
    public static final String EVENT_ACHIEVEMENTS = "EVENT_ACHIEVEMENTS";
    public static final String EVENT_BALLPARK = "EVENT_BALLPARK";
    public static final String EVENT_MANAGE_TEAM = "EVENT_MANAGE_TEAM";
    public static final String EVENT_TRADE = "EVENT_TRADE";
    public static final String EVENT_TRADE_SUCCESS = "EVENT_TRADE_SUCCESS";
    public static final String EVENT_MINOR_TEAM = "EVENT_MINOR_TEAM";
    public static final String EVENT_DRAFT = "EVENT_DRAFT";
    public static final String EVENT_DRAFT_PLAYER = "EVENT_DRAFT_PLAYER";
    public static final String EVENT_RANKINGS = "EVENT_RANKINGS";
    public static final String EVENT_TEAM_RANKINGS = "EVENT_TEAM_RANKINGS";
    public static final String EVENT_MULTIPLAYER_DASHBOARD = "EVENT_MULTIPLAYER_DASHBOARD";
    public static final String EVENT_TRAINING = "EVENT_TRAINING";
    /**
     * Takes an integer through String.format, so index 3 yields EVENT_TRAINING_3; a non-integer
     * argument makes String.format throw IllegalFormatConversionException.
     */
    public static final String EVENT_TRAINING_DETAILS = "EVENT_TRAINING_%d";
    public static final String EVENT_TRAINING_DIALOG = "EVENT_TRAINING_DIALOG";
    public static final String EVENT_GAME_START = "EVENT_GAME_START";
    public static final String EVENT_LINEUP = "EVENT_LINEUP";
    public static final String EVENT_GAME_BULLPEN = "EVENT_GAME_BULLPEN";
    /**
     * Per-inning variant: inning 7 formats to EVENT_GAME_BULLPEN_INNING_7.
     */
    public static final String EVENT_GAME_BULLPEN_INNING = "EVENT_GAME_BULLPEN_INNING_%d";
    public static final String EVENT_GAME_GAME_END = "EVENT_GAME_GAME_END";
    public static final String EVENT_GAME_SHARE = "EVENT_GAME_SHARE";
    public static final String EVENT_MAIN_PAGE = "EVENT_MAIN_PAGE";
    public static final String EVENT_BOXSCORE = "EVENT_BOXSCORE";
    public static final String EVENT_GAMESCORE = "EVENT_GAMESCORE";
    public static final String EVENT_SCHEDULE = "EVENT_SCHEDULE";
    public static final String EVENT_SCOUT_REPORT = "EVENT_SCOUT_REPORT";
    public static final String EVENT_TRAINING_BOOTCAMP = "EVENT_TRAINING_BOOTCAMP";

    public static final String EVENT_DAILY_BONUS = "EVENT_DAILY_BONUS";
    /**
     * Both this and the next pattern take an integer index, e.g. 2 gives EVENT_DAILY_BONUS_2 and
     * EVENT_GAMEDAY_INDEX_2.
     */
    public static final String EVENT_DAILY_BONUS_INDEX = "EVENT_DAILY_BONUS_%d";
    public static final String EVENT_GAMEDAY_INDEX = "EVENT_GAMEDAY_INDEX_%d";

    public static final String EVENT_END_SEASON = "EVENT_END_SEASON";
    public static final String EVENT_END_SEASON_RESTART = "EVENT_END_SEASON_RESTART";
    public static final String EVENT_END_SEASON_KEEP = "EVENT_END_SEASON_KEEP";

    public static final String EVENT_ENROLMENT_FREE_AGENTS = "EVENT_ENROLMENT_FREE_AGENTS";

    public static final String EVENT_TEAM_CREATION_START = "EVENT_TEAM_CREATION_START";
    public static final String EVENT_TEAM_CREATION = "EVENT_TEAM_CREATION";

    public static final String EVENT_STREAMING = "EVENT_STREAMING";
    public static final String EVENT_PLAY_BASEBALL_BUTTON = "EVENT_PLAY_BASEBALL_BUTTON";
    public static final String EVENT_PLAY_PLAY_BUTTON = "EVENT_PLAY_PLAY_BUTTON";

    public static final String EVENT_BALLPARK_SHOPS = "EVENT_BALLPARK_SHOPS";
    public static final String EVENT_BALLPARK_SHOPS_SUCCESS = "EVENT_BALLPARK_SHOPS_SUCCESS";
    public static final String EVENT_BALLPARK_EVENTS = "EVENT_BALLPARK_EVENTS";
    public static final String EVENT_BALLPARK_EVENTS_SUCCESS = "EVENT_BALLPARK_EVENTS_SUCCESS";
    public static final String EVENT_BALLPARK_CONCERTS_SUCCESS = "EVENT_BALLPARK_CONCERTS_SUCCESS";
    public static final String EVENT_BALLPARK_MOVIES_SUCCESS = "EVENT_BALLPARK_MOVIES_SUCCESS";
    public static final String EVENT_RENAME = "EVENT_RENAME";
    public static final String EVENT_BILLY = "EVENT_BILLY";
    public static final String EVENT_BILLY_LIKE = "EVENT_BILLY_LIKE";

    public static final String EVENT_MULTIPLAYER_LOGIN = "EVENT_MULTIPLAYER_LOGIN";
    public static final String EVENT_MULTIPLAYER_LOGIN_SUCCESS = "EVENT_MULTIPLAYER_LOGIN_SUCCESS";
    public static final String EVENT_MULTIPLAYER_SAVE_TEAM = "EVENT_MULTIPLAYER_SAVE_TEAM";
    public static final String EVENT_MULTIPLAYER_DIVISION = "EVENT_MULTIPLAYER_DIVISION";
    public static final String EVENT_MULTIPLAYER_GAMESCORE = "EVENT_MULTIPLAYER_GAMESCORE";
    public static final String EVENT_MULTIPLAYER_TEAM_DETAILS = "EVENT_MULTIPLAYER_TEAM_DETAILS";
    public static final String EVENT_MULTIPLAYER_PROFILE_TITLES = "EVENT_MULTIPLAYER_PROFILE_TITLES";
    /**
     * At 40 characters this name sits exactly at Firebase's length limit for event names, so a
     * longer name in this list would be refused by Firebase.
     */
    public static final String EVENT_MULTIPLAYER_PROFILE_TITLES_SUCCESS = "EVENT_MULTIPLAYER_PROFILE_TITLES_SUCCESS";

    /**
     * Private constructor: the class only holds static members and is never instantiated.
     */
    private AnalyticsUtils() {}

    /**
     * Creates a fresh Bundle, so the event carries only the app version as a parameter.
     */
    public static void logEvent(Context context, FirebaseAnalytics analytics, String name) {
        Bundle bundle = new Bundle();

        try {
            // Flags 0 request the basic PackageInfo for this app's own package; versionName comes
            // from the manifest and can be null if none is declared.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            bundle.putString(ARG_APP_VERSION, versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Firebase gets the name and the Bundle, while GameAnalytics below gets only the name, so
        // parameters reach Firebase alone.
        analytics.logEvent(name, bundle);

        // log into GameAnalytics as well
        GameAnalytics.addDesignEventWithEventId(name);
    }

    /**
     * Same flow as the overload above, but the caller's Bundle is reused. The version key is added
     * to that very object, so the caller sees it afterwards, and a null Bundle would fail at
     * putString.
     */
    public static void logEvent(Context context, FirebaseAnalytics analytics, String name, @NonNull Bundle bundle) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            bundle.putString(ARG_APP_VERSION, versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        analytics.logEvent(name, bundle);

        // log into GameAnalytics as well
        GameAnalytics.addDesignEventWithEventId(name);
    }

    /**
     * Shortcut for the city property; for Firebase, a null value clears the property.
     */
    public static void setUserCityProperty(FirebaseAnalytics analytics, String value) {
        analytics.setUserProperty(PROPERTY_CITY_NAME, value);
    }

    /**
     * Sets any named property, such as PROPERTY_TABLET, without adding a key of its own.
     */
    public static void setUserProperty(FirebaseAnalytics analytics, String name, String value) {
        analytics.setUserProperty(name, value);
    }

}
