/*
 * Feeds a WebView's page lifecycle callbacks into a shared Compose boolean, so the hosting screen
 * can show or hide its loading indicator.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class AgreementWebViewClient(val isLoading: MutableState<Boolean>) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        isLoading.value = false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        isLoading.value = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // An error clears the flag as well, so a failed load does not leave the loading dialog
        // showing.
        isLoading.value = false
    }
}
