// Stand-in for Microsoft Clarity's models (not served by any registry here): only the members that the
// Clarity sources in src/main/java call.
package com.microsoft.clarity.models;

/** A recorded page and the session it belongs to. */
public class PageMetadata {
    private final SessionMetadata sessionMetadata;

    public PageMetadata(SessionMetadata sessionMetadata) {
        this.sessionMetadata = sessionMetadata;
    }

    public SessionMetadata getSessionMetadata() {
        return sessionMetadata;
    }
}
