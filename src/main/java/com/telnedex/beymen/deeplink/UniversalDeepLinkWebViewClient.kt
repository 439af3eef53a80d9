package com.telnedex.beymen.deeplink

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps a deep-linked page's own links inside the app: each one goes back through DeepLinkManager. */
class UniversalDeepLinkWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        DeepLinkManager.handleDeepLink(request.url, view.context, UniversalDeepLinkTypes.WebViewInternal(view))
        return true
    }
}
