package com.jalnotor.cyengine.models;

import java.io.Serializable;
import java.util.UUID;

/**
 * One day of a season's schedule, stored on its own under its id.
 */
public abstract class GameDay implements Serializable {

    private static final long serialVersionUID = 3128449216750427181L;

    public String id;

    public GameDay() {
        id = UUID.randomUUID().toString();
    }

    /**
     * Drops the bulky parts of the day before it goes into a game save.
     */
    public abstract void prepareForSave();
}
