package com.jalnotor.baseball.android.next.models;

import com.jalnotor.cyengine.models.GameDay;

import java.util.ArrayList;
import java.util.List;

/**
 * A day of baseball games: one game score per pairing.
 */
public class BaseballGameDay extends GameDay {

    private static final long serialVersionUID = -6212385519170823214L;

    private List<GameScore> listGameScores = new ArrayList<>();

    public void addGameScore(GameScore gameScore) {
        listGameScores.add(gameScore);
    }

    public List<GameScore> getListGameScores() {
        return listGameScores;
    }

    /**
     * The game the team plays this day, home or away, or null on its rest day.
     */
    public GameScore getGameScoreByTeamId(String teamId) {
        for (GameScore gameScore : listGameScores) {
            if (gameScore.homeTeamId.equals(teamId) || gameScore.visitorTeamId.equals(teamId)) {
                return gameScore;
            }
        }

        return null;
    }

    public GameScore getGameScoreById(String gameScoreId) {
        for (GameScore gameScore : listGameScores) {
            if (gameScore.id.equals(gameScoreId)) {
                return gameScore;
            }
        }

        return null;
    }

    @Override
    public void prepareForSave() {
        for (GameScore gameScore : listGameScores) {
            gameScore.prepareForSave();
        }
    }
}
