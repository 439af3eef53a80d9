// Stand-in for Firebase A/B Testing (firebase-abt), not served here: the component factory that
// app/registry/RegistrarComponentFactory.java calls.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    /** The cloud service can't run here, so there is no component to build. */
    public static Object a(ComponentContainer container) {
        return null;
    }
}
