package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import com.telnedex.beymen.extensions.setPropertiesContentToWebView

internal class ProductInformationScreenProductInformationScreenClosure2x1x4x1(private val activity: Activity, private val content: String) : (Context) -> WebView {

    override fun invoke(ctx: Context): WebView {
        return WebView(ctx).apply {
            // The empty string is passed as the title, so only activity and content vary between
            // calls.
            setPropertiesContentToWebView(activity, content, "")
        }
    }
}
