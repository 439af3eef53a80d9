// Stand-in for Firebase Performance internals (firebase-perf is not served): the member that the app's
// dispatch glue (app/dispatch/TaskRunner.kt) calls.
package com.google.firebase.perf.config;

import android.content.Context;

public class DeviceCacheManager {
    /** Would open the device cache of performance settings; performance monitoring doesn't run here. */
    public static void a(DeviceCacheManager manager, Context context) {
    }
}
