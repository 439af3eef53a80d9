/*
 * Holds a fresh OkHttpClient.Builder for callers to configure. If creating it throws, the error is
 * logged and clientBuilder stays null.
 */
package com.telnedex.beymen.utils;

import android.util.Log;

import okhttp3.OkHttpClient;

public final class CustomTrust {

    public OkHttpClient.Builder clientBuilder = null;

    public CustomTrust() {
        try {
            clientBuilder = new OkHttpClient.Builder();
        } catch (Exception e) {
            Log.i("EXCEPTION", "SSL CustomTrust init: " + e.getMessage());
        }
    }

}
