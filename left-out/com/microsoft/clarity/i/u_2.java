/*
 * Gets the current session id from a v provider, returning null when the provider has no page
 * metadata or that page has no session metadata.
 */
package com.microsoft.clarity.i;

import com.microsoft.clarity.models.PageMetadata;
import com.microsoft.clarity.models.SessionMetadata;

public abstract class u_2 {
    public static String a(v provider) {
        PageMetadata pageMetadata = provider.a();
        SessionMetadata sessionMetadata = pageMetadata != null ? pageMetadata.getSessionMetadata() : null;
        if (sessionMetadata != null) {
            return sessionMetadata.getSessionId();
        }
        return null;
    }
}
