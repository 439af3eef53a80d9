// Stand-in for Google Analytics v4 (play-services-analytics-impl is not served): only the members the app calls.
package com.google.android.gms.analytics;

import java.util.Map;

/** Sends hits to one property; Google Analytics can't be reached here, so hits are accepted and dropped. */
public class Tracker {
    Tracker() {
    }

    public void send(Map<String, String> hit) {
    }
}
