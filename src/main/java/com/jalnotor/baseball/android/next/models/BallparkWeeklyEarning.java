/*
 * Serializable weekly tally of home games and attendance that feeds an attendance-based bonus.
 * Home games go through onGamePlayedAtHome and other games through onGamePlayed, and both count
 * down the remaining games.
 */
package com.jalnotor.baseball.android.next.models;

import java.io.Serializable;

public class BallparkWeeklyEarning implements Serializable {

	private static final long serialVersionUID = 4304836178475153036L;
	public static final int DAYS_BEFORE_BONUS = 10;

	private int gamesPlayed;
	private int totalAttendance;
	private int remainingGamesBeforeBonus = DAYS_BEFORE_BONUS;
	private double earnedMoneyBonus;

	/**
	 * Integer average that returns 0 before any home game instead of dividing by zero.
	 */
	public int getAverageAttendanceThisWeek() {
		if (getGamesPlayed() == 0)
			return 0;
		return getTotalAttendance() / getGamesPlayed();
	}

	public double getBonus(int capacity) {
		// Average attendance above half the capacity, in whole thousands
		int minimalAttendance = capacity / 2;
		// Integer division truncates toward zero: capacity 40000 with average 25500 gives 5.0, and
		// average 19000 gives -1.0.
		return (getAverageAttendanceThisWeek() - minimalAttendance) / 1000;
	}

	public void onWeekCompleted(double moneyBonus) {
		this.earnedMoneyBonus = moneyBonus;
	}

	public int getGamesPlayed() {
		return gamesPlayed;
	}

	public int getTotalAttendance() {
		return totalAttendance;
	}

	public int getRemainingGamesBeforeBonus() {
		return remainingGamesBeforeBonus;
	}

	public double getEarnedMoneyBonus() {
		return earnedMoneyBonus;
	}

	public void addAttendance(int attendance) {
		this.totalAttendance += attendance;
	}

	/**
	 * Counts the game toward the attendance average, then toward the countdown through
	 * onGamePlayed.
	 */
	public void onGamePlayedAtHome() {
		this.gamesPlayed++;
		onGamePlayed();
	}

	public void onGamePlayed() {
		this.remainingGamesBeforeBonus--;
	}
}
