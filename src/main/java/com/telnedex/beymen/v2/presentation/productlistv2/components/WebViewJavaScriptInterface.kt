/*
 * Lets page JavaScript call resize to report its content height.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

import android.webkit.JavascriptInterface

class WebViewJavaScriptInterface(val heightCallback: (Int) -> Unit) {
    @JavascriptInterface
    fun resize(height: Float) {
        // Fractional heights are truncated toward zero.
        heightCallback(height.toInt())
    }
}
