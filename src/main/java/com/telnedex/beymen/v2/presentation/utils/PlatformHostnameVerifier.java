/*
 * Wraps the process-wide default hostname check as a standalone verifier object.
 */
package com.telnedex.beymen.v2.presentation.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Delegates to the platform's default hostname check.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The default is looked up on every call, so a later setDefaultHostnameVerifier takes
        // effect here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
