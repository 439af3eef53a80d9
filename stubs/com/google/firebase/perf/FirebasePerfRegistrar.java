// Stand-in for Firebase Performance (firebase-perf), not served here: the component factory that
// app/registry/RegistrarComponentFactory.java calls.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {
    /** The cloud service can't run here, so there is no component to build. */
    public static Object a(ComponentContainer container) {
        return null;
    }
}
