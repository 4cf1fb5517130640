package com.jalnotor.baseball.android.next.game;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.models.BaseballSeason;
import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.baseball.android.next.models.City;
import com.jalnotor.baseball.android.next.models.DataContainer;
import com.jalnotor.baseball.android.next.models.MinorTeam;
import com.jalnotor.cyengine.models.Season;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.tools.RandomExtension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Help to generate sports entities
 */
public final class SportsGenerator {

    private SportsGenerator() {

    }

    /**
     * Creating a new season
     *
     * @param context              Context to access assets
     * @param dataContainer        Data holding
     * @param userTeam             The user team
     * @return A new season
     */
    public static Season createNewSeason(Context context, DataContainer dataContainer, BaseballTeam userTeam, @Nullable List<Integer> listSelectedCustomizedTeams) {
        // The league is the user team plus 14 generated ones. This needs the 14 cities from
        // getShuffledListCities and at least 14 other team names.
        BaseballSeason season = new BaseballSeason();

        season.startSeason();

        userTeam.generateTeam(context); // Generating the team

        season.addNewTeam(userTeam);

        // Here a shuffle to get random city
        List<City> listCities = getShuffledListCities(context, DataContainer.INSTANCE, userTeam, listSelectedCustomizedTeams);

        // Creating list of team names and randomizing order
        List<String> listTeamNames = new ArrayList<>(DataContainer.INSTANCE.getTeamData(context).getListTeamNames());
        // Removing the user's name keeps the picks from repeating it. The copy leaves the shared
        // team data list untouched.
        listTeamNames.remove(userTeam.getName()); // No team with the same name as the user team

        Collections.shuffle(listTeamNames);

        // Now we add the rest :)
        for (int i = 0; i < 14; ++i) {
            // Getting the city
            City currentCity = listCities.get(i);
            // City i and name i come from separately shuffled lists, so pairs are random while
            // teams stay grouped by conference.
            String teamName = listTeamNames.get(i);

            // Logo
            int logoRes = DataContainer.INSTANCE.getTeamData(context).getLogoFromTeamName(teamName);

            // A negative value means no logo is tied to this name, so a random logo index is
            // drawn. Two teams can then share a logo.
            if (logoRes < 0)
                logoRes = RandomExtension.sNextInt(DataContainer.INSTANCE.getListTeamLogos().length);

            // Creating the team
            BaseballTeam newTeam = new BaseballTeam(currentCity.name, teamName, currentCity.color);
            newTeam.setConference(currentCity.conference);
            newTeam.setLogo(logoRes);

            newTeam.generateTeam(context);

            newTeam.setCoachName(RandomExtension.getRandomElementOfList(DataContainer.INSTANCE.getListLastNames(context)));

            season.addNewTeam(newTeam);
        }

        // Generating all the days for the season
        generateDaysForSeason(season);

        return season;
    }

    /**
     * Generating game days for the season, every other day
     *
     * @param season Season containing the teams
     */
    public static void generateDaysForSeason(BaseballSeason season) {
        // The step is two: games fall on odd days 1, 3, 5 and so on, strictly below
        // getDaysInSeason. A 10-day season plays days 1 to 9.
        for (int day = 1; day < season.getDaysInSeason(); day++, day++) {
            season.generateGameDayForDay(day);
        }
    }

    /**
     * Creating a minor team when all pick ups has been made
     *
     * @param context Context where it happens to access assets
     * @return A minor team
     */
    public static MinorTeam createNewMinorTeam(Context context) {
        // Getting all team names and cities
        List<String> listNames = DataContainer.INSTANCE.getTeamData(context).getListTeamNames();
        // Name and city are drawn independently and can match teams already in the league.
        List<City> listCities = DataContainer.INSTANCE.getTeamData(context).listCities;

        // Generating new team
        String teamName = RandomExtension.getRandomElementOfList(listNames);
        City city = RandomExtension.getRandomElementOfList(listCities);

        // Getting a logo
        int logoRes = DataContainer.INSTANCE.getTeamData(context).getLogoFromTeamName(teamName);

        // Creating a team
        MinorTeam team = new MinorTeam(teamName, Color.parseColor(city.color));
        team.setLogo(logoRes);

        return team;
    }

    /**
     * Getting a shuffled list of cities taking in count if customized team
     *
     * @param context           Context to access data
     * @param dataContainer     Data holding
     * @param userTeam          User team
     * @param customizedTeamIds List of IDs of customized teams
     * @return A sorted list of cities
     */
    private static List<City> getShuffledListCities(Context context, DataContainer dataContainer, BaseballTeam userTeam, @Nullable List<Integer> customizedTeamIds) {
        // Needs to be grouped by conference and shuffled
        int userConference = userTeam.getConference();
        // Order matters: shuffle, move customized cities to the front, then sort by conference.
        // Collections.sort is stable, so each conference lists customized cities first and the
        // rest in shuffled order.
        List<City> listCities = new ArrayList<>(dataContainer.getTeamData(context).listCities);

        Collections.shuffle(listCities);

        final DataContainer container = dataContainer;

        if (customizedTeamIds != null) {
            Collections.sort(listCities, new Comparator<City>() {
                @Override
                public int compare(City lhs, City rhs) {
                    // Customized ids are positions in the team data city list, found by indexOf.
                    int idLhs = container.getTeamData(context).listCities.indexOf(lhs);
                    int idRhs = container.getTeamData(context).listCities.indexOf(rhs);

                    return -Boolean.compare(customizedTeamIds.contains(idLhs), customizedTeamIds.contains(idRhs));
                }
            });
        }

        Collections.sort(listCities, new Comparator<City>() {
            @Override
            public int compare(City lhs, City rhs) {
                return Integer.valueOf(lhs.conference).compareTo(rhs.conference);
            }
        });

        // The user will be in the end of his group
        SparseArrayCompat<Integer> slotsPerGroup = new SparseArrayCompat<>(3);
        // Five teams each for conferences 0 to 2, with one slot fewer for the user's conference: 4
        // + 5 + 5 = 14, matching createNewSeason. userConference must be 0, 1 or 2, or the lookup
        // returns null.
        slotsPerGroup.put(0, 5);
        slotsPerGroup.put(1, 5);
        slotsPerGroup.put(2, 5);

        // Taking in count the user for the end
        slotsPerGroup.put(userConference, slotsPerGroup.get(userConference) - 1);

        // Adding all added cities
        int currentAddedConference = 0;
        int currentAdded = 0;

        List<City> listFinal = new ArrayList<>();

        // Cities are walked in conference order and taken until each quota fills; extras of a
        // filled conference are skipped. A conference with fewer cities than its quota blocks
        // every later conference, and fewer than 14 are returned.
        for (int i = 0; i < listCities.size(); ++i) {
            City city = listCities.get(i);
            if (city.name.equals(userTeam.getCity()))
                continue; // It's the user team - we don't want it right now

            if (city.conference != currentAddedConference) {
                continue;
            }

            int max = slotsPerGroup.get(currentAddedConference);
            listFinal.add(city);

            if (++currentAdded >= max) {
                ++currentAddedConference;
                currentAdded = 0;
            }

            if (currentAddedConference > 3)
                break;
        }

        return listFinal;
    }

    /**
     * Generating a list of batters
     *
     * @param context      Context to have first/last names
     * @param numberNeeded How many batters we need
     * @param maxLevelAcc  Max level required
     * @return List of batters
     */
    public static List<BaseballBatter> generateListBatters(Context context, int numberNeeded, int maxLevelAcc) {
        // Positions and names are drawn independently with replacement, so a list can repeat
        // positions or leave some out.
        List<String> realPositions = Arrays.asList(BaseballTeam.POSITIONS);

        // Generating infield
        List<BaseballBatter> batters = new ArrayList<>();

        for (int i = 0; i < numberNeeded; ++i) {
            BaseballBatter batter = BaseballBatter.generateBatter(
                    RandomExtension.getRandomElementOfList(DataContainer.INSTANCE.getListLastNames(context)),
                    RandomExtension.getRandomElementOfList(realPositions),
                    maxLevelAcc);

            batters.add(batter);
        }

        return batters;
    }

    /**
     * Generating a list of pitchers
     *
     * @param context         Context to have first/last names
     * @param numberNeeded    How many pitchers we need
     * @param maxLevelAcc     Max level required
     * @return List of pitchers
     */
    public static List<BaseballPitcher> generateListPitchers(Context context, int numberNeeded, int maxLevelAcc) {
        // Pitchers
        List<BaseballPitcher> pitchers = new ArrayList<>();

        // Let's get some pitchers
        // The flag is set for the pitchers past 75% of the list
        float starterLimit = (float) (numberNeeded * 0.75);
        // The flag is set only for indices strictly above 75% of the count. Eight pitchers flag
        // index 7 only; ten flag indices 8 and 9.
        for (int i = 0; i < numberNeeded; ++i) {
            pitchers.add(BaseballPitcher.generatePitcher(RandomExtension.getRandomElementOfList(DataContainer.INSTANCE.getListLastNames(context)), maxLevelAcc, (i > starterLimit)));
        }

        return pitchers;
    }

    public static String getPlayerPositionLabel(Context context, BaseballPlayer player, List<String> realPositions) {
        String res = "";

        if (player instanceof BaseballBatter) {
            BaseballBatter batter = (BaseballBatter) player;
            // The batter_positions array must follow the order of realPositions. A position not
            // found shows its raw code.
            int posIndex = realPositions.indexOf(batter.getPreferedPosition());

            String[] arrayPositions = context.getResources().getStringArray(R.array.batter_positions);
            if (posIndex >= 0 && posIndex < arrayPositions.length)
                res = arrayPositions[posIndex];
            else
                res = batter.getPreferedPosition(); // No translation available

        } else {
            // Any player that is not a batter must be a BaseballPitcher, or the cast throws.
            // Starter is checked before closer, so a pitcher flagged as both shows as starter.
            BaseballPitcher pitcher = (BaseballPitcher) player;

            if (pitcher.isStarter())
                res = context.getString(R.string.starter);

            else if (pitcher.isCloser())
                res = context.getString(R.string.closer);

            else
                res = context.getString(R.string.reliever);
        }

        return res;
    }

}
