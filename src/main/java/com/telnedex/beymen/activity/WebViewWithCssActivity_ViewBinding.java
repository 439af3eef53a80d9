/*
 * Butter Knife binding for the WebView field of WebViewWithCssActivity. The field is cleared again
 * on unbind, which throws if it is called a second time.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public final class WebViewWithCssActivity_ViewBinding implements Unbinder {
    public WebViewWithCssActivity target;

    public WebViewWithCssActivity_ViewBinding(WebViewWithCssActivity target, View source) {
        this.target = target;

        // The lookup is optional, so a layout without R.id.webView leaves wvMain null instead of
        // failing, and any code that uses the field must allow for null.
        target.wvMain = Utils.findOptionalViewAsType(source, R.id.webView, "field 'wvMain'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewWithCssActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvMain = null;
    }
}
