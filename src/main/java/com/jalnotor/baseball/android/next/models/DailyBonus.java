/*
 * Holds a bonus record with a title and text, a condition given as a type code and a value, and a
 * reward given as a type code and an amount, all exposed only through getters.
 */
package com.jalnotor.baseball.android.next.models;

public class DailyBonus {

    public static final int CONDITION_NONE = 0;
    public static final int CONDITION_POPULARITY = 1;
    public static final int CONDITION_PLAYER_POPULARITY = 2;

    public static final int BONUS_TYPE_POPULARITY = 0;
    public static final int BONUS_TYPE_MONEY = 1;
    public static final int BONUS_TYPE_MORALE = 2;
    public static final int BONUS_TYPE_ENERGY = 3;

    private int id = 0;

    private String title = "";
    private String content = "";

    /**
     * Takes one of the CONDITION_ codes; it starts as CONDITION_NONE with a value of 0.
     */
    private int conditionType = CONDITION_NONE;
    private double conditionValue = 0;

    /**
     * Takes one of the BONUS_TYPE_ codes; it defaults to money with an amount of 0.
     */
    private int bonusType = BONUS_TYPE_MONEY;
    private double bonusValue = 0;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getConditionType() {
        return conditionType;
    }

    public double getConditionValue() {
        return conditionValue;
    }

    public int getBonusType() {
        return bonusType;
    }

    public double getBonusValue() {
        return bonusValue;
    }
}
