package com.jalnotor.cyengine;

public final class GameConsts {

    private GameConsts() {
    }

    /**
     * Season day numbers; the all-star day (52) comes before the MVP election (122).
     */
    public static final int MVP_ELECTION_DAY = 122;
    public static final int ALL_STAR_DAY = 52;
    public static final int MORAL_LOSS_MALUS = -7;
    public static final int MORAL_WIN_BONUS = 10;

    /**
     * Energy recovered by players on a day of rest.
     */
    public static final int ENERGY_REST_BONUS = 20;
    public static final String PERCENTAGE_FORMATTER = "%.3f";
    public static final String SIMPLE_PERCENTAGE_FORMATTER = "%.1f";
    public static final String NUMBER_FORMATTER = "%d";

    /**
     * One day in seconds: 24 * 60 * 60.
     */
    public static final int ONE_DAY_S = 86400;

    /**
     * Money bonus granted at the end of the season.
     */
    public static final double END_SEASON_MONEY_BONUS = 120d;

}
