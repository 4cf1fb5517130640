/*
 * Serializable record of a game between a home and a visitor team, holding per-team hit lists,
 * progress counters and final scores.
 */
package com.jalnotor.baseball.android.next.api.ruth.models;

import android.annotation.SuppressLint;

import com.jalnotor.baseball.android.next.models.BaseballTeam;
import com.jalnotor.cyengine.models.baseball.GameHit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MpGameScore implements Serializable {
    public String homeTeamId;
    public String visitorTeamId;
    public BaseballTeam homeTeam;
    public BaseballTeam visitorTeam;
    public int inningsCount;

    /**
     * Starts at -1, one below the first list index, while currentGameTurn starts at 0.
     */
    public int currentInning = -1;
    public int currentGameTurn = 0;
    public int finalHomeTeamScore;
    public int finalVisitorTeamScore;
    public String summary;

    @SuppressLint("UseSparseArrays")
    public List<ArrayList<GameHit>> homeHitResults = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    public List<ArrayList<GameHit>> visitorHitResults = new ArrayList<>();

    /**
     * Each new instance gets a fresh random id; Java deserialization does not rerun field
     * initializers, so a restored object keeps its stored id.
     */
    public String id = UUID.randomUUID().toString();
}
