/*
 * Forwards debug and error messages to Android Log under one tag, and drops all of them while
 * enabled is false.
 */
package com.evvinix.sdk.core

import android.util.Log

/**
 * Simple logging utility
 */
internal object Logger {
    private const val TAG = "EvvinixSDK"
    /**
     * Starts as false, so nothing is written until a caller sets it to true.
     */
    var enabled: Boolean = false

    fun debug(message: String) {
        if (enabled) {
            Log.d(TAG, message)
        }
    }

    fun error(message: String, throwable: Throwable? = null) {
        if (enabled) {
            if (throwable != null) {
                Log.e(TAG, message, throwable)
            } else {
                Log.e(TAG, message)
            }
        }
    }
}
