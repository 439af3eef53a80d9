/*
 * Shows an agreement page inside a screen frame that has a back arrow, rendering the given content
 * in a platform WebView. A remembered loading flag is shared with the web client, which sets it on
 * page start and clears it on finish or error. While the flag is true, a loading dialog is drawn
 * over the page.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content

@Composable
fun AgreementWebView(title: Int, loadUrl: String?, onBackClick: () -> Unit = {}) {
    // A null input becomes an empty string, and it is a var because the block below may replace it
    // before loading.
    var url = loadUrl ?: ""
    val isLoading = remember { mutableStateOf(false) }
    Content(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(title),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { onBackClick() }
    ) {
        // The factory runs only when the view is first created, so a later change to loadUrl does
        // not reload the page, and the update block does nothing.
        AndroidView(factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.userAgentString = Utils.getUserAgent()
                // UTM parameters are added unless both header and footer are hidden
                if (!url.contains("hideheader=true") || !url.contains("hidefooter=true")) {
                    url = BeymenApplication.buildWebViewUrl(url)
                }
                webViewClient = AgreementWebViewClient(isLoading)
                // The string is passed as page data with no base URL, so it is rendered as HTML
                // rather than fetched as an address.
                loadDataWithBaseURL(null, url, "text/html; charset=utf-8", "UTF-8", null)
            }
        }, update = { _ -> })
    }
    if (isLoading.value) {
        BeymenLoadingDialog()
    }
}
