/*
 * Models a simulated baseball hitter: it generates a random starting career line, counts live game
 * events into season totals, and derives rate stats, value metrics, price, level changes and
 * ranking orders from them. Each counting stat has an initial (career before this season) part and
 * a season part; the combined getters add the two, and updatePlayerAfterSeason folds season into
 * initial and zeroes season. Game code calls the increase methods during play, finishGame after
 * each game, evolvePlayerIfNeeded to level the player up, and updatePlayerAfterSeason at season
 * end. The static comparators sort lists of batters for leaderboards and lineups.
 */
package com.jalnotor.cyengine.models.baseball;

import android.util.Log;

import com.jalnotor.cyengine.tools.NumberExtension;
import com.jalnotor.cyengine.tools.RandomExtension;

import java.util.Comparator;
import java.util.Locale;

public class BaseballBatter extends BaseballPlayer {
	private static final long serialVersionUID = -2664769652966913402L;

	/**
	 * Most positions appear twice, C and SS once; isPlayingAtUtilitySpot reads entries by index
	 * (0, 2, 4, 6, 8, 10, 13), so reordering this array changes those checks.
	 */
	public static final String[] POSITIONS = {"1B", "1B", "2B", "2B", "3B", "3B", "RF", "RF", "CF", "CF", "LF", "LF", "C", "SS"};
    public static final String UT_POSITION = "UT";
    public static final String OF_POSITION = "OF";

    /**
     * Title codes passed to addTitle, which ignores values of zero or below.
     */
    public static final int BATTER_TITLE_PLAYER_WEEK = 1;
	public static final int BATTER_TITLE_PLAYER_MONTH = 2;
	public static final int BATTER_TITLE_ALL_STAR = 3;
	public static final int BATTER_TITLE_MVP_CANDIDATE = 4;
	public static final int BATTER_TITLE_MVP = 5;
	
	private String preferedPosition;
	/**
	 * Defaults to empty so isPlayingAtUtilitySpot() returns false before any position is assigned.
	 */
	private String currentPosition = "";
	private double initialAtBat;
	private double seasonAtBat;
	private double initialDoubleHits;
	private double seasonDoubleHits;
	private double initialTripleHits;
	private double seasonTripleHits;
	private double initialRbi;
	private double seasonRbi;
	private double initialStealsAttempts;
	private double seasonStealsAttempts;
	private double initialSteals;
	private double seasonSteals;
	
	/**
	 * Holds the highest score passed to setLastGameGameScore since the last reset to zero.
	 */
	private int lastGameGameScore;
	
	/**
	 * Every stat is scaled by the level coefficient and jittered by a random factor, then
	 * truncated. Worked with coefficient 1 and every factor 1.0: 450 at-bats, average 0.245 gives
	 * 110 hits, 44 runs, 4 doubles, 7 triples, 4 homeruns (110*0.0193*2), 55 RBI and 33 walks.
	 */
	public static BaseballBatter generateBatter(String name, String preferedPosition, int playerLevel){
		BaseballBatter batter = new BaseballBatter();
		batter.name = name;
		batter.playerLevel = playerLevel;
		batter.preferedPosition = preferedPosition;
		
		double dataCoeff = batter.getCoeffByLevel();
		
		batter.initialAtBat     = (int) (( 450 * dataCoeff) * RandomExtension.nextDouble(0.85f, 1.15f));
		batter.initialGames     = (int) (  batter.initialAtBat / RandomExtension.nextInt(2, 4));
		
		double avg  = ( 0.245 * dataCoeff) * RandomExtension.nextDouble(0.85f, 1.15f);
		batter.initialHits      = (int) (  batter.initialAtBat * avg);
		batter.initialRuns      = (int) (  batter.initialHits / 2.5 * RandomExtension.nextDouble(0.85f, 1.15f));
		batter.initialDoubleHits= (int) (  batter.initialHits * 0.0395f);
		batter.initialTripleHits= (int) (  batter.initialHits * 0.0640f);
		batter.initialHomeruns  = (int) (  batter.initialHits * 0.0193f  * RandomExtension.nextDouble(1.7f, 2.3f));  
		batter.initialRbi       = (int) (  batter.initialHits / 2.0 * RandomExtension.nextDouble(0.85f, 1.15f));
		batter.initialBaseOnBall= (int) (  batter.initialAtBat * 0.0737f);
		
		batter.initialStealsAttempts = (int) batter.initialGames * 0.3f  * RandomExtension.nextDouble(0.85f, 1.15f) * dataCoeff;
		batter.initialSteals = (int) batter.initialStealsAttempts * 0.7f  * RandomExtension.nextDouble(0.85f, 1.15f) * dataCoeff;

		// The combined getters equal the initial values here only because every season field is
		// still zero on a new object.
		batter.initialStrikeouts = (int) (batter.getAtBat() - batter.getHits() - batter.getDoubleHits() - batter.getTripleHits() - batter.getHomeruns()) * 0.2f  * RandomExtension.nextDouble(0.85f, 1.15f) * (2.0 - dataCoeff);
		
		if ( RandomExtension.nextInt(0, 10) < 4){
			batter.setHand(1);
		}
		
		// Only level 0 players get a potential; a coefficient of exactly 1 lifts it to at least 4,
		// a larger one to at least 5.
		if ( batter.playerLevel == 0 ){
			batter.generatePotential();
			
			if ( dataCoeff == 1 ){
				batter.setPotential( Math.max( batter.getPotential() + 1, 4 ) );
			} else if ( dataCoeff > 1 ){
				batter.setPotential( Math.max( batter.getPotential() + 2, 5 ) );
			}
		}
		
		return batter;
	}

	// Getters
	public boolean isPlayingAtUtilitySpot(){
        return isPlayingAtUtilitySpot( this.currentPosition );
    }

    /**
     * Returns true only for an OF player placed in RF, CF or LF, or a UT player placed in 1B, 2B,
     * 3B or SS. preferedPosition must be non-null, or equals throws a NullPointerException.
     */
    public boolean isPlayingAtUtilitySpot( String currentPosition ){
        if ( this.preferedPosition.equals( OF_POSITION ) && currentPosition != null ) {
            if (currentPosition.equals(POSITIONS[6]) || currentPosition.equals(POSITIONS[8]) || currentPosition.equals(POSITIONS[10])) {
                return true;
            }
        }

        if ( this.preferedPosition.equals( UT_POSITION ) && currentPosition != null ) {
            if (currentPosition.equals(POSITIONS[0]) || currentPosition.equals(POSITIONS[2]) || currentPosition.equals(POSITIONS[4]) || currentPosition.equals(POSITIONS[13])) {
                return true;
            }
        }

        return false;
    }

	public double getInitialAtBat() {
		return initialAtBat;
	}
	public double getSeasonAtBat() {
		return seasonAtBat;
	}
	public double getAtBat() {
		return initialAtBat + seasonAtBat;
	}
	public double getInitialDoubleHits() {
		return initialDoubleHits;
	}
	public double getSeasonDoubleHits() {
		return seasonDoubleHits;
	}
	public double getInitialTripleHits() {
		return initialTripleHits;
	}
	public double getSeasonTripleHits() {
		return seasonTripleHits;
	}
	public double getInitialRbi() {
		return initialRbi;
	}
	public double getSeasonRbi() {
		return seasonRbi;
	}
	
	public String getPreferedPosition() {
		return preferedPosition;
	}
	public String getCurrentPosition() {
		return currentPosition;
	}
	
	public double getDoubleHits() {
		return initialDoubleHits + seasonDoubleHits;
	}

	public double getTripleHits() {
		return initialTripleHits + seasonTripleHits;
	}

	public double getRbi() {
		return initialRbi + seasonRbi;
	}
	
	public double getSeasonAverage() {
        if ( seasonAtBat == 0 ) return 0;
		return seasonHits / seasonAtBat;
	}

	public double getAverage() {
        if ( getAtBat() == 0 ) return 0;
		return getHits() / getAtBat();
	}

	public float getSingles() {
		return (float) (getHits() - getDoubleHits() - getTripleHits() - getHomeruns()); 
	}
	
	/**
	 * Only at-bats are checked for zero; walks count in both numerator and denominator. Example:
	 * 100 AB, 25 hits, 10 walks gives 35/110 = 0.318.
	 */
	public double getObp(){
        if ( getAtBat() == 0 ) return 0;
		return (getHits()+getWalks()) / (getAtBat()+getWalks());
	}
	
	public double getSeasonObp(){
        if ( getSeasonAtBat() == 0 ) return 0;
		return (getSeasonHits()+getSeasonWalks()) / (getSeasonAtBat()+getSeasonWalks());
	}
	
	/**
	 * Total bases over at-bats, with singles derived as hits minus extra-base hits. Example: 100
	 * AB, 25 hits with 5 doubles, 1 triple, 3 homeruns gives 16+10+3+12 = 41, so 0.410.
	 */
	public double getSluggingAverage(){
        if ( getAtBat() == 0) return 0;
		return ( (float) (getHits() - getDoubleHits() - getTripleHits() - getHomeruns()) + (getDoubleHits()*2) + (getTripleHits()*3) + (getHomeruns()*4) ) / getAtBat();
	}
	
	public double getSeasonSluggingAverage(){
        if ( getSeasonAtBat() == 0 ) return 0;
		return ( (float) (getSeasonHits() - getSeasonDoubleHits() - getSeasonTripleHits() - getSeasonHomeruns()) + (getSeasonDoubleHits()*2) + (getSeasonTripleHits()*3) + (getSeasonHomeruns()*4) ) / getSeasonAtBat();
	}
	
	public double getCareerOps(){
		return getObp() + getSluggingAverage();
	}
	
	public double getSeasonOps(){
		return getSeasonObp() + getSeasonSluggingAverage();
	}
	
	/**
	 * The guard returns 0 when both at-bats and walks are zero, the only case where the
	 * denominator C is zero. Example: H 25, BB 10, 4 attempts with 3 steals (CS 1), TB 41, AB 100
	 * gives A 34, B 2.6, C 110, so (34*43.6 + 1.56)/110 ≈ 13.49.
	 */
	public double getSeasonRunsCreated(){
        if ( getSeasonAtBat() == 0 && getSeasonWalks() == 0 ) return 0;

		double H = getSeasonHits();
		double SB = getSeasonSteals();
		double CS = getSeasonStealsAttempts() - SB;
		double D2 = getSeasonDoubleHits();
		double D3 = getSeasonTripleHits();
		double HR = getSeasonHomeruns();
		double BB = getSeasonWalks();
		double SO = getSeasonStrikeouts();


		double TB = (float) (H - D2 - D3 - HR) + (D2 * 2) + (D3 * 3) + (HR * 4); // Total Bases
		double A = H + BB - CS;
		double B = (0.26 * BB); //Walks
		double C = getSeasonAtBat() + BB;

		return (A * (TB + B) + 0.52 * SB) / C;
	}

	/**
	 * Same formula as getSeasonRunsCreated, applied to the combined initial-plus-season totals.
	 */
	public double getCareerRunsCreated(){
        if ( getAtBat() == 0 && getWalks() == 0 ) return 0;

		double H = getHits();
		double D2 = getDoubleHits();
		double D3 = getTripleHits();
		double HR = getHomeruns();
		double BB = getWalks();
		double SO = getStrikeouts();
		double SB = getSteals();
		double CaughtStealing = getStealsAttempts() - SB;

		double TB = (float) (H - D2 - D3 - HR) + (D2 * 2) + (D3 * 3) + (HR * 4); // Total Bases
		double A = H + BB - CaughtStealing;
		double B = (0.26 * BB); //Walks
		double C = getAtBat() + BB;

		return (A * (TB + B) + 0.52 * SB) / C;
	}
	
	/**
	 * Subtracts a replacement baseline of runsPerOuts per out, taking outs as at-bats minus hits,
	 * times 0.8. Example: runsPerOuts 0.2, 100 AB, 25 hits gives a baseline of 12, so 13.49 runs
	 * created yields about 1.49.
	 */
	public double getSeasonVorp( double runsPerOuts ){
        if ( getSeasonAtBat() == 0 ) return 0;
		double leagueRunsPosition = runsPerOuts * ( getSeasonAtBat() - getSeasonHits() ) * 0.8f;
		return getSeasonRunsCreated() - leagueRunsPosition;
	}
	
	@Override
	public double getSeasonWar( double runsPerOuts ){
		double seasonVorp = getSeasonVorp( runsPerOuts );
        if ( seasonVorp == 0 ) return 0;
		return seasonVorp / 10.0;
	}
	
	/**
	 * Weighted events, with a penalty of 0.5 per caught steal, over at-bats plus walks. With zero
	 * of both, the double division yields NaN.
	 */
	public double getSeasonWoba(){
		return ( 0.72 * getSeasonWalks() + 0.90 * getSeasonSingles() + 1.24 * getSeasonDoubleHits() + 1.56 * getSeasonTripleHits() + 1.95 * getSeasonHomeruns() + 0.25 * getSeasonSteals() - 0.5 * (getSeasonStealsAttempts() - getSeasonSteals()) ) / ( getSeasonAtBat() + getSeasonWalks() );
	}
	
	public double getCareerWoba(){
		return ( 0.72 * getWalks() + 0.90 * getSingles() + 1.24 * getDoubleHits() + 1.56 * getTripleHits() + 1.95 * getHomeruns() + 0.25 * getSteals() - 0.5 * (getStealsAttempts() - getSteals()) ) / ( getAtBat() + getWalks() );
	}
	
	public float getSeasonSingles() {
		return (float) (getSeasonHits() - getSeasonDoubleHits() - getSeasonTripleHits() - getSeasonHomeruns());
	}

	public double getSeasonStealsAttempts() {
		return this.seasonStealsAttempts;
	}
	
	public double getSeasonSteals(){
		return seasonSteals;
	}
	
	public double getStealsAttempts() {
		return initialStealsAttempts + seasonStealsAttempts;
	}
	
	public double getSteals(){
		return initialSteals + seasonSteals;
	}
	
	public double getStealPercentage(){
        if ( getStealsAttempts() == 0 ) return 0;
		return getSteals() / getStealsAttempts();
	}
	
	public double getSeasonStealPercentage(){
        if ( getSeasonStealsAttempts() == 0 ) return 0;
		return getSeasonSteals() / getSeasonStealsAttempts();
	}
	
	/**
	 * Needs more than 50 season at-bats and a season OPS above 110% of career OPS; career OPS
	 * already includes this season, since the combined getters add season totals.
	 */
	public boolean isHot(){
		return (seasonAtBat > 50) && ( getSeasonOps() > (getCareerOps()*1.100));
	}

	public boolean isCold(){
		return (seasonAtBat > 50) && ( getSeasonOps() < (getCareerOps()*0.900));
	}

    /**
     * Example: level 2, morale 50, energy 80, potential 3 gives 70+50+80+21 = 221.
     */
    public int getLineupValue() {
        return (this.playerLevel * 35) + getMorale() + getEnergy() + (7 * this.getPotential()) ;
    }
	
	@Override
	public int getPlayerRating(){
		// wOBA times 250 minus one, capped at 99, with the cast truncating toward zero; a wOBA of
		// 0.320 rates 79.
		return (int) Math.min(99, ( getCareerWoba() * 250.0f ) - 1 );
	}

	// Setters
	public void setInitialAtBat(double initialAtBat) {
		this.initialAtBat = initialAtBat;
	}

	public void setSeasonAtBat(double seasonAtBat) {
		this.seasonAtBat = seasonAtBat;
	}

	public void setInitialDoubleHits(double initialDoubleHits) {
		this.initialDoubleHits = initialDoubleHits;
	}

	public void setSeasonDoubleHits(double seasonDoubleHits) {
		this.seasonDoubleHits = seasonDoubleHits;
	}

	public void setInitialTripleHits(double initialTripleHits) {
		this.initialTripleHits = initialTripleHits;
	}

	public void setSeasonTripleHits(double seasonTripleHits) {
		this.seasonTripleHits = seasonTripleHits;
	}

	public void setInitialRbi(double initialRbi) {
		this.initialRbi = initialRbi;
	}

	public void setSeasonRbi(double seasonRbi) {
		this.seasonRbi = seasonRbi;
	}

	public void setCurrentPosition(String currentPosition) {
		this.currentPosition = currentPosition;
	}


    public void setPreferedPosition(String preferedPosition) {
        this.preferedPosition = preferedPosition;
    }

    /**
     * Zero always gets through and acts as a reset; any other value is stored only if it is
     * higher. With 12 stored, passing 8 keeps 12.
     */
    public void setLastGameGameScore(int lastGameGameScore) {
        if ( lastGameGameScore == 0 || this.lastGameGameScore < lastGameGameScore){
            this.lastGameGameScore = lastGameGameScore;
        }
    }

    public int getLastGameGameScore() {
        return lastGameGameScore;
    }

    /**
	 * Increase
	 */
	public void increaseAtBat(){
		seasonAtBat += 1.0;
	}
	public void decreaseAtBat(){
		seasonAtBat -= 1.0;
	}
	/**
	 * Each event counter also shifts morale: +3 double, +5 triple, +1 RBI, -2 strikeout, +1 hit,
	 * +2 run, +10 homerun.
	 */
	public void increaseDoubleHits(){
		seasonDoubleHits += 1.0;
        addOrRemoveMorale(3);
	}
	public void increaseTripleHits(){
		seasonTripleHits += 1.0;
        addOrRemoveMorale(5);
	}
	public void increaseRbi(){
		seasonRbi += 1.0;
        addOrRemoveMorale(1);
	}
	public void increaseStrikeouts(){
		seasonStrikeouts += 1.0;
		addOrRemoveMorale(-2);
	}
	/**
	 * Every call counts an attempt; only a successful one also counts a steal, so caught stealing
	 * is attempts minus steals.
	 */
	public void increaseStealAttempts( boolean scored ){
		seasonStealsAttempts += 1.0;
		if ( scored ){
            seasonSteals += 1.0;
        }
    }

    @Override
    public void increaseHits() {
        super.increaseHits();
        addOrRemoveMorale(1);
    }

    @Override
    public void increaseRuns() {
        super.increaseRuns();
        addOrRemoveMorale(2);
    }

    @Override
    public void increaseHomeruns() {
        super.increaseHomeruns();
        addOrRemoveMorale(10);
    }

    /**
     *
     * Implementation of BaseballPlayer
     *
     */
    @Override
    public void finishGame( boolean win, boolean playing ){
        super.finishGame( win, playing );
        if ( playing ){
            // Only players who took part in the game lose energy.
            addOrRemoveEnergy(-7);
        }
    }

    @Override
    public void evolvePlayerIfNeeded(){
        // The else-if chain moves at most one level per call. Level 0 needs more than 130 season
        // at-bats and gets a hits bonus of 2; levels 1 and 2 need a season average or OPS
        // threshold and get a bonus of 1.
        Log.d("BS", "Trying to evolve player " + name);

        if ( playerLevel == 0 && getSeasonAtBat() > 130 ){
            addOrRemoveHitsBonus(2.0);
            playerLevel = 1;
        } else if ( playerLevel == 1 && ( getSeasonAverage() > 0.250 || getSeasonOps() > 0.766 ) ){
            addOrRemoveHitsBonus(1.0);
            playerLevel = 2;
        } else if ( playerLevel == 2 && ( getSeasonAverage() > 0.290 || getSeasonOps() > 0.833 ) ){
            addOrRemoveHitsBonus(1.0);
            playerLevel = 3;
        } else if ( playerLevel == 3 && getSeasonOps() > 0.833 && getBonusHits() == 0 ){
            // Top players only get a bonus back once it has been spent
            addOrRemoveHitsBonus(1.0);
        }
    }

    @Override
    public void updatePlayerAfterSeason(){
        super.updatePlayerAfterSeason();

        // Season totals must be folded into the initial values before they are zeroed, or the
        // season would drop out of the career line.
        initialAtBat += seasonAtBat;
        initialDoubleHits += seasonDoubleHits;
        initialRbi += seasonRbi;
        initialTripleHits += seasonTripleHits;
        initialStealsAttempts += seasonStealsAttempts;
        initialSteals += seasonSteals;

        seasonAtBat = 0;
        seasonDoubleHits = 0;
        seasonRbi = 0;
        seasonTripleHits = 0;
        seasonStealsAttempts = 0;
        seasonSteals = 0;
        lastGameGameScore = 0;
    }

    @Override
    public boolean isReadyForRetirement() {
        // Level 0 players are always eligible, whatever their at-bats.
        return  getAtBat() > 2000 || playerLevel == 0;
    }

    @Override
    public int getPlayerPrice(){
        // Career OPS is weighted by 150 (1000/100*15). Example: base 100 and OPS 0.800 gives 220;
        // 10 triples add 2, 40 homeruns add 20, so 242, and an MVP title makes it 314.6 before the
        // other multipliers.
        float value = (float) ( this.getBasePrice() + ( (this.getCareerOps()*1000/100)*15 ) );

        value += this.getTripleHits() * 0.2;
        value += this.getHomeruns() / 2.0;

        if ( listTitles.contains(BATTER_TITLE_MVP)  ) value *= 1.3;
        if ( getUniqueId() != null ) value *= 1.1;

        if ( isHot() ) value *= 1.05;

        return Math.round( value );
    }

    @Override
    public void addTitle( int title ){
        if ( title <= 0 ) return;

        super.addTitle( title );

        // MVP and MVP candidate titles move the player straight to level 3.
        if ( title == BATTER_TITLE_MVP || title == BATTER_TITLE_MVP_CANDIDATE ){
            this.playerLevel = 3;
        }
    }

    @Override
    public boolean isMvp(){
        return listTitles.contains( BATTER_TITLE_MVP );
    }

    @Override
    public void checkForTitles() {
    }

    @Override
    public String getNotableFactsAboutPlayer(){
        StringBuilder facts = new StringBuilder();

        facts.append( String.format( Locale.US, "%.3f", getSeasonAverage() ) ).append( " AVG " );

        if ( getSeasonHomeruns() > getSeasonGames() / 6.0 ){
            facts.append(Long.toString(Math.round(getSeasonHomeruns()))).append("HR ");
        }

        if ( getSeasonRuns() > getSeasonGames() / 3.0 ){
            facts.append(Long.toString(Math.round(getSeasonRuns()))).append("R ");
        } else {
            facts.append(Long.toString(Math.round(getSeasonHits()))).append("H ");
        }

        if ( getSeasonOps() > 0.900 ){
            facts.append(String.format( Locale.US, "%.3f", getSeasonOps() )).append(" OPS");
        }

        if ( listTitles.contains( BATTER_TITLE_MVP ) ){
            facts.append( " - MVP" );
        }

        return facts.toString();
    }


    /**
     *
     * Comparators
     *
     */
    public static final Comparator<BaseballBatter> AVERAGE_COMPARATOR = new Comparator<BaseballBatter>(){
        @Override
        public int compare( BaseballBatter p1, BaseballBatter p2 ){
            return -NumberExtension.compareTo( p1.getSeasonAverage(), p2.getSeasonAverage() );
        }
    };

    /**
     * WAR Comparator
     */
    public static class WarComparator implements Comparator<BaseballBatter>{
        private double leagueAverageRunsPerOut;

        public WarComparator( double leagueAverageRunsPerOut ){
            this.leagueAverageRunsPerOut = leagueAverageRunsPerOut;
        }

        @Override
        public int compare( BaseballBatter p1, BaseballBatter p2 ){
            return -NumberExtension.compareTo( p1.getSeasonWar( leagueAverageRunsPerOut ) , p2.getSeasonWar( leagueAverageRunsPerOut ) );
        }
    }

    public static final Comparator<BaseballBatter> OPS_COMPARATOR = new Comparator<BaseballBatter>(){
        @Override
        public int compare( BaseballBatter p1, BaseballBatter p2 ){
            return -NumberExtension.compareTo( p1.getSeasonOps(), p2.getSeasonOps() );
        }
    };

    /**
     * A batter with more than 24 season at-bats is ranked by season wOBA, any other by career
     * wOBA.
     */
    public static final Comparator<BaseballBatter> LINEUP_WOBA_COMPARATOR = new Comparator<BaseballBatter>(){
        @Override
        public int compare( BaseballBatter p1, BaseballBatter p2 ){
            double woba1 = (p1.getSeasonAtBat() > 24 ) ? p1.getSeasonWoba() : p1.getCareerWoba();
            double woba2 = (p2.getSeasonAtBat() > 24 ) ? p2.getSeasonWoba() : p2.getCareerWoba();
            return -NumberExtension.compareTo( woba1, woba2 );
        }
    };

    public static final Comparator<BaseballBatter> RBI_COMPARATOR = new Comparator<BaseballBatter>(){
        @Override
        public int compare( BaseballBatter p1, BaseballBatter p2 ){
            return -NumberExtension.compareTo( p1.getSeasonRbi(), p2.getSeasonRbi() );
        }
    };

    public static final Comparator<BaseballBatter> RUNS_COMPARATOR = new Comparator<BaseballBatter>(){
        @Override
        public int compare( BaseballBatter p1, BaseballBatter p2 ){
            return -NumberExtension.compareTo( p1.getSeasonRuns(), p2.getSeasonRuns() );
        }
    };

    public static final Comparator<BaseballBatter> OBP_COMPARATOR = new Comparator<BaseballBatter>() {
        @Override
        public int compare(BaseballBatter p1, BaseballBatter p2) {
            return -NumberExtension.compareTo(p1.getSeasonObp(), p2.getSeasonObp());
        }
    };

    public static final Comparator<BaseballBatter> HR_COMPARATOR = new Comparator<BaseballBatter>() {
        @Override
        public int compare(BaseballBatter p1, BaseballBatter p2) {
            return -NumberExtension.compareTo(p1.getSeasonHomeruns(), p2.getSeasonHomeruns());
        }
    };

    public static final Comparator<BaseballBatter> SLG_COMPARATOR = new Comparator<BaseballBatter>() {
        @Override
        public int compare(BaseballBatter p1, BaseballBatter p2) {
            return -NumberExtension.compareTo(p1.getSeasonSluggingAverage(), p2.getSeasonSluggingAverage());
        }
    };

    public static final Comparator<BaseballBatter> RC_COMPARATOR = new Comparator<BaseballBatter>() {
        @Override
        public int compare(BaseballBatter p1, BaseballBatter p2) {
            return -NumberExtension.compareTo(p1.getSeasonRunsCreated(), p2.getSeasonRunsCreated());
        }
    };

    public static final Comparator<BaseballBatter> STL_COMPARATOR = new Comparator<BaseballBatter>() {
        @Override
        public int compare(BaseballBatter p1, BaseballBatter p2) {
            return -NumberExtension.compareTo(p1.getSeasonSteals(), p2.getSeasonSteals());
        }
    };
}
