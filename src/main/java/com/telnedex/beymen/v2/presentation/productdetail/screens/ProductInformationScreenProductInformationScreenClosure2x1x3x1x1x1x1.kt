package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

internal class ProductInformationScreenProductInformationScreenClosure2x1x3x1x1x1x1(private val url: String) : (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            settings.javaScriptEnabled = true
            // An HTTPS page may not load HTTP subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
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
