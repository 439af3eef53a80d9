// Stand-in for Google Analytics v4 (play-services-analytics-impl is not served): only the members the app calls.
package com.google.android.gms.analytics;

import java.util.Map;

/** Sends hits to one property; Google Analytics can't be reached here, so hits are accepted and dropped. */
public class Tracker {
    /** Parameters set on the tracker; each hit sent carries them. */
    private final Map<String, String> params = new java.util.HashMap<>();

    Tracker() {
    }

    public void set(String name, String value) {
        params.put(name, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
    }
}
