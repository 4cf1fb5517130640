/*
 * Defines an article stored as a Realm object. Each new instance gets a random UUID key and the
 * creation time in epoch milliseconds. The full constructor also fills author, title, content and
 * a game score id, but only post time, content and title can be read back.
 */
package com.jalnotor.cyengine.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class BillyArticle extends RealmObject {

    /**
     * Set to a random UUID string by the no-arg constructor, so articles built in the same
     * millisecond still get distinct keys.
     */
    @PrimaryKey @Index private String id;
    @Index private String authorId;
    private String author;
    private String title;
    private String content;
    private long postTime;
    @Index private String gameScoreId;

    // NO ARG FOR REALM
    public BillyArticle() {
        this.postTime = System.currentTimeMillis();
        this.id = UUID.randomUUID().toString();
    }

    public BillyArticle(String authorId, String author, String title, String content, String gameScoreId) {
        // Calling this() first gives the id and post time their defaults before the remaining
        // fields are filled.
        this();
        this.authorId = authorId;
        this.author = author;
        this.title = title;
        this.content = content;
        this.gameScoreId = gameScoreId;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
