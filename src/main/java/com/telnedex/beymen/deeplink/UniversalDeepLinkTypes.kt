/*
 * Sealed set of deep-link handling cases: two web-view cases carry data, while DeepLink and Page
 * are single stateless objects.
 */
package com.telnedex.beymen.deeplink

sealed class UniversalDeepLinkTypes {
    data class WebView(val title: String?, val enableJS: Boolean) : UniversalDeepLinkTypes()
    data class WebViewInternal(val webView: android.webkit.WebView) : UniversalDeepLinkTypes()
    data class SearchList(val webView: android.webkit.WebView) : UniversalDeepLinkTypes()
    object DeepLink : UniversalDeepLinkTypes()
    object Page : UniversalDeepLinkTypes()
}
