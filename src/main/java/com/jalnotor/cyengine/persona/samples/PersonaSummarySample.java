package com.jalnotor.cyengine.persona.samples;

/**
 * One game summary of data/persona.json. JSON key: "message", a format pattern taking two team
 * names (%s, %s).
 */
public class PersonaSummarySample {
    private String message;

    public String getMessage() {
        return message;
    }
}
