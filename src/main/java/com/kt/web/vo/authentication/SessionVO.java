/*
 * Holds a session's id, key value and active time in seconds as a plain bean, filled and read
 * through setters and getters.
 */
package com.kt.web.vo.authentication;

/**
 * A session of the authentication service: its id, its key and how long it stays active.
 */
public class SessionVO {
    private String sessionId;
    private String keyValue;
    /**
     * Boxed Long, so it stays null until set, and unboxing it into a long before then throws.
     */
    private Long activeSeconds;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public Long getActiveSeconds() {
        return activeSeconds;
    }

    public void setActiveSeconds(Long activeSeconds) {
        this.activeSeconds = activeSeconds;
    }
}
