package com.telnedex.beymen.activity;

import android.util.Log;
import android.webkit.ValueCallback;

import com.telnedex.beymen.v2.presentation.ui.components.WebViewKt$BeymenWebView$3$1$1$1;
import com.telnedex.beymen.v2.presentation.utils.webview.WebViewBottomSheetContentKt$WebViewBottomSheetContent$1$2$1$1$1$1;

/**
 * The mode selects behaviour: 0 logs the JavaScript evaluation result. The other modes read a
 * static field and otherwise discard the value.
 */
public final class WebViewValueCallback implements ValueCallback {
    public final int mode;

    public WebViewValueCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Assumes the value is a String. Any other type causes a ClassCastException.
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                int i = WebViewWithCssActivity.NO_VALUE;
                Log.i("Js Result:", str);
                return;
            case 1:
                int code = WebViewKt$BeymenWebView$3$1$1$1.c;
                return;
            default:
                int flag = WebViewBottomSheetContentKt$WebViewBottomSheetContent$1$2$1$1$1$1.a;
                return;
        }
    }
}
