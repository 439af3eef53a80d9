// Stand-in for Cloud Firestore internals (firebase-firestore is not served): the members that the app's
// dispatch glue (app/dispatch/TaskRunner.kt) calls.
package com.google.firebase.firestore.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/** Ties Firestore listeners to an activity's life; no listener exists here, so nothing is tied. */
public class ActivityScope {
    public static void a(FragmentActivity activity, Runnable onStop) {
    }

    public static void b(Activity activity, Runnable onStop) {
    }
}
