package com.telnenix.sdk.util

import android.util.Log

/**
 * The SDK's log, under one tag.
 */
internal object TelnenixLogger {
    private const val TAG = "Telnenix"

    fun error(message: String?) {
        Log.e(TAG, message ?: "")
    }
}
