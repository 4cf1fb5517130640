/*
 * Defines a message stored as a Realm object, with author, content, game score id and an integer
 * priority. Each new instance starts with a random UUID key, the current epoch-millisecond time
 * and hasBillyArticle set to false. Post time and the hasBillyArticle flag are the only fields
 * with setters, so they are the only values callers can change after construction.
 */
package com.jalnotor.cyengine.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class PersonaMessage extends RealmObject {

    @PrimaryKey @Index
    private String id;
    @Index
    private String authorId;
    private String author;
    private String content;
    private long postTime;
    /**
     * Starts false in the no-arg constructor and changes only through setHasBillyArticle.
     */
    private boolean hasBillyArticle;
    @Index private String gamescoreId;
    private int priority;

    // NO ARG FOR REALM
    public PersonaMessage() {
        this.postTime = System.currentTimeMillis();
        this.hasBillyArticle = false;
        this.id = UUID.randomUUID().toString();
    }

    public PersonaMessage(String authorId, String author, String content, String gamescoreId, int priority) {
        // Runs the no-arg constructor first so the id, post time and flag get their defaults
        // before the message fields are set.
        this();
        this.authorId = authorId;
        this.author = author;
        this.content = content;
        this.gamescoreId = gamescoreId;
        this.priority = priority;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    /**
     * Replaces the epoch-millisecond stamp taken at construction.
     */
    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setHasBillyArticle(boolean hasBillyArticle) {
        this.hasBillyArticle = hasBillyArticle;
    }

    public boolean hasBillyArticle() {
        return hasBillyArticle;
    }

    public String getGameScoreId() {
        return gamescoreId;
    }

    public String getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public long getPostTime() {
        return postTime;
    }
}
