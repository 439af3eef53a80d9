// Stand-in for Huawei location lite's logger (not served by any registry here): only the members called.
package com.huawei.location.lite.common.log;

import android.util.Log;

public final class LogLocation {
    private LogLocation() {
    }

    /** A trace point whose message the recovered callers no longer pass: nothing to log. */
    public static void a() {
    }

    /** Logs an error message under the given tag. */
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
