package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class ProductInformationScreenProductInformationScreenClosure2x1x3x1x1x1x1(private val url: String) : (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            settings.javaScriptEnabled = true
            // Zero is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so an HTTPS page may load HTTP
            // subresources.
            settings.mixedContentMode = 0
            webViewClient = object : WebViewClient() {
                // Keeps the web view on the loaded page by swallowing every navigation
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return true
                }
            }
            // Loads the page after the client is set, so that first page is shown while any later
            // navigation is swallowed.
            loadUrl(url)
        }
    }
}
