/*
 * Base model for a team: identity, display data, conference, coaching style, a win/loss streak
 * string, and popularity and money kept within bounds by their setters. Each new team gets a
 * random UUID that setId can replace. Roster handling, team generation and complete names come
 * from subclasses. Popularity and money change through add methods that route through the clamping
 * setters, so every write path keeps the limits.
 */
package com.jalnotor.cyengine.models;

import android.content.Context;
import android.graphics.Color;

import com.jalnotor.cyengine.tools.Strings;

import java.io.Serializable;
import java.util.Locale;
import java.util.UUID;

public abstract class SportsTeam implements Serializable {

    public static final int CONFERENCE_WEST = 0;
    public static final int CONFERENCE_CENTRAL = 1;
    public static final int CONFERENCE_EAST = 2;

    public static final int COACHING_TEAM_BUILDING = 0;
    public static final int COACHING_FOCUS_BATTERS = 1;
    public static final int COACHING_FOCUS_PITCHERS = 2;

    public static final String FREE_AGENTS_NAME = "Free Agents";

    private static final String SHARP = "#";

    protected String city;
    protected String name;
    protected String color;
    protected int logo;
    protected int conference = CONFERENCE_WEST;

    protected String streak = "/";
    protected int coachingStyle = COACHING_TEAM_BUILDING;

    private double popularity = 2;
    private String coachName = "coach";
    private double teamMoney = 5;

    private String id;

    public SportsTeam(){
        id = UUID.randomUUID().toString();
    }

    /**
     * Returns an empty string for a null or empty city. Otherwise it returns the city's first
     * character, uppercased with US locale rules so the result doesn't vary with the device
     * locale.
     */
    public String getFirstLetter() {
        if (Strings.isNullOrEmpty(city)) {
            return "";
        } else {
            return city.substring(0, 1).toUpperCase(Locale.US);
        }
    }

    public abstract void generateTeam(Context ctx);

    public abstract void addNewPlayer(SportsPlayer player);

    public abstract SportsPlayer getPlayerByName(String name);

    public abstract SportsPlayer getPlayerById(String id);

    public String getId(){
        return id;
    }

    public void setId(String id){
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Accepts stored colors with or without the leading #: "1E88E5" is parsed as "#1E88E5"; the
     * string must still be a format Color.parseColor accepts.
     */
    public int getColorAsInt(){
        String colorCode = color;
        if (colorCode != null && !colorCode.contains(SHARP)) {
            colorCode = SHARP + colorCode;
        }
        return Color.parseColor(colorCode);
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public int getConference() {
        return conference;
    }

    /**
     * Any value outside 0..2 falls back to CONFERENCE_WEST.
     */
    public void setConference(int conference) {
        if (conference < CONFERENCE_WEST || conference > CONFERENCE_EAST) {
            this.conference = CONFERENCE_WEST;
        } else {
            this.conference = conference;
        }
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public int getCoachingStyle() {
        return coachingStyle;
    }

    public void setCoachingStyle(int coachingStyle) {
        this.coachingStyle = coachingStyle;
    }

    public String getStreak() {
        return streak;
    }

    /**
     * The streak is a letter and a count such as "W3". A result in the same direction increments
     * the count ("W3" plus a win gives "W4"), and the opposite result resets it to one. The
     * initial "/" holds neither letter, so the first game yields "W1" or "L1".
     */
    public void updateStreak(boolean isWin) {
        if (streak.contains("W")) {
            if (isWin) {
                String nb = streak.replace("W", "");
                streak = "W" + (Integer.valueOf(nb) + 1);
            } else {
                streak = "L1";
            }
        } else {
            if (streak.contains("L")) {
                if (isWin) {
                    streak = "W1";
                } else {
                    String nb = streak.replace("L", "");
                    streak = "L" + (Integer.valueOf(nb) + 1);
                }
            } else {
                if (isWin) {
                    streak = "W1";
                } else {
                    streak = "L1";
                }
            }
        }
    }

    public double getPopularity() {
        return popularity;
    }

    /**
     * Clamps to 1..500; addPopularity goes through here, so a large negative gain stops at 1.
     */
    public void setPopularity(double popularity) {
        if (popularity < 1) {
            popularity = 1;
        } else if (popularity > 500) {
            popularity = 500;
        }
        this.popularity = popularity;
    }

    public void addPopularity(double popularity) {
        setPopularity(getPopularity() + popularity);
    }

    public void addMoneyBonus(double money) {
        setTeamMoney(getTeamMoney() + money);
    }

    public double getTeamMoney() {
        return teamMoney;
    }

    /**
     * Only the floor is enforced: negative amounts, including those from addMoneyBonus, become 0,
     * with no upper limit.
     */
    public void setTeamMoney(double teamMoney) {
        if (teamMoney < 0) {
            teamMoney = 0;
        }
        this.teamMoney = teamMoney;
    }

    /**
     * The indexed format puts name before city: city "Rivertown" and name "Otters" print as
     * "Otters Rivertown".
     */
    @Override
    public String toString() {
        return String.format(Locale.US, "%2$s %1$s", city, name);
    }

    public abstract String getTeamCompleteName(Context ctx);

    public abstract String getTeamCompleteName(Context context, boolean isAugmentedReality);

}
