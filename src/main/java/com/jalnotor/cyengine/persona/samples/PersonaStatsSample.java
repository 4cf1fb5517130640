package com.jalnotor.cyengine.persona.samples;

/**
 * One stats text of data/persona.json. JSON key: "message".
 */
public class PersonaStatsSample {
    private String message;

    public String getMessage() {
        return message;
    }
}
