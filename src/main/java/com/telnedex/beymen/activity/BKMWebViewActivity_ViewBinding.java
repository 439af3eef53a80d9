/*
 * Binds the activity's required web view from a root view and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class BKMWebViewActivity_ViewBinding implements Unbinder {
    private BKMWebViewActivity target;

    public BKMWebViewActivity_ViewBinding(BKMWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BKMWebViewActivity_ViewBinding(BKMWebViewActivity target, View source) {
        this.target = target;

        target.wvBKM = Utils.findRequiredViewAsType(source, R.id.wvBKM, "field 'wvBKM'", WebView.class);
    }

    @Override
    public void unbind() {
        BKMWebViewActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvBKM = null;
    }
}
