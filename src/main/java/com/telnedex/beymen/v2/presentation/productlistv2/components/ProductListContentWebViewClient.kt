/*
 * Drives each cached WebView after loading: clears the loading flag, strips default body margins,
 * asks the page to report its height through the JavaScript bridge, and restores any saved scroll
 * offset. Every link the page tries to open is intercepted and passed to DeepLinkManager instead
 * of loading in the view.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes

class ProductListContentWebViewClient(
    val webView: WebView,
    val contentKey: String,
    val isLoading: MutableState<Boolean>,
    val activityContext: Activity
) : WebViewClient() {

    /**
     * Margins are stripped before the height is measured, so the reported height excludes them.
     */
    override fun onPageFinished(view: WebView, url: String) {
        isLoading.value = false
        // Strip the default body margins, then report the content height through the JS bridge
        webView.loadUrl("javascript:(function() {var style = document.createElement('style');style.innerHTML = 'body { margin: 0; padding: 0; }';document.head.appendChild(style);})()")
        webView.loadUrl("javascript:ProductListAdapter.resize(document.body.getBoundingClientRect().height)")
        // A saved offset of 350 becomes scrollTo(0, 350), posted to run 100 ms later rather than
        // at once.
        val scrollY = scrollPositions[contentKey]
        if (scrollY != null) {
            view.postDelayed({ view.scrollTo(0, scrollY) }, 100L)
        }
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Matches the text anywhere in the URL, including its query; matches go to SearchList with
        // this view.
        if (url.contains("store.example")) {
            DeepLinkManager.handleDeepLink(request.url, activityContext, UniversalDeepLinkTypes.SearchList(view))
        } else {
            DeepLinkManager.handleDeepLink(request.url, activityContext, UniversalDeepLinkTypes.WebView("", false))
        }
        // Returning true in both branches stops the WebView from navigating itself.
        return true
    }
}
