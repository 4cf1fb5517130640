package com.jalnotor.baseball.android.next.models;

/**
 * A colour a team can pick, read from teams.json: code is "#RRGGBB".
 */
public class TeamColor {
    public String name;
    public String code;

    @Override
    public String toString() {
        return name + " " + code;
    }
}
