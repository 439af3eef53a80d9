// Stand-in for firebase-common's InternalTokenResult (in no served version): named by the
// Realtime Database glue in app/dispatch/TaskRunner.kt.
package com.google.firebase.internal;

/** The outcome of an auth token request. */
public class InternalTokenResult {
}
