// Stand-in for Firebase Remote Config internals (firebase-config is not served): named by the app's glue.
package com.google.firebase.remoteconfig.internal;

/** A set of fetched values; none is ever fetched here. */
public class ConfigContainer {
}
