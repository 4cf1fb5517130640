/*
 * Models a minor-league team with its own id, name, color, logo, win-loss record and separate
 * batter and pitcher lists. Games are not played out: handleMinorTeam rolls one random win or
 * loss, and a win gives each player a chance to develop through improvePlayers.
 * upgradeTeamAfterSeason clears the record and advances every player for the next season.
 */
package com.jalnotor.baseball.android.next.models;

import android.content.Context;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.cyengine.models.baseball.BaseballBatter;
import com.jalnotor.cyengine.models.baseball.BaseballPitcher;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MinorTeam implements Serializable {

	private String id;

	private int logo;
	private int color;
	private String name;
	private int wins;
	private int losses;

	private List<BaseballBatter> listBatters = new ArrayList<BaseballBatter>();
	private List<BaseballPitcher> listPitchers = new ArrayList<BaseballPitcher>();

	public MinorTeam(String name, int color) {
		this.name = name;
		this.color = color;

		this.id = UUID.randomUUID().toString();
	}

	/**
	 * Builds the display name from the team_name_formatter string resource, with the team name and
	 * the given city nickname as its arguments.
	 */
	public String getTeamCompleteName(Context context, String cityNickname) {
		return context.getString(R.string.team_name_formatter, this.name, cityNickname);
	}

	/**
	 * Matches by player id rather than object identity and skips null entries, so the argument
	 * must be non-null.
	 */
	public boolean containsPlayer(BaseballPlayer player) {
		for (BaseballPlayer player2 : this.getListBatters()) {
			if (player2 != null && player2.getId().equals(player.getId())) {
				return true;
			}
		}

		for (BaseballPlayer player2 : this.getListPitchers()) {
			if (player2 != null && player2.getId().equals(player.getId())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns a new list with batters first, then pitchers, so adding to or removing from it
	 * leaves the team's own lists unchanged.
	 */
	public List<BaseballPlayer> getListAllPlayers() {
		List<BaseballPlayer> list = new ArrayList<BaseballPlayer>(this.listBatters);
		list.addAll(this.listPitchers);

		return list;
	}

	public BaseballPlayer getPlayerById(String id) {
		for (BaseballPlayer player : getListBatters()) {
			if (player != null && player.getId().equals(id)) {
				return player;
			}
		}

		for (BaseballPlayer player : getListPitchers()) {
			if (player != null && player.getId().equals(id)) {
				return player;
			}
		}

		return null;
	}

	public void handleMinorTeam(boolean isHome) {
		// Each batter and pitcher adds 0.01 to the base chance. A home team with 13 batters and 12
		// pitchers reaches 1.0 and, since Math.random() stays below 1, always wins.
		float probabilityToWin = isHome ? 0.75f : 0.4f;

		probabilityToWin += getListBatters().size() / 100f;
		probabilityToWin += getListPitchers().size() / 100f;

		boolean hasWon = Math.random() < probabilityToWin;

		if (hasWon) {
			wins++;
			improvePlayers();
		} else {
			losses++;
		}
	}

	private void improvePlayers() {
		for (BaseballPlayer player : getListAllPlayers()) {
			// The chance to develop falls with player level: 0.5 at level 0, 0.25 at level 1, 0.1
			// at level 2 and 0.05 at any other level.
			double probabilityToEvolve = getProbabilityToEvolve(player.getPlayerLevel());
			boolean isEvolving = Math.random() < probabilityToEvolve;

			if (isEvolving) {
				double hitsBonusUpgrade;

				if (player instanceof BaseballPitcher) {
					hitsBonusUpgrade = -0.0;
				} else {
					hitsBonusUpgrade = 0.0;
				}

				player.addOrRemoveHitsBonus(hitsBonusUpgrade);
			}
		}
	}

	public double getWinningPercentage() {
		// Returns zero when no games are recorded, which avoids division by zero, and 3 wins with
		// 1 loss give 0.75.
		return this.wins + this.losses == 0 ? 0f : (double) this.wins / (double) (this.wins + this.losses);
	}

	public void upgradeTeamAfterSeason() {
		this.wins = 0;
		this.losses = 0;

		for (BaseballBatter batter : listBatters) {
			batter.updatePlayerAfterSeason();
		}

		for (BaseballPitcher pitcher : listPitchers) {
			pitcher.updatePlayerAfterSeason();
		}
	}

	public String getName() {
		return name;
	}

	/**
	 * Always returns a non-null list by replacing a null field with an empty one, and
	 * getListPitchers does the same.
	 */
	public List<BaseballBatter> getListBatters() {
		if (listBatters == null) {
			listBatters = new ArrayList<BaseballBatter>();
		}

		return listBatters;
	}

	public List<BaseballPitcher> getListPitchers() {
		if (listPitchers == null) {
			listPitchers = new ArrayList<BaseballPitcher>();
		}

		return listPitchers;
	}

	public int getWins() {
		return wins;
	}

	public int getLosses() {
		return losses;
	}

	public void setLogo(int logo) {
		this.logo = logo;
	}

	public int getLogo() {
		return logo;
	}

	public int getColor() {
		return color;
	}

	private float getProbabilityToEvolve(int level) {
		if (level == 0) {
			return 0.5f;
		} else if (level == 1) {
			return 0.25f;
		} else if (level == 2) {
			return 0.1f;
		} else {
			return 0.05f;
		}
	}
}
