package com.telnedex.beymen.activity;

import android.util.Log;
import android.webkit.ValueCallback;


/**
 * The mode selects behaviour: 0 logs the JavaScript evaluation result. The other modes discard
 * the value.
 */
public final class WebViewValueCallback implements ValueCallback {
    public final int mode;

    public WebViewValueCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Assumes the value is a String. Any other type causes a ClassCastException.
        String result = (String) obj;
        switch (this.mode) {
            case 0:
                Log.i("Js Result:", result);
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
