package com.jalnotor.cyengine.persona;

/**
 * Represents a person involved in the live press during games
 */
public class PersonaCommentator {
    public String name;
    /**
     * Lookups in PersonaEngine match this id exactly and return the first match.
     */
    public int id;
    public String bio;
}
