// Stand-in for Firebase Remote Config internals (firebase-config is not served): the members that the
// app's dispatch glue (androidx/activity/compose/DispatchingListener.kt) calls.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {
    /** The servers' answer to a fetch. */
    public static class FetchResponse {
    }

    /** Stores a fetched config; nothing is fetched here, so the step fails. */
    public static Task<Object> c(FetchResponse response, ConfigContainer container) {
        return Tasks.forException(new IllegalStateException("Firebase Remote Config is not available here: nothing is fetched"));
    }
}
