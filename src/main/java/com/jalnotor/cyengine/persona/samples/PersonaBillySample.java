package com.jalnotor.cyengine.persona.samples;

/**
 * One article text of data/billy.json (and of "listBillyIntroductions" in data/persona.json).
 * JSON keys: "message", "condition".
 */
public class PersonaBillySample {
    private String message;
    /**
     * Which articles the text fits; -1 fits any.
     */
    private int condition;

    public String getMessage() {
        return message;
    }

    public int getCondition() {
        return condition;
    }
}
