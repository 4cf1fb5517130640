/*
 * Holds static game data that Gson reads from JSON under the serialized names: cities, loading
 * messages, team names with logos, colors and facts. Each lookup walks its list linearly. A key
 * absent from the JSON leaves its list null.
 */
package com.jalnotor.baseball.android.next.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TeamData {
    @SerializedName("cities")
    public List<City> listCities;

    @SerializedName("loadingMessages")
    public List<String> listLoadingMessages;

    @SerializedName("titles")
    private List<TeamName> listTeamNames;

    @SerializedName("colors")
    public List<TeamColor> listColors;

    @SerializedName("facts")
    public List<String> listFacts;

    /**
     * Exact, case-sensitive match; returns null when no city has that name.
     */
    public City getCityByName(final String pCityName) {
        for (City city : listCities) {
            if (city.name.equals(pCityName))
                return city;
        }

        return null;
    }

    /**
     * Position in listCities of the first city with exactly that name, or -1 if there is none.
     */
    public int getCityIndexByName(final String pCityName) {
        int index = 0;
        for (City city : listCities) {
            if (city.name.equals(pCityName))
                return index;

            index++;
        }

        return -1;
    }

    public List<TeamName> getListTeamNamesAndLogo() {
        return listTeamNames;
    }

    public List<String> getListTeamNames() {
        final List<String> result = new ArrayList<>();
        for (TeamName teamName : listTeamNames)
            result.add(teamName.getName());

        return result;
    }

    /**
     * Team names match ignoring case; returns -1 when none matches.
     */
    public int getLogoFromTeamName(final String pTeamName) {
        for (TeamName teamName : listTeamNames) {
            if (teamName.getName().equalsIgnoreCase(pTeamName))
                return teamName.getLogo();
        }

        return -1;
    }
}
