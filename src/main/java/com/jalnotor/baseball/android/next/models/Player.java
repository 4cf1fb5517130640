/*
 * Keeps the user's current season and team ids, a season counter starting at 1, and one training
 * slot. That slot holds the id of the player in training and the time in epoch milliseconds when
 * the training ends.
 */
package com.jalnotor.baseball.android.next.models;

import java.io.Serializable;

public class Player implements Serializable {

	private String currentSeasonId;
	private String playerTeamId;

	private int seasonsCount = 1;

	private String trainingPlayerId;
	private long trainingEndTime;

	public Player() {
	}

	public void startTraining(String playerId) {
		this.trainingPlayerId = playerId;
		// 86,400,000 ms puts the end 24 hours from now.
		this.trainingEndTime = System.currentTimeMillis() + 86400000l;
	}

	public void applyTrainingTimeBonus() {
		// Each call pulls the end time 21,600,000 ms, or 6 hours, earlier. Calls stack and do not
		// check that training is running.
		this.trainingEndTime = this.trainingEndTime - 21600000l;
	}

	public void endTraining() {
		this.trainingPlayerId = null;
		this.trainingEndTime = 0l;
	}

	public String getCurrentSeasonId() {
		return currentSeasonId;
	}

	public void setCurrentSeasonId(String currentSeasonId) {
		this.currentSeasonId = currentSeasonId;
	}

	public String getPlayerTeamId() {
		return playerTeamId;
	}

	public void setPlayerTeamId(String playerTeamId) {
		this.playerTeamId = playerTeamId;
	}

	public void increaseSeasonsCount() {
		seasonsCount++;
	}

	public int getSeasonsCount() {
		return seasonsCount;
	}

	public String getTrainingPlayerId() {
		return trainingPlayerId;
	}

	public long getTrainingEndTime() {
		return trainingEndTime;
	}

	public void setTrainingPlayerId(String trainingPlayerId) {
		this.trainingPlayerId = trainingPlayerId;
	}

	public void setTrainingEndTime(long trainingEndTime) {
		this.trainingEndTime = trainingEndTime;
	}
}
