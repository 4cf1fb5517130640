package com.jalnotor.cyengine.persona.samples;

/**
 * One interview or fan text of data/persona.json.
 * JSON keys: "message", "condition", "condition2", "fromWinner", "fromLoser", "fromTeammate".
 */
public class PersonaInterviewSample {
    private String message;
    /**
     * Who PLAYER is: 2 for the starting pitcher, 0, 1 or 3 for a batter.
     */
    private int condition;
    /**
     * Who PLAYER2 is, with the same values as condition.
     */
    private int condition2;
    private boolean fromWinner;
    private boolean fromLoser;
    private boolean fromTeammate;

    public String getMessage() {
        return message;
    }

    public int getCondition() {
        return condition;
    }

    public int getCondition2() {
        return condition2;
    }

    public boolean isFromWinner() {
        return fromWinner;
    }

    public boolean isFromLoser() {
        return fromLoser;
    }

    public boolean isFromTeammate() {
        return fromTeammate;
    }
}
