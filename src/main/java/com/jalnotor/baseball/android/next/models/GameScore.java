/*
 * Holds the result of one finished game: the two final scores, the team ids, a summary and, for
 * each side, a map from inning number to that inning's hits. It is filled from a local game
 * through initFromGame, or from another score or a multiplayer score through the copy methods. It
 * is then queried by team id for scores, home runs, hit maps and a pitcher rating. Team lookups
 * compare against homeTeamId and treat every other id as the visitor. prepareForSave drops the hit
 * maps and team objects, so hit queries belong before it or after a copy restores the maps.
 */
package com.jalnotor.baseball.android.next.models;

import android.annotation.SuppressLint;

import com.jalnotor.baseball.android.next.api.ruth.models.MpGameScore;
import com.jalnotor.baseball.android.next.game.BaseballGameHelper;
import com.jalnotor.cyengine.models.baseball.GameHit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GameScore implements Serializable {

	private static final long serialVersionUID = 624953550756197546L;

	public static final int GAME_TURN_HOME = 0;
	public static final int GAME_TURN_AWAY = 1;

	public String id;

	public int inningsCount;

	public int currentInning = -1;
	public int currentGameTurn = GAME_TURN_HOME;

	public int finalHomeTeamScore;
	public int finalVisitorTeamScore;

	public BaseballTeam homeTeam;
	public BaseballTeam visitorTeam;

	public String summary;

	@SuppressLint("UseSparseArrays")
	public Map<Integer, ArrayList<GameHit>> homeHitResults = new HashMap<Integer, ArrayList<GameHit>>();

	@SuppressLint("UseSparseArrays")
	public Map<Integer, ArrayList<GameHit>> visitorHitResults = new HashMap<Integer, ArrayList<GameHit>>();

	public String homeTeamId;
	public String visitorTeamId;

	/**
	 * Each new score gets a random UUID id, and both copy methods overwrite it with the source's
	 * id.
	 */
	public GameScore() {
		id = UUID.randomUUID().toString();
	}

	public Map<Integer, ArrayList<GameHit>> getHomeHitResults() {
		return homeHitResults;
	}

	public Map<Integer, ArrayList<GameHit>> getVisitorHitResults() {
		return visitorHitResults;
	}

	public int getHomeTeamScore() {
		return finalHomeTeamScore;
	}

	public int getVisitorTeamScore() {
		return finalVisitorTeamScore;
	}

	public BaseballTeam getHomeTeam() {
		return homeTeam;
	}

	public BaseballTeam getVisitorTeam() {
		return visitorTeam;
	}

	public int getInningsCount() {
		return inningsCount;
	}

	/**
	 * Only the team ids are taken from the game, not the team objects, and the hit maps are stored
	 * as the game's getters return them. The innings count is the number of inning keys in the
	 * home map, so a home map keyed 1 to 9 gives 9. When that map is null, the count keeps its
	 * previous value.
	 */
	public void initFromGame(BaseballGame game) {
		if (game == null) {
			return;
		}

		this.homeTeamId = game.getHomeTeam().getId();
		this.visitorTeamId = game.getVisitorTeam().getId();

		this.finalHomeTeamScore = game.homeTeamScore;
		this.finalVisitorTeamScore = game.visitorTeamScore;

		this.homeHitResults = game.getHomeHitResults();
		this.visitorHitResults = game.getVisitorHitResults();

		if (game.getHomeHitResults() != null) {
			this.inningsCount = game.getHomeHitResults().keySet().size();
		}

		this.summary = "Completed";
	}

	/**
	 * Afterwards only the id, team ids, scores, innings count and summary remain set.
	 * getTeamHitResults and getOtherTeamHitResults then return null, and getPlayerHomeruns needs
	 * the maps restored first.
	 */
	public void prepareForSave() {
		homeHitResults = null;
		visitorHitResults = null;
		homeTeam = null;
		visitorTeam = null;
	}

	/**
	 * Team ids and team objects are not copied and keep their current values.
	 */
	public void copy(GameScore score) {
		id = score.id;

		inningsCount = score.inningsCount;

		finalHomeTeamScore = score.finalHomeTeamScore;
		finalVisitorTeamScore = score.finalVisitorTeamScore;

		summary = score.summary;

		homeHitResults = score.homeHitResults;
		visitorHitResults = score.visitorHitResults;
	}

	public void copy(MpGameScore score) {
		id = score.id;

		// The stored count is one less than the multiplayer value, so 10 becomes 9.
		inningsCount = score.inningsCount - 1;

		finalHomeTeamScore = score.finalHomeTeamScore;
		finalVisitorTeamScore = score.finalVisitorTeamScore;

		summary = score.summary;

		homeTeamId = score.homeTeamId;
		visitorTeamId = score.visitorTeamId;

		// The multiplayer score holds the hits as a list of innings
		homeHitResults = createHitsMapFromList(score.homeHitResults);
		visitorHitResults = createHitsMapFromList(score.visitorHitResults);
	}

	private Map<Integer, ArrayList<GameHit>> createHitsMapFromList(List<ArrayList<GameHit>> list) {
		Map<Integer, ArrayList<GameHit>> map = new HashMap<Integer, ArrayList<GameHit>>();

		// Keys start at 1 and follow list order, so a list of three innings becomes keys 1, 2 and
		// 3. An empty list gives an empty map, and the list must not be null.
		int i = 1;

		for (ArrayList<GameHit> hits : list) {
			if (!map.containsKey(i)) {
				map.put(i, new ArrayList<GameHit>());
			}

			map.get(i).addAll(hits);

			i++;
		}

		return map;
	}

	/**
	 * Any id other than homeTeamId, including null, yields the visitor score, and homeTeamId
	 * itself must be set.
	 */
	public int getTeamScore(String teamId) {
		if (homeTeamId.equals(teamId)) {
			return finalHomeTeamScore;
		} else {
			return finalVisitorTeamScore;
		}
	}

	/**
	 * Counts home runs across every inning of the chosen side, and teamId must be non-null.
	 */
	public int getPlayerHomeruns(String teamId) {
		int hr = 0;

		Map<Integer, ArrayList<GameHit>> results = null;

		if (teamId.equals(homeTeamId)) {
			results = homeHitResults;
		} else {
			results = visitorHitResults;
		}

		for (int inning : results.keySet()) {
			ArrayList<GameHit> hits = results.get(inning);
			for (GameHit hit : hits) {
				// Result 5 is a home run
				if (hit.result == GameHit.HOMERUN) {
					hr++;
				}
			}
		}

		return hr;
	}

	public int getGameScoreForPitcher(BaseballTeam team) {
		// The pitcher is rated on the opposing team's hits
		return BaseballGameHelper.getGameScoreForStarter(team.getId().equals(homeTeamId) ? getVisitorHitResults() : getHomeHitResults());
	}

	public Map<Integer, ArrayList<GameHit>> getTeamHitResults(String teamId) {
		if (teamId.equals(homeTeamId)) {
			return this.homeHitResults;
		} else {
			return this.visitorHitResults;
		}
	}

	public Map<Integer, ArrayList<GameHit>> getOtherTeamHitResults(String teamId) {
		if (teamId.equals(homeTeamId)) {
			return this.visitorHitResults;
		} else {
			return this.homeHitResults;
		}
	}

	/**
	 * On a tie both branches give the same number, so a 4 to 4 game returns 4 from both this and
	 * getLoserScore.
	 */
	public int getWinnerScore() {
		if (this.finalHomeTeamScore > this.finalVisitorTeamScore) {
			return finalHomeTeamScore;
		} else {
			return finalVisitorTeamScore;
		}
	}

	public int getLoserScore() {
		if (this.finalHomeTeamScore > this.finalVisitorTeamScore) {
			return finalVisitorTeamScore;
		} else {
			return finalHomeTeamScore;
		}
	}

	public String getId() {
		return id;
	}

	public String getHomeTeamId() {
		return homeTeamId;
	}

	public String getVisitorTeamId() {
		return visitorTeamId;
	}
}
