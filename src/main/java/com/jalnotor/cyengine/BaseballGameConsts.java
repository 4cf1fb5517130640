/*
 * Holds fixed tuning numbers for the baseball engine: roster sizes, inning limits, league-wide
 * rates, energy and morale adjustments, coaching, scouting and level thresholds. All are
 * compile-time constants, so code using them inlines the values and must be rebuilt when one
 * changes.
 */
package com.jalnotor.cyengine;

public final class BaseballGameConsts {

    /**
     * Private so the holder is never instantiated; every member is reached statically.
     */
    private BaseballGameConsts() {
    }

    /**
     * Roster limits: batters range from 12 to 16 and pitchers go up to 10; the starter and
     * reliever counts below give an ideal of 5 and 3 with floors of 4 and 2.
     */
    public static final int MAX_BATTERS_COUNT = 16;
    public static final int MIN_BATTERS_COUNT = 12;
    public static final int MAX_PITCHERS_COUNT = 10;

    public static final int IDEAL_STARTERS_COUNT = 5;
    public static final int MIN_STARTERS_COUNT = 4;

    public static final int IDEAL_RELIEVERS_COUNT = 3;
    public static final int MIN_RELIEVERS_COUNT = 2;

    public static final int BATTING_LINEUP_COUNT = 9;
    public static final int INNINGS_PER_MATCH = 9;
    /**
     * Both marks exceed INNINGS_PER_MATCH (9), so they are reached only in games running past it,
     * 12 before 16.
     */
    public static final int INNINGS_BEFORE_LATE_GAME = 12;
    public static final int INNINGS_BEFORE_STUPID_GAME = 16;
    public static final int INNINGS_MIN_BEFORE_RELIEF = 7;
    public static final float AVG_PLAYED_INNINGS_PITCHERS = 220f;
    /**
     * Approximate number of at-bats per season.
     */
    public static final double AVG_AT_BAT = 450;
    /**
     * The league average of .245 sits below the .3 named by MAX_AVG.
     */
    public static final double AVG_AVG = .245;
    public static final double MAX_AVG = .3;
    public static final int MIN_STEALS_ATTEMPTS = 5;
    public static final float LEAGUE_STEALS_ATTEMPTS = .30f;
    public static final float LEAGUE_STEALS_SUCCESS = .70f;
    public static final float LEAGUE_SINGLE = .1559f;
    public static final float LEAGUE_DOUBLE = .0395f;
    public static final float LEAGUE_TRIPLE = .064f;
    public static final float LEAGUE_HR = .0193f;
    public static final float LEAGUE_BB = .0737f;
    public static final double LEAGUE_STRIKEOUTS = .2f;

    public static final float COACHING_BATTER_BONUS = 5f;
    public static final float COACHING_PITCHER_BONUS = 5f;
    public static final int COACHING_MORALE_BONUS = 5;

    /**
     * Negative so that adding it lowers energy; at the pitcher rate nine innings sum to -108.
     */
    public static final int BATTER_GAME_ENERGY_MALUS = -7;
    public static final int PITCHER_INNING_ENERGY_MALUS = -12;

    public static final double DOUBLE_PLAY_PROBABILITY = .18d;

    public static final int TRAINING_HITS = 1;
    public static final int TRAINING_ENERGY_BOOST = 50;
    public static final int GAMES_BEFORE_CELEBRITY = 5;
    public static final double PLAYER_FANS_BONUS = .05d;
    public static final int INNING_PITCHER_ROTATION = 8;

    /**
     * Pitcher levels rise in value from elite (2.3) through regular (2.8) to rookie (4), while the
     * batter thresholds below fall from elite (.290) to regular (.250).
     */
    public static final double LEVEL_PITCHER_ELITE = 2.3d;
    public static final double LEVEL_PITCHER_REGULAR = 2.8d;
    public static final double LEVEL_PITCHER_ROOKIE = 4d;

    public static final double LEVEL_BATTER_ELITE = .290d;
    public static final double LEVEL_BATTER_ELITE_OPS = .833d;
    public static final double LEVEL_BATTER_REGULAR = .250d;
    public static final double LEVEL_BATTER_REGULAR_OPS = .766d;

    public static final int SCOUT_SUCCESS_RATE = 70;
    public static final int SCOUT_ERROR_RATE = 20;
    public static final int SCOUT_REPORT_PRICE = 5;

    public static final int MAX_BONUS_HITS = 15;

    public static final int IN_APP_MONEY_BONUS = 500;
    public static final int TRADE_MORALE_MALUS = 30;

    public static final int DRAFT_ROUNDS_COUNT = 3;
}
