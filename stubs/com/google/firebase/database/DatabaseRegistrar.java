// Stand-in for Firebase Realtime Database (firebase-database), not served here: the component factory that
// app/registry/RegistrarComponentFactory.java calls.
package com.google.firebase.database;

import com.google.firebase.components.ComponentContainer;

public class DatabaseRegistrar {
    /** The cloud service can't run here, so there is no component to build. */
    public static Object a(ComponentContainer container) {
        return null;
    }
}
