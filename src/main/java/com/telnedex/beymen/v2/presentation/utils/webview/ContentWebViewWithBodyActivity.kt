/*
 * Shows caller-supplied HTML in a WebView under a titled top bar, reading the title and the markup
 * from intent extras. A WebViewClient sets a remembered loading flag on page start and clears it
 * on finish or error. That flag decides whether the loading dialog is drawn over the content. Back
 * navigation goes through the activity's back dispatcher.
 */
package com.telnedex.beymen.v2.presentation.utils.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenContent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme

class ContentWebViewWithBodyActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BeymenAndroidTheme {
                // A missing extra gives null, and the title falls back to an empty string below.
                val title: String? = intent.getStringExtra("Title")
                val body: String? = intent.getStringExtra("Body")

                // remember keeps the flag across recompositions; the WebView callbacks write it,
                // and the check at the end reads it.
                val isLoading: MutableState<Boolean> = remember { mutableStateOf(false) }

                BeymenContent(
                    modifier = Modifier.fillMaxSize(),
                    title = title.orEmpty(),
                    navigationIcon = R.drawable.ic_arrow_left_for_account,
                    onNavigationClick = { onBackPressedDispatcher.onBackPressed() }
                ) {
                    // factory runs only when the view is first created, so the client and the
                    // content are set just once.
                    AndroidView(factory = { context ->
                        WebView(context).apply {
                            this.webViewClient = object : WebViewClient() {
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
                                    // Clears the flag on a reported load error so that the dialog
                                    // does not stay up.
                                    isLoading.value = false
                                }
                            }
                            body?.let {
                                // With a null base URL, relative links in the markup have no
                                // origin to resolve against. With no Body extra, nothing is loaded
                                // and the view stays blank.
                                this.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                            }
                        }
                    })
                }

                // Reading value here subscribes this composition, so each write from a callback
                // redraws or removes the dialog.
                if (isLoading.value) {
                    BeymenLoadingDialog()
                }
            }
        }
    }
}
