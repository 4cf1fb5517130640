/*
 * Base model for a player: a level drawn at random or upgraded, morale and energy kept within 0 to
 * 100, a potential within 0 to 15, and game counts split between earlier seasons and the current
 * one. Level and potential feed getBasePrice, which subclasses use in getPlayerPrice, and
 * getPlayerPriceForTrade adds a level markup on top. Identity is a random UUID made in the
 * constructor, and equals and hashCode compare only that id.
 */
package com.jalnotor.cyengine.models;

import com.jalnotor.cyengine.tools.RandomExtension;

import java.io.Serializable;
import java.util.Comparator;
import java.util.UUID;

public abstract class SportsPlayer implements Serializable {

    public static final int PLAYER_LEVEL_ROOKIE = 0;
    public static final int PLAYER_LEVEL_NORMAL = 1;
    public static final int PLAYER_LEVEL_ELITE = 2;
    public static final int PLAYER_LEVEL_ALL_STAR = 3;

    public static final float ROOKIE_LEVEL_COEFF = 0.85f;
    public static final float ELITE_LEVEL_COEFF = 1.1f;

    protected static final float GENERATE_MIN_AMPLITUDE = 0.85f;
    protected static final float GENERATE_MAX_AMPLITUDE = 1.15f;

    /**
     * Buckets one roll: under 5 gives all-star, 5 to 19 rookie, 20 to 29 elite and the rest
     * normal.
     */
    public static int getRandomPlayerLevel(){
        int percent = RandomExtension.nextInt(0,100);
        if(percent < 5){
            return PLAYER_LEVEL_ALL_STAR;
        }else if(percent < 20){
            return PLAYER_LEVEL_ROOKIE;
        }else if(percent < 30){
            return PLAYER_LEVEL_ELITE;
        }else{
            return PLAYER_LEVEL_NORMAL;
        }
    }

    private String id;
    protected String name;
    private String uniqueId;
    protected String nickname;
    /**
     * Level constants rise from rookie 0 to all-star 3, so numeric comparison orders them, as
     * upgradePlayerLevel relies on.
     */
    protected int playerLevel = PLAYER_LEVEL_NORMAL;
    protected int morale = 50;
    protected int energy = 100;
    protected double initialGames;
    protected double seasonGames;
    protected int potential = 0;


    /**
     * Normal players get 1. Rookies get a fresh random value between the rookie and elite
     * coefficients on every call, so repeated calls can differ.
     */
    protected double getCoeffByLevel() {
        double levelCoeff = 1;
        switch (playerLevel) {
            case PLAYER_LEVEL_ROOKIE:
                levelCoeff = RandomExtension.nextDouble(ROOKIE_LEVEL_COEFF,ELITE_LEVEL_COEFF);
                break;
            case PLAYER_LEVEL_ELITE:
                levelCoeff = ELITE_LEVEL_COEFF;
                break;
            case PLAYER_LEVEL_ALL_STAR:
                levelCoeff = 1.2f;
                break;
        }
        return levelCoeff;
    }

    /**
     * evolvePlayerIfNeeded runs before the season's games are folded into initialGames, so it
     * still sees this season's count in seasonGames.
     */
    public void updatePlayerAfterSeason() {
        morale = 75;
        energy = 100;
        evolvePlayerIfNeeded();
        initialGames = initialGames + seasonGames;
        seasonGames = 0;
    }

    public void addOrRemoveMorale(int morale){
        changeMorale(this.morale + morale);
    }

    /**
     * Clamps to 0..100, e.g. a morale of 90 plus a bonus of 25 through addOrRemoveMorale stores
     * 100.
     */
    public void changeMorale(int morale) {
        if (morale < 0) {
            this.morale = 0;
        } else if (morale > 100) {
            this.morale = 100;
        } else {
            this.morale = morale;
        }
    }

    public void addOrRemoveEnergy(int energy){
        changeEnergy(this.energy + energy);
    }

    private void changeEnergy(int energy) {
        if (energy < 0) {
            this.energy = 0;
        } else if (energy > 100) {
            this.energy = 100;
        } else {
            this.energy = energy;
        }
    }

    /**
     * Starts at (level + 2) * 50, with rookies reduced by 50, giving 50, 150, 200 or 250. It then
     * adds cumulative potential bonuses of 20, 45, 70 or 120 at potential 4, 5, 6 or 7 and above;
     * an elite with potential 6 gets 270.
     */
    protected float getBasePrice(){
        float base = (playerLevel + 2) * 50;
        if (playerLevel == PLAYER_LEVEL_ROOKIE) {
            base = base - 50;
        }
        if (getPotential() >= 4) {
            base = base + 20;
            if (getPotential() >= 5) {
                base = base + 25;
                if (getPotential() >= 6) {
                    base = base + 25;
                    if (getPotential() >= 7) {
                        base = base + 50;
                    }
                }
            }
        }
        return base;
    }

    public abstract int getPlayerPrice();

    /**
     * Elite prices rise by 40% and all-star prices by 80%, truncated to int: an all-star priced
     * 250 trades at 450.
     */
    public int getPlayerPriceForTrade() {
        int price = getPlayerPrice();
        if (playerLevel == PLAYER_LEVEL_ELITE) {
            price = (int) (price * 1.4);
        } else if (playerLevel == PLAYER_LEVEL_ALL_STAR) {
            price = (int) (price * 1.8);
        }
        return price;
    }

    public abstract void checkForTitles();

    /**
     * Only raises the level; a lower value is ignored.
     */
    public void upgradePlayerLevel(int level) {
        if (level > this.playerLevel) {
            playerLevel = level;
        }
    }

    public abstract void evolvePlayerIfNeeded();

    public abstract boolean isReadyForRetirement();

    public abstract boolean isMvp();

    @Override
    public String toString() {
        return "SportsPlayer{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SportsPlayer player = (SportsPlayer) o;

        return getId().equals(player.getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlayerLevel() {
        return playerLevel;
    }

    public int getMorale() {
        return morale;
    }

    public int getEnergy() {
        return energy;
    }

    public double getSeasonGames() {
        return seasonGames;
    }

    /**
     * Career total: games from earlier seasons plus the current season.
     */
    public double getPlayedGame() {
        return seasonGames + initialGames;
    }

    private String generatePlayerId() {
        String id = UUID.randomUUID().toString();
        return id;
    }

    public void setPotential(int potential) {
        this.potential = Math.min(Math.max(potential, 0), 15);
    }

    public int getPotential() {
        return potential;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getNickname(){
        return nickname;
    }

    public void setNickname(String nickname){
        this.nickname = nickname;
    }

    public void becomesAllStar() {
        if (getPlayerLevel() != PLAYER_LEVEL_ALL_STAR) {
            this.playerLevel = PLAYER_LEVEL_ALL_STAR;
        }
    }

    public SportsPlayer() {
        id = generatePlayerId();
    }

    /**
     * Case-sensitive natural String order; both players need non-null names.
     */
    public static final Comparator<SportsPlayer> NAME_COMPARATOR = new Comparator<SportsPlayer>() {
        @Override
        public int compare(SportsPlayer lhs, SportsPlayer rhs) {
            return lhs.getName().compareTo(rhs.getName());
        }
    };

}
