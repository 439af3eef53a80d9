package com.telnedex.beymen.v2.presentation.splash

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient for the splash WebView.
 *
 * 1. Signals the first page start only once.
 * 2. Records the URL requested in [shouldOverrideUrlLoading].
 * 3. Ignores loading errors.
 */
class SplashActivityV2SetWebViewClientClosure(private val activity: SplashActivityV2) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The flag lives on the activity, so redirects and later page loads do not post the start
        // action again.
        if (!activity.isPageStarted) {
            activity.isPageStarted = true
            activity.runOnUiThread(SplashActionRunnable(activity, 1))
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // ignore error
    }

    /**
     * Only the latest requested URL is kept, and a null request clears it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        activity.requestedUri = request?.url
        // Returning false lets the WebView load the URL itself instead of handing it elsewhere.
        return false
    }
}
