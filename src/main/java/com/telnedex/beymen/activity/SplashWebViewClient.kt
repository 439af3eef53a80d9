/*
 * Web view client for the splash screen. It records each navigated URI on the activity and starts
 * the delayed flow once, on the first page load. Load errors are ignored.
 */
package com.telnedex.beymen.activity

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class SplashWebViewClient(private val activity: SplashActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        activity.sharedUri = uri
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The activity's isInitialized flag makes the delayed start run only on the first page
        // start.
        if (!activity.isInitialized) {
            activity.isInitialized = true
            activity.runOnUiThread(DelayedStartRunnable(activity, 1))
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }
}
