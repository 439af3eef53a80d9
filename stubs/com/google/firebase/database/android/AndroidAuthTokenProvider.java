// Stand-in for Firebase Realtime Database internals (firebase-database is not served): the members that
// the app's dispatch glue (app/dispatch/TaskRunner.kt, DispatchingListener.kt) calls.
package com.google.firebase.database.android;

import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.InternalTokenResult;

/** The database can't run here: token hand-offs are accepted and go nowhere. */
public class AndroidAuthTokenProvider {
    public static void d(AndroidAuthTokenProvider tokenProvider, Provider<?> provider) {
    }

    public static void c(TokenProvider.TokenChangeListener listener, InternalTokenResult result) {
    }
}
