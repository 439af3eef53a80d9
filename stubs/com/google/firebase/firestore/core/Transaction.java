// Stand-in for Cloud Firestore internals (firebase-firestore is not served): the member that the app's
// dispatch glue (androidx/activity/compose/DispatchingListener.kt) calls.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Transaction {
    /** Continues a transaction after a read; there is no Firestore here, so it fails. */
    public static Object a(Transaction transaction, Task<?> task) {
        return Tasks.forException(new IllegalStateException("Cloud Firestore is not available here"));
    }
}
