/*
 * Runnable that resizes the adapter's web view, when one exists, to the full screen width and a
 * height derived from heightRatio.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.widget.LinearLayout

class WebViewResizeTask(private val adapter: ProductListAdapter, private val heightRatio: Float) : Runnable {
    override fun run() {
        val webView = adapter.webView
        if (webView != null) {
            val context = adapter.context
            val screenWidth = context.resources.displayMetrics.widthPixels
            val density = context.resources.displayMetrics.density
            // heightRatio is scaled by display density like a dp value and truncated by toInt. For
            // example, 300 at density 2.0 gives 600 px.
            val targetHeight = (heightRatio * density).toInt()

            val params = LinearLayout.LayoutParams(screenWidth, targetHeight)
            webView.layoutParams = params
        }
    }
}
