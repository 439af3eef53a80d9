/*
 * Prepares a WebView to show an HTML fragment inside a fixed page shell. It enables scripting and
 * storage and installs a client that acts when the page finishes: it injects the first style block
 * found in data into the head, then calls a resize hook with the body height. The same client
 * routes every link tap to DeepLinkManager. Finally, data is wrapped in a body styled with the
 * brand font and loaded.
 */
package com.telnedex.beymen.extensions

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import java.util.regex.Pattern

/**
 * The settings and client must be in place before the final loadDataWithBaseURL, since loading
 * starts with that call.
 */
fun WebView.setPropertiesContentToWebView(context: Activity, data: String, title: String?) {
    settings.javaScriptEnabled = true
    isVerticalScrollBarEnabled = false
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            val css = data
            // Only the first style block is used. The pattern has no DOTALL flag, so that block's
            // contents must sit on a single line to match.
            val pattern = Pattern.compile("<style>(.*?)</style>")
            val matcher = pattern.matcher(css)
            if (matcher.find()) {
                loadUrl("javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.innerHTML = '" + matcher.group(1) + "';" +
                        "parent.appendChild(style)" +
                        "})()")
            }
            // Reads the rendered body height and passes it to resize on the JavaScript object with
            // that name.
            loadUrl("javascript:com.telnedex.beymen.adapter.NewSearchListAdapter.resize(document.body.getBoundingClientRect().height)")
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            DeepLinkManager.handleDeepLink(request.url, context, UniversalDeepLinkTypes.WebView(title, true))
            // Returning true means the WebView never follows a link itself; DeepLinkManager
            // decides what happens.
            return true
        }
    }
    addJavascriptInterface(this, "com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.ContentItemAdapter")
    settings.standardFontFamily = "ttnorms_normal"
    settings.fixedFontFamily = "ttnorms_normal"
    val customHTML = if (!data.contains("<div class=")) {
        data
    } else {
        data
    }
    settings.domStorageEnabled = true
    settings.useWideViewPort = true
    settings.loadsImagesAutomatically = true
    settings.loadWithOverviewMode = true
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    // The inline body style sets ttnorms_regular, which takes precedence over the head rule's
    // verdana.
    loadDataWithBaseURL(null,
            "<html> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                    "<head><style>@font-face {font-family: 'ttnorms_regular';src: url('file:///android_asset/fonts/ttnorms_regular.otf');}body {font-family: 'verdana';}</style></head>" +
                    "<body style=\"margin:0;padding:0; color: #111111;font-family: ttnorms_regular;font-size: 14px;line-height:22px\"> $customHTML</body></html>", "text/html", "utf-8", null)
}
