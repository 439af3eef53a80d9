// Stand-in for Firebase Remote Config's component registrar (firebase-config is not served): the factory
// that app/registry/RegistrarComponentFactory.java calls.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;

public class RemoteConfigRegistrar {
    public static Object a(ComponentContainer container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
