// Stand-in for Microsoft Clarity's models (not served by any registry here): only the members that the
// Clarity sources in src/main/java call.
package com.microsoft.clarity.models;

/** A recorded session: its id and when it started. */
public class SessionMetadata {
    private final String sessionId;
    private final long timestamp;

    public SessionMetadata(String sessionId, long timestamp) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
