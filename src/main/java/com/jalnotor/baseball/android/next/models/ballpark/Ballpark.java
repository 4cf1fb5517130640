/*
 * Holds one stadium's state: a size level kept between 0 and MAX_SIZE that sets seating capacity,
 * id lists of owned events, features and shops, and earnings for the running week and the last
 * finished one. onWeekCompleted rotates the earnings by closing the current week, keeping it as
 * the last week and starting a fresh one, which getLastEarnings then reads. addNewEvent and
 * consumeLastEvent work as a pair on the most recent event.
 */
package com.jalnotor.baseball.android.next.models.ballpark;

import com.jalnotor.baseball.android.next.models.BallparkWeeklyEarning;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ballpark implements Serializable {

	private static final long serialVersionUID = 4204836178475153036L;

	public static final int MAX_SIZE = 5;

	private String name;
	private String logo;
	private BallparkWeeklyEarning lastWeeklyEarnings;
	private BallparkWeeklyEarning currentEarnings;
	private int size = 0;
	/**
	 * Stores only event ids (event.getId()), not the events themselves; the feature and shop lists
	 * likewise hold Integer ids.
	 */
	private List<Integer> listEvents;
	private List<Integer> listFeatures;
	private List<Integer> listShops;
	/**
	 * Keeps the full object of the most recently added event so consumeLastEvent can flag it.
	 */
	private BallparkEvent lastEvent;

	public Ballpark(String name) {
		this.name = name;

		listEvents = new ArrayList<>();
		listFeatures = new ArrayList<>();
		listShops = new ArrayList<>();

		currentEarnings = new BallparkWeeklyEarning();
	}

	public void increaseSize() {
		size++;
		size = Math.min(size, MAX_SIZE);
	}

	public void decreaseSize() {
		size--;
		size = Math.max(size, 0);
	}

	/**
	 * Example: size 2 gives 20000 + 2 * 10000 = 40000; with size clamped to 0..5 the result spans
	 * 20000 to 70000.
	 */
	public int getCapacity() {
		return 20000 + (size * 10000);
	}

	public int getAverageAttendanceThisWeek() {
		if (currentEarnings == null) {
			return 0;
		} else {
			return currentEarnings.getAverageAttendanceThisWeek();
		}
	}

	public int getRemainingGamesBeforeBonus() {
		if (currentEarnings == null) {
			return 0;
		} else {
			return currentEarnings.getRemainingGamesBeforeBonus();
		}
	}

	/**
	 * Reads the bonus of the previous finished week, so it is 0 until onWeekCompleted has run
	 * once.
	 */
	public double getLastEarnings() {
		if (lastWeeklyEarnings == null) {
			return 0;
		} else {
			return lastWeeklyEarnings.getEarnedMoneyBonus();
		}
	}

	public void onWeekCompleted(double money) {
		// Order matters: the week is finalised with the money before being moved, so the last-week
		// slot holds the completed figures.
		currentEarnings.onWeekCompleted(money);

		lastWeeklyEarnings = currentEarnings;
		currentEarnings = new BallparkWeeklyEarning();
	}

	public void addNewEvent(BallparkEvent event) {
		listEvents.add(event.getId());
		lastEvent = event;
	}

	/**
	 * Does nothing if no event has been added yet.
	 */
	public void consumeLastEvent() {
		if (lastEvent != null) {
			lastEvent.setHasHappened(true);
		}
	}

	public String getName() {
		return name;
	}

	public String getLogo() {
		return logo;
	}

	public BallparkWeeklyEarning getLastWeeklyEarnings() {
		return lastWeeklyEarnings;
	}

	public BallparkWeeklyEarning getCurrentEarnings() {
		// Unlike the other earnings accessors, which return 0 on null, this one recreates the
		// object so callers always get one.
		if (currentEarnings == null)
			currentEarnings = new BallparkWeeklyEarning();

		return currentEarnings;
	}

	public int getSize() {
		return size;
	}

	public List<Integer> getListEvents() {
		return listEvents;
	}

	public List<Integer> getListFeatures() {
		return listFeatures;
	}

	public List<Integer> getListShops() {
		return listShops;
	}

	public BallparkEvent getLastEvent() {
		return lastEvent;
	}
}
