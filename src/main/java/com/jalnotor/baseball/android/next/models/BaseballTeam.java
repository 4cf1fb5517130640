package com.jalnotor.baseball.android.next.models;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.game.StatsEngine;
import com.jalnotor.baseball.android.next.tools.RandomExtension;
import com.jalnotor.cyengine.models.SportsPlayer;
import com.jalnotor.cyengine.models.SportsTeam;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.tools.NumberExtension;
import com.jalnotor.cyengine.tools.Strings;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Roster of batters and pitchers. Order matters: the first 9 entries of listBatters are the
 * batting lineup, and listPitchers is kept sorted so that active starters come first.
 */
public class BaseballTeam extends SportsTeam {

    public static final String[] POSITIONS = BaseballBatter.POSITIONS;

    public static final int STRATEGY_GRAND_CLASSIC = 0;
    public static final int STRATEGY_COMPLETE_GAME = 1;
    public static final int STRATEGY_TEAM_WORK = 2;
    public static final int STRATEGY_SAVE_STARTER = 3;

    private List<BaseballBatter> listBatters = new ArrayList<>();
    private List<BaseballPitcher> listPitchers = new ArrayList<>();
    /**
     * Set to 1..5 by updateStealsStrategy. 3 is the neutral value, used until season stats exist.
     */
    private int stealStrategy = 3;

    public BaseballTeam() {
    }

    public BaseballTeam(String city, String name, String color) {
        this.city = city;
        this.name = name;
        this.color = color;
    }

    @Override
    public String getTeamCompleteName(Context context) {
        return getTeamCompleteName(context, false);
    }

    @Override
    public String getTeamCompleteName(Context context, boolean inSentence) {
        // The formatter receives name first, then city.
        return context.getString(inSentence ? R.string.team_name_formatter_lower : R.string.team_name_formatter, name, city);
    }

    @Override
    public void generateTeam(Context context) {
        Gson gson = new Gson();

        // Existing players are keyed by city, so only players stored under this team's city are
        // copied in.
        ArrayMap<String, List<BaseballBatter>> mapBatters = DataContainer.INSTANCE.getExistingBatters(context);
        if (mapBatters != null && mapBatters.containsKey(city)) {
            List<BaseballBatter> listAvailableBatters = mapBatters.get(city);
            if (listAvailableBatters != null && !listAvailableBatters.isEmpty()) {
                // The "Free Agents" team takes one random existing batter. The shuffle reorders
                // the list held by DataContainer, not a copy. subList(0, 1) is valid because the
                // list was checked to be non-empty.
                if (name.equals("Free Agents")) {
                    Collections.shuffle(listAvailableBatters);
                    listAvailableBatters = listAvailableBatters.subList(0, 1);
                }
                for (BaseballBatter batterRef : listAvailableBatters) {
                    // The Gson round trip gives the team its own copy, so later changes to this
                    // player leave the shared reference data untouched.
                    BaseballBatter batterCopy = gson.fromJson(gson.toJson(batterRef), BaseballBatter.class);
                    // Only level-0 players get a random potential. Others keep their stored one.
                    if (batterCopy.getPlayerLevel() == 0) {
                        batterCopy.setPotential(RandomExtension.nextInt(1, 5));
                    }
                    listBatters.add(batterCopy);
                }
            }
        }

        ArrayMap<String, List<BaseballPitcher>> mapPitchers = DataContainer.INSTANCE.getExistingPitchers(context);
        if (mapPitchers != null && mapPitchers.containsKey(city)) {
            List<BaseballPitcher> listAvailablePitchers = mapPitchers.get(city);
            if (listAvailablePitchers != null && !listAvailablePitchers.isEmpty()) {
                // Same rule as for batters: the "Free Agents" team keeps one shuffled pitcher.
                if (name.equals("Free Agents")) {
                    Collections.shuffle(listAvailablePitchers);
                    listAvailablePitchers = listAvailablePitchers.subList(0, 1);
                }
                for (BaseballPitcher pitcherRef : listAvailablePitchers) {
                    BaseballPitcher pitcherCopy = gson.fromJson(gson.toJson(pitcherRef), BaseballPitcher.class);
                    if (pitcherCopy.getPlayerLevel() == 0) {
                        pitcherCopy.setPotential(RandomExtension.nextInt(1, 5));
                    }
                    listPitchers.add(pitcherCopy);
                }
            }
        }

        // Fills the roster up to 16 batters. The loop index selects the position, so with 3
        // existing batters the generated ones take POSITIONS[3] onward, and "SS" once past the
        // array.
        for (int i = listBatters.size(); i < 16; ++i) {
            addRandombatter(context, i);
        }

        // Counts existing starters so the fill loop below stops making starters once more than 4
        // exist.
        int startersAvailable = 0;
        for (BaseballPitcher pitcher : listPitchers) {
            if (pitcher.isStarter()) {
                ++startersAvailable;
            }
        }
        for (int i = listPitchers.size(); i < 8; ++i) {
            // Fill up to 8 pitchers; once 5 slots are filled and there are more than 4 starters, add relievers
            boolean isStarter = !(i >= 5 && startersAvailable > 4);
            addRandomPitcher(context, isStarter);
            if (isStarter) {
                ++startersAvailable;
            }
        }

        // Final ordering: active starters first, then by energy. This replaces the
        // BULLPEN_COMPARATOR order left by addRandomPitcher.
        rotatePitchersLineup(false);
    }

    public void addRandomPitcher(Context pContext, boolean pIsStarter) {
        addRandomPitcher(pContext, pIsStarter, BaseballPlayer.getRandomPlayerLevel());
    }

    /**
     * Add a random pitcher on team, this pitcher will be a starter or not, depending of the flag
     *
     * @param pContext           : Context use to ease access to some data
     * @param pIsStarter         : Flag to describe the pitcher
     * @param pPlayerLevel : Forced player level
     */
    public void addRandomPitcher(Context pContext, boolean pIsStarter, int pPlayerLevel) {
        String lastName = RandomExtension.getRandomElementOfList(DataContainer.INSTANCE.getListLastNames(pContext));

        BaseballPitcher randomPitcher = BaseballPitcher.generatePitcher(lastName, pPlayerLevel, pIsStarter);
        listPitchers.add(randomPitcher);

        // Re-sorted after every single add, so position in listPitchers never reflects insertion
        // order.
        reorganizePitchers();
    }

    /**
     * Add a random batter to the team list. The index selects the position from POSITIONS,
     * falling back to "SS" beyond its length
     *
     * @param pContext  : Context use to ease access to some data
     * @param pPosition : Position in the array
     */
    public void addRandombatter(Context pContext, int pPosition) {
        addRandombatter(pContext, pPosition, BaseballPlayer.getRandomPlayerLevel());
    }

    /**
     * Add a random batter to the team list. The index selects the position from POSITIONS,
     * falling back to "SS" beyond its length
     *
     * @param pContext     : Context use to ease access to some data
     * @param pIndex       : Position in the array
     * @param playerLevel  : Forced player level
     */
    public void addRandombatter(Context pContext, int pIndex, int playerLevel) {
        String lastName = RandomExtension.getRandomElementOfList(DataContainer.INSTANCE.getListLastNames(pContext));
        String position = pIndex < POSITIONS.length ? POSITIONS[pIndex] : "SS";

        BaseballBatter randomBatter = BaseballBatter.generateBatter(lastName, position, playerLevel);

        // Appended at the end, so the batter stays on the bench until the lineup is re-sorted.
        listBatters.add(randomBatter);
    }

    /**
     * Return a batter who's id is equal to pId, or null if not
     *
     * @param pId : Id of the player
     * @return Appropriate BaseballBatter or null
     */
    public BaseballBatter getBatterById(String pId) {
        for (BaseballBatter currentBatter : listBatters) {
            if (currentBatter.getId().equals(pId)) {
                return currentBatter;
            }
        }
        return null;
    }
    
    public BaseballBatter getBatterByName(String playerName) {
        for (BaseballBatter batter : listBatters) {
            if (batter.getName().equals(playerName)) {
                return batter;
            }
        }
        return null;
    }

    /**
     * Case-insensitive. The first match in list order wins, so lineup batters are found before
     * bench players.
     */
    public BaseballBatter getBatterByPosition(String playerPosition) {
        for (BaseballBatter batter : listBatters) {
            if (batter.getCurrentPosition().equalsIgnoreCase(playerPosition)) {
                return batter;
            }
        }
        return null;
    }

    /**
     * Return a pitcher who's id is equal to pId, or null if not
     *
     * @param pId : Id of the player
     * @return Appropriate BaseballPitcher or null
     */
    public BaseballPitcher getPitcherById(String pId) {
        for (BaseballPitcher currentPitcher : listPitchers) {
            if (currentPitcher.getId().equals(pId)) {
                return currentPitcher;
            }
        }
        return null;
    }

    public BaseballPitcher getPitcherByName(String playerName) {
        for (BaseballPitcher pitcher : listPitchers) {
            if (pitcher.getName().equals(playerName)) {
                return pitcher;
            }
        }
        return null;
    }

    @Override
    public BaseballPlayer getPlayerById(String pId) {
        // Batters are searched first. An id present in both lists resolves to the batter.
        BaseballBatter batter = getBatterById(pId);
        if (batter != null) {
            return batter;
        }
        return getPitcherById(pId);
    }
    
    @Override
    public SportsPlayer getPlayerByName(String playerName) {
        BaseballBatter batter = getBatterByName(playerName);
        if (batter != null) {
            return batter;
        }
        return getPitcherByName(playerName);
    }

    @Override
    public void addNewPlayer(SportsPlayer player) {
        // Anything that is not a BaseballBatter is cast to BaseballPitcher; any other SportsPlayer
        // type throws ClassCastException.
        if (player instanceof BaseballBatter) {
            getListBatters().add((BaseballBatter) player);
        } else {
            addNewPitcher((BaseballPitcher) player);
        }
    }

    /**
     * Remove a player from the team, identified by its id
     *
     * @param pId : Id of the player
     */
    public void removePlayerById(String pId) {
        BaseballBatter batter = getBatterById(pId);
        if (batter != null) {
            listBatters.remove(batter);
        } else {
            // If no player has this id, pitcher is null and neither list changes.
            BaseballPitcher pitcher = getPitcherById(pId);
            listPitchers.remove(pitcher);
        }
    }

    public float getBatterBonus() {
        float total = 0.0F;

        // Coaching style 1 gives batters +5. Every other style gives 0.
        switch (coachingStyle) {
            default:
                break;
            case 1:
                total = 5.0F;
        }

        return total;
    }

    public float getPitcherBonus() {
        float total = 0.0F;

        // Coaching style 2 gives pitchers +5. Every other style gives 0.
        switch (coachingStyle) {
            default:
                break;
            case 2:
                total = 5.0F;
        }

        return total;
    }

    public void releasePlayer(BaseballPlayer baseballPlayer) {
        if (baseballPlayer instanceof BaseballBatter) {
            listBatters.remove(baseballPlayer);
        } else {
            listPitchers.remove(baseballPlayer);
        }
    }

    /**
     * Rotate the teams (batting lineup order & pitching order)
     *
     * @param withSabermetrics : Organize the team function of sabermetrics stats
     * @param playoffs         : Optimize pitching rotation for playoffs
     */
    public void rotateLineup(boolean withSabermetrics, boolean playoffs) {
        rotatePitchersLineup(playoffs);
        rotateBattersLineup(withSabermetrics);
    }

    /**
     * Rotate pitchers order. Starters come before relievers; within a group pitchers are ordered
     * by season ERA for playoffs, or by energy (highest first) otherwise
     *
     * @param playoffs Optimize rotation for a playoff series if true
     */
    private void rotatePitchersLineup(final boolean playoffs) {
        // Active starters are forced before every other pitcher (pure relievers and starters
        // flagged as relievers). Within a group the tiebreak applies: lowest season ERA first
        // in playoffs, highest energy first otherwise.
        Collections.sort(listPitchers, new Comparator<BaseballPitcher>() {
            @Override
            public int compare(BaseballPitcher pitcherOne, BaseballPitcher pitcherTwo) {
                if (pitcherOne.isStarter() && !pitcherOne.isSetAsReliever() && !(pitcherTwo.isStarter() && !pitcherTwo.isSetAsReliever())) {
                    return -1;
                } else if (!(pitcherOne.isStarter() && !pitcherOne.isSetAsReliever()) && pitcherTwo.isStarter() && !pitcherTwo.isSetAsReliever()) {
                    return 1;
                } else if (playoffs) {
                    return NumberExtension.compareTo(pitcherOne.getSeasonEra(), pitcherTwo.getSeasonEra());
                }
                return -NumberExtension.compareTo(pitcherOne.getEnergy(), pitcherTwo.getEnergy());
            }
        });
    }

    public void reorganizePitchers() {
        Collections.sort(listPitchers, BaseballPitcher.BULLPEN_COMPARATOR);
    }

    /**
     * Organize the bullpen depending on the team needs / lack
     */
    public void organizeBullpen() {
        // Keeps about 5 active starters. With more than 5, the worst-ERA starter moves to the
        // bullpen. With fewer than 5, the worst-ERA starter set as reliever is promoted, but only
        // if more than 3 relievers remain.
        if (getListStarters().size() > 5) {
            StatsEngine.getWorstPitcherEra(getListStarters()).setIsSetAsReliever(true);
            reorganizePitchers();
        } else if (getListStarters().size() < 5 && getListRelievers().size() > 3) {
            List<BaseballPitcher> startersAsRelievers = new ArrayList<>();
            for (BaseballPitcher pitcher : getListRelievers()) {
                if (pitcher.isStarter()) {
                    startersAsRelievers.add(pitcher);
                }
            }
            if (!startersAsRelievers.isEmpty()) {
                BaseballPitcher pitcherToUpgrade = StatsEngine.getWorstPitcherEra(startersAsRelievers);
                pitcherToUpgrade.setIsSetAsReliever(false);
                reorganizePitchers();
            }
        }
    }

    /**
     * Re-order the batting lineup, then organize the positions
     *
     * @param sortByWoba : Sort by wOBA if true, by lineup value otherwise
     */
    private void rotateBattersLineup(boolean sortByWoba) {
        if (sortByWoba) {
            Collections.sort(listBatters, BaseballBatter.LINEUP_WOBA_COMPARATOR);
        } else {
            Collections.sort(listBatters, new Comparator<BaseballBatter>() {
                @Override
                public int compare(BaseballBatter baseballBatterOne, BaseballBatter baseballBatterTwo) {
                    return -NumberExtension.compareTo(baseballBatterOne.getLineupValue(), baseballBatterTwo.getLineupValue());
                }
            });
        }
        organizePositions();
    }

    /**
     * Rotate the starter so the next pitcher in the series will take the mound and not the same
     */
    public void rotateStarters() {
        // Relies on active starters occupying the front of listPitchers, as the sorts keep them.
        // Example: [A,B,C,D,E, relievers] becomes [B,C,D,E,A, relievers]. With no starters the
        // sublist is empty and nothing moves.
        int indexLastStarter = getListStarters().size() - 1;
        Collections.rotate(listPitchers.subList(0, indexLastStarter + 1), -1);
    }

    /**
     * Organize batters position, for every batter on the lineup. If it is not the one by default, change the position
     *
     * @return True if at least one position has been changed
     */
    public boolean organizePositions() {
        // positionsLeft never shrinks. A position counts as taken once it is a key in
        // positionsByPlayer. Its order sets which free slot a displaced batter gets.
        List<String> positionsLeft = new ArrayList<>(Arrays.asList(
                "1B", "2B", "3B",
                "RF", "CF", "LF",
                "SS", "C", "DH"));
        ArrayMap<String, String> positionsByPlayer = new ArrayMap<>();
        boolean organizedOnetime = false;

        // Batters claim positions in batting order, so an earlier hitter keeps a contested
        // position.
        for (BaseballBatter batter : getBattingLineup()) {
            // Stays empty when the current position is not one of the nine, which forces
            // reassignment below.
            String position = "";
            if (positionsLeft.contains(batter.getCurrentPosition())) {
                position = batter.getCurrentPosition();
            }
            if (!positionsByPlayer.containsKey(position) && !Strings.isNullOrEmpty(position)) {
                positionsByPlayer.put(position, batter.getId());
                batter.setCurrentPosition(position);
            } else {
                organizedOnetime = true;
                // OF and UT are not fieldable slots, so those batters, like anyone whose preferred
                // spot is taken, get the first free slot in positionsLeft order.
                if (positionsByPlayer.containsKey(batter.getPreferedPosition()) || batter.getPreferedPosition().equals("OF") || batter.getPreferedPosition().equals("UT")) {
                    for (String pos : positionsLeft) {
                        if (!positionsByPlayer.containsKey(pos)) {
                            batter.setCurrentPosition(pos);
                            positionsByPlayer.put(pos, batter.getId());
                            break;
                        }
                    }
                } else {
                    batter.setCurrentPosition(batter.getPreferedPosition());
                    positionsByPlayer.put(batter.getPreferedPosition(), batter.getId());
                }
            }
        }

        return organizedOnetime;
    }

    public void addNewPitcher(BaseballPitcher baseballPitcher) {
        if (baseballPitcher.isStarter()) {
            if (baseballPitcher.isSetAsReliever()) {
                baseballPitcher.setIsSetAsReliever(false);
            }
            int startersSize = getListStarters().size();
            // Inserted right after the active starters, and the starter-as-reliever flag is
            // cleared. reorganizePitchers then re-sorts the whole list anyway.
            listPitchers.add(startersSize, baseballPitcher);
        } else {
            listPitchers.add(baseballPitcher);
        }
        reorganizePitchers();
    }

    public void updateStealsStrategy() {
        // A float total makes the division floating-point, e.g. 30 / 40 gives 75 rather than
        // integer 0.
        float totalSteals = 0;
        int totalAttempts = 0;
        for (BaseballBatter batter : listBatters) {
            totalSteals += batter.getSeasonSteals();
            totalAttempts += batter.getSeasonStealsAttempts();
        }

        stealStrategy = 3;
        float percentage = totalSteals / totalAttempts * 100;

        // Success rate to strategy: at least 80 gives 5, 75 to 80 gives 4, 65 to 75 stays 3, 60 to
        // 65 gives 2, below 60 gives 1.
        if (percentage >= 75) {
            stealStrategy = 4;
            if (percentage >= 80) {
                stealStrategy = 5;
            }
        } else {
            if (percentage < 60) {
                stealStrategy = 1;
            } else if (percentage < 65) {
                stealStrategy = 2;
            }
        }
    }

    public BaseballBatter getBatterForTrade() {
        // Scans from the end of the bench backwards for a leveled batter with career OPS above
        // 0.65. Otherwise returns the last batter. An empty list throws.
        for (int i = listBatters.size() - 1; i > 0; --i) {
            BaseballBatter batter = listBatters.get(i);
            if (batter.getPlayerLevel() > 0 && batter.getCareerOps() > 0.65) {
                return batter;
            }
        }
        return listBatters.get(listBatters.size() - 1);
    }

    public BaseballPitcher getStarterForTrade() {
        // Same backward scan over active starters, taking the first leveled one with ERA below
        // 3.5. Otherwise returns the last starter.
        List<BaseballPitcher> listStarters = getListStarters();
        for (int i = listStarters.size() - 1; i > 0; --i) {
            BaseballPitcher pitcher = listStarters.get(i);
            if (pitcher.getPlayerLevel() > 0 && pitcher.getEra() < 3.5) {
                return pitcher;
            }
        }
        return listStarters.get(listStarters.size() - 1);
    }

    public BaseballPitcher getRelieverForTrade() {
        // Same rule as getStarterForTrade, applied to the reliever list.
        List<BaseballPitcher> listRelievers = getListRelievers();
        for (int i = listRelievers.size() - 1; i > 0; --i) {
            BaseballPitcher pitcher = listRelievers.get(i);
            if (pitcher.getPlayerLevel() > 0 && pitcher.getEra() < 3.5) {
                return pitcher;
            }
        }
        return listRelievers.get(listRelievers.size() - 1);
    }

    public double getRunnerCoeff() {
        return 1;
    }

    public void upgradeTeamAfterSeason(boolean newYear) {
        // newYear runs the yearly update. Otherwise only evolvePlayerIfNeeded is applied.
        for (BaseballBatter batter : getListBatters()) {
            if (newYear) {
                batter.updatePlayerAfterSeason();
            } else {
                batter.evolvePlayerIfNeeded();
            }
        }
        for (BaseballPitcher pitcher : getListPitchers()) {
            if (newYear) {
                pitcher.updatePlayerAfterSeason();
            } else {
                pitcher.evolvePlayerIfNeeded();
            }
        }
    }

    public void removeWorstPlayersFromTeam() {
        // Sorting a copy keeps listBatters' lineup order intact. Removes the two batters that come
        // last under OPS_COMPARATOR, and only two, however far above 16 the roster is.
        if (listBatters.size() > 16) {
            List<BaseballBatter> terribleBatters = new ArrayList<>(listBatters);
            Collections.sort(terribleBatters, BaseballBatter.OPS_COMPARATOR);
            Collections.reverse(terribleBatters);
            listBatters.remove(terribleBatters.get(0));
            listBatters.remove(terribleBatters.get(1));
        }
        // Above 10 pitchers, exactly one is removed: the last under ERA_COMPARATOR.
        if (listPitchers.size() > 10) {
            List<BaseballPitcher> terribleStarters = new ArrayList<>(listPitchers);
            Collections.sort(terribleStarters, BaseballPitcher.ERA_COMPARATOR);
            Collections.reverse(terribleStarters);
            listPitchers.remove(terribleStarters.get(0));
        }
    }

    public List<BaseballBatter> getListBatters() {
        return listBatters;
    }

    public void setListBatters(List<BaseballBatter> listBatters) {
        this.listBatters = listBatters;
    }

    /**
     * Return the 9 batters in batting order
     *
     * @return A part of listBatters between 0 and 8, in order
     */
    public List<BaseballBatter> getBattingLineup() {
        // Needs at least 9 batters, or subList throws. The result is a live view: writes go
        // through to listBatters, and any structural change to listBatters invalidates it.
        return listBatters.subList(0, 9);
    }

    public int getStealStrategy() {
        return stealStrategy;
    }

    public void setStealStrategy(int stealStrategy) {
        this.stealStrategy = stealStrategy;
    }

    public List<BaseballPitcher> getListPitchers() {
        return listPitchers;
    }

    public void setListPitchers(List<BaseballPitcher> listPitchers) {
        this.listPitchers = listPitchers;
    }

    /**
     * @return List of starters used only as start
     */
    public List<BaseballPitcher> getListStarters() {
        // A new list on every call. Adding or removing here does not change the team.
        List<BaseballPitcher> listStarters = new ArrayList<>();
        for (BaseballPitcher pitcher : listPitchers) {
            if (pitcher.isStarter() && !pitcher.isSetAsReliever()) {
                listStarters.add(pitcher);
            }
        }
        return listStarters;
    }

    /**
     * @return List of relievers, include relievers-starters
     */
    public List<BaseballPitcher> getListRelievers() {
        List<BaseballPitcher> listRelievers = new ArrayList<>();
        for (BaseballPitcher pitcher : listPitchers) {
            // The exact complement of getListStarters, so together the two lists cover every
            // pitcher once.
            if (!(pitcher.isStarter() && !pitcher.isSetAsReliever())) {
                listRelievers.add(pitcher);
            }
        }
        return listRelievers;
    }

    public long getPitchingStrategy() {
        return 0;
    }
}
