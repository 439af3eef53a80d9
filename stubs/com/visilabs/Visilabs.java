// Stand-in for Visilabs analytics (not served by any registry here): only the members the app calls.
package com.visilabs;

import java.util.HashMap;

/** Visilabs' servers can't be reached here: events are accepted and sent nowhere. */
public class Visilabs {
    private static final Visilabs INSTANCE = new Visilabs();

    private Visilabs() {
    }

    public static Visilabs CallAPI() {
        return INSTANCE;
    }

    public void customEvent(String pageName, HashMap<String, String> properties) {
    }
}
