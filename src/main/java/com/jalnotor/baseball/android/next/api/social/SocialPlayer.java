/*
 * Pairs a player's id and display name, fixed by the constructor, with a title and a
 * high-resolution and a regular avatar that stay null until their own setters run.
 */
package com.jalnotor.baseball.android.next.api.social;

/**
 * The player as the social service knows him.
 */
public class SocialPlayer {

    private String playerId;
    private String displayName;
    private String title;
    private String highResAvatar;
    private String avatar;

    public SocialPlayer(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHighResAvatar(String highResAvatar) {
        this.highResAvatar = highResAvatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
