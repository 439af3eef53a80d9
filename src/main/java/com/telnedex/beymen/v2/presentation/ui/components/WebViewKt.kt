/*
 * Shows a web page inside the shared Content layout, which supplies the title bar and back action.
 * The WebView gets the user agent from Utils and loads the given address, or a fallback when it is
 * blank. Its client has three jobs. It hides the page's own header after each load. It hands each
 * navigation passed to shouldOverrideUrlLoading to DeepLinkManager. It keeps the isLoading state
 * up to date, and that state decides whether the loading dialog is drawn.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.utils.Utils

@Composable
fun BeymenWebView(
    activity: Activity,
    title: String = "",
    loadUrl: String? = null,
    onBackClick: () -> Unit = {},
) {
    // A null loadUrl becomes an empty string here, which later sends the WebView to the fallback
    // address.
    val webUrl = loadUrl.orEmpty()
    // This is Compose state written from the WebViewClient callbacks. Each change recomposes this
    // function and shows or removes the loading dialog, and remember keeps the value across
    // recompositions.
    var isLoading by remember { mutableStateOf(false) }
    Content(
        modifier = Modifier
            .fillMaxSize(), title = title, navigationIcon = R.drawable.ic_arrow_left_for_account, onBackClick = { onBackClick() }) {
        // AndroidView runs the factory only once, when the view is created, so the address is read
        // just then and a later change to loadUrl does not reload the page.
        AndroidView(factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.domStorageEnabled = true
                settings.userAgentString = Utils.getUserAgent()

                // Append UTM parameters unless both header and footer are already hidden
                var url = webUrl
                // Both markers must be present to skip buildWebViewUrl. For example, a URL with
                // only "hideheader=true" still goes through it, and the match is case-sensitive.
                if (!(url.contains("hideheader=true") && url.contains("hidefooter=true"))) {
                    url = BeymenApplication.buildWebViewUrl(url)
                }

                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // This runs after every page finishes, including pages reached by
                        // redirects. It hides the site's own header element so only the
                        // Content title bar shows.
                        view?.evaluateJavascript(
                            "(function() { \n    var header = document.querySelector('header');\n    if (header) {\n        header.style.display='none'; \n        header.style.height='0px';  \n        header.style.margin='0';       \n        header.style.padding='0';     \n    } \n    document.body.style.margin = '0';\n    document.body.style.padding = '0';\n})();"
                        ) {}
                        isLoading = false
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        isLoading = true
                    }

                    // This overload is called for any failing resource, not only the main page,
                    // and each failure clears the loading flag.
                    override fun onReceivedError(
                        view: WebView?,
                        request: android.webkit.WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        isLoading = false
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        // Handle deep links
                        DeepLinkManager.handleDeepLink(
                            request.url,
                            activity,
                            UniversalDeepLinkTypes.DeepLink
                        )
                        // Returning true stops the WebView from loading the request itself, so
                        // navigation depends entirely on DeepLinkManager.
                        return true
                    }
                }

                // WebView'i yükle
                loadUrl(if (url.isBlank()) "https://www.shop.example/" else url)
            }
        })
    }

    // The dialog is drawn outside Content, over the WebView, whenever a page load has started
    // and not yet finished or failed.
    if (isLoading) {
        BeymenLoadingDialog()
    }
}
