// Stand-in for Cloud Firestore (firebase-firestore), not served here: the component factory that
// app/registry/RegistrarComponentFactory.java calls.
package com.google.firebase.firestore;

import com.google.firebase.components.ComponentContainer;

public class FirestoreRegistrar {
    /** The cloud service can't run here, so there is no component to build. */
    public static Object a(ComponentContainer container) {
        return null;
    }
}
