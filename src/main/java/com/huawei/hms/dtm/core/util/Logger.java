package com.huawei.hms.dtm.core.util;

import android.util.Log;

/**
 * The DTM core's log, under the tag "DTM" unless a tag is given.
 */
public final class Logger {
    private static final String TAG = "DTM";

    private Logger() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
