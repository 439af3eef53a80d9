/*
 * Shows a titled screen that hosts a WebView for a 3D payment step, with a close action above it
 * and a loading dialog over it. The WebView renders the given markup, and its client writes page
 * start, finish and error events into the shared isLoading state that drives the dialog.
 * Navigation to the payment result scheme ends the flow: host "success" hands the message
 * parameter to onSuccess, and any other host shows an error popup and calls onBackClick. A 400,
 * 404 or 500 response on a "capture-3d" path also calls onBackClick and shows the same popup.
 */
package com.telnedex.beymen.v2.presentation.utils.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.closeButtonColor
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar

/**
 * The lint suppression covers the javaScriptEnabled setting below.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebView3D(
    title: String,
    loadUrl: String? = null,
    onBackClick: () -> Unit = {},
    onSuccess: (refNo: String) -> Unit = {},

) {

    // Remembered so the flag survives recomposition; the WebViewClient callbacks write it and the
    // check after Content reads it.
    val isLoading = remember { mutableStateOf(value = false) }
    // Captured during composition because the popup calls inside the WebViewClient callbacks need
    // a host view and cannot read composition locals themselves.
    val localView = LocalView.current

    Content(modifier = Modifier
        .fillMaxWidth(),
        title = title,
        content = {



            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 16.dp,
                            end = 16.dp
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    Medium500Text(
                        text = stringResource(R.string.tool_bar_close),
                        fontSize = 12.sp,
                        color = closeButtonColor,
                        textAlign = TextAlign.End,
                        modifier = Modifier.clickable {
                            // The close text gives the user an exit through the same callback that
                            // the error paths use.
                            onBackClick.invoke()
                        }
                    )
                }

                AndroidView(factory = { context ->
                    WebView(context).apply {
                        // MATCH_PARENT makes the WebView fill the space the Column gives it below
                        // the close row.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        // These settings let the loaded page run scripts and use DOM and database
                        // storage.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.databaseEnabled = true

                        webViewClient = object : WebViewClient() {

                            // onPageFinished and onReceivedError clear the flag, and onPageStarted
                            // sets it, so the dialog tracks the latest main page load.
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                isLoading.value = false

                            }

                            override fun onPageStarted(
                                view: WebView?,
                                url: String?,
                                favicon: Bitmap?
                            ) {
                                super.onPageStarted(view, url, favicon)
                                isLoading.value = true

                            }


                            override fun onReceivedError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                            ) {
                                super.onReceivedError(view, request, error)

                                isLoading.value = false

                            }

                            override fun onReceivedHttpError(
                                view: WebView?,
                                request: WebResourceRequest?,
                                response: WebResourceResponse?
                            ) {
                                // Only these three status codes are acted on; any other HTTP error
                                // status passes without a reaction.
                                if (response?.statusCode == 500||
                                    response?.statusCode == 404||
                                    response?.statusCode == 400
                                    ) {
                                    // The path segment narrows the reaction to the capture
                                    // request. For example, a 404 on ".../capture-3d" closes the
                                    // screen and shows the popup, while a 404 on an image is
                                    // ignored.
                                    val segment = request?.url?.lastPathSegment

                                    if(segment=="capture-3d"){
                                        // The screen is closed before the popup is shown here,
                                        // which is the reverse of the order in the failure branch
                                        // of shouldOverrideUrlLoading.
                                        onBackClick.invoke()

                                        showPopupInSnackbar(
                                            view = localView,
                                            context = this@apply.context,
                                            data = BeymenPopupData(
                                                type = BeymenPopupTypes.ERROR,
                                                message = this@apply.context.getString(R.string.text_error_checkout)
                                            )
                                        )
                                    }


                                }
                            }


                            // The return value is always false, so the WebView still loads every
                            // URL itself. This method only observes the result scheme; it does not
                            // block it.
                            override fun shouldOverrideUrlLoading(view: WebView?, urls: String): Boolean {
                                try {
                                    // Any exception from parsing or from the callbacks below is
                                    // caught and swallowed by the empty catch.
                                    val uri = Uri.parse(urls)

                                    // The expected scheme is read from a string resource. Other
                                    // schemes skip both branches.
                                    if (uri.scheme == this@apply.context?.resources?.getString(R.string.scheme_3d_payment_success)) {
                                        // The host is lowercased, so "SUCCESS" and "success" both
                                        // match the success branch.
                                        when (uri.host?.lowercase()) {
                                            "success" -> {
                                                // If the message query parameter is missing, the let
                                                // is skipped and onSuccess is not called. For
                                                // example, a URL with that scheme, host "success"
                                                // and "?message=ABC123" calls onSuccess("ABC123").
                                                uri.getQueryParameter("message")?.let(onSuccess)

                                            }

                                            else -> {


                                                // Any host other than "success" under the result
                                                // scheme is treated as a failure.
                                                showPopupInSnackbar(
                                                    view = localView,
                                                    context = this@apply.context,
                                                    data = BeymenPopupData(
                                                        type = BeymenPopupTypes.ERROR,
                                                        message = this@apply.context.getString(R.string.text_error_checkout)
                                                    )
                                                )
                                                onBackClick.invoke()

                                            }

                                        }
                                    }
                                } catch (_: Exception) {
                                }
                                // Returning false hands loading back to the WebView, in both the
                                // matched and unmatched cases.
                                return false
                            }
                        }
                    }
                }, update = {
                    it.webChromeClient = WebChromeClient()
                    it.loadDataWithBaseURL(
                        null, loadUrl
                            ?: "https://www.shop.example/", "text/html; charset=utf-8", null, null
                    )
                })


            }

        })
    // The dialog is composed after Content, outside the WebView hierarchy, and only while a page
    // load is in progress.
    if (isLoading.value) {
        BeymenLoadingDialog()
    }
}
