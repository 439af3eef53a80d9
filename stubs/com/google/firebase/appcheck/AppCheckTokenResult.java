// Stand-in for Firebase App Check (firebase-appcheck-interop is not served): named by the app's glue.
package com.google.firebase.appcheck;

/** The outcome of an App Check token request. */
public abstract class AppCheckTokenResult {
}
