package com.jalnotor.baseball.android.next.api.ruth.models;

/**
 * The signed-in multiplayer user: his id and the session id the game server gave him.
 */
public class UserSession {

    private String id;
    private String sessionId;

    public UserSession(String id, String sessionId) {
        this.id = id;
        this.sessionId = sessionId;
    }

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
