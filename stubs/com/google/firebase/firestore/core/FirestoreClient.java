// Stand-in for Cloud Firestore internals (firebase-firestore is not served): the members that the app's
// dispatch glue (app/dispatch/TaskRunner.kt) calls.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.auth.User;

import java.util.List;

/** Firestore can't run here: work handed to a client is refused or dropped. */
public class FirestoreClient {
    /** A task waiting on the client fails: there is no Firestore here. */
    public static void s(FirestoreClient client, TaskCompletionSource<?> completion) {
        completion.trySetException(new IllegalStateException("Cloud Firestore is not available here"));
    }

    public static void t(FirestoreClient client, User user) {
    }

    public static void q(FirestoreClient client, List<?> items) {
    }
}
