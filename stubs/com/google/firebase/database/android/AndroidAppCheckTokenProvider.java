// Stand-in for Firebase Realtime Database internals (firebase-database is not served): the members that
// the app's dispatch glue (app/dispatch/TaskRunner.kt, DispatchingListener.kt) calls.
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;

/** The database can't run here: token hand-offs are accepted and go nowhere. */
public class AndroidAppCheckTokenProvider {
    public static void b(AndroidAppCheckTokenProvider tokenProvider, Provider<?> provider) {
    }

    public static void f(TokenProvider.TokenChangeListener listener, AppCheckTokenResult result) {
    }
}
