/*
 * Shows a web page inside a Compose screen with the app's title bar and back arrow. onCreate reads
 * the title and the address from the launching intent and builds a WebView through the factory of
 * AndroidView. One isLoading state is shared between the callbacks of the WebView client and the
 * composition. The start of a page load sets it, and a finished load or an error clears it. While
 * it is set, the loading dialog is drawn over the page.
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

/**
 * A web page in the app's Compose frame: the "Url" extra is loaded (JavaScript on) under the
 * "Title" extra, with the loading dialog up while a page loads. NavigationHelper.openComposeWebView
 * opens it.
 */
class ComposeWebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BeymenAndroidTheme {
                val title: String? = intent.getStringExtra("Title")
                val url: String? = intent.getStringExtra("Url")
                // remember keeps one state object across recompositions. The WebViewClient
                // captures that object, so creating a new state on each pass would leave the
                // client writing to an old one that the dialog check no longer reads.
                val isLoading: MutableState<Boolean> = remember { mutableStateOf(false) }

                // The back arrow goes through onBackPressedDispatcher, so it acts like the system
                // back button. When no callback is registered, that finishes the activity.
                BeymenContent(
                    modifier = Modifier.fillMaxSize(),
                    title = title.orEmpty(),
                    navigationIcon = R.drawable.ic_arrow_left_for_account,
                    onNavigationClick = { onBackPressedDispatcher.onBackPressed() }
                ) {
                    // The factory runs only when the view is first created, so the client setup
                    // and the initial load happen once. Later recompositions do not reload the
                    // page.
                    AndroidView(factory = { context ->
                        WebView(context).apply {
                            settings.javaScriptEnabled = true
                            this.webViewClient = object : WebViewClient() {
                                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                    super.onPageStarted(view, url, favicon)
                                    isLoading.value = true
                                }

                                override fun onPageFinished(view: WebView?, url: String?) {
                                    super.onPageFinished(view, url)
                                    isLoading.value = false
                                }

                                // The flag is cleared here so a failed load does not leave the
                                // dialog up. This overload is also called for failed subresources,
                                // not only for the main page.
                                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                                    super.onReceivedError(view, request, error)
                                    isLoading.value = false
                                }
                            }
                            // Without a "Url" extra nothing is loaded and the page stays blank.
                            url?.let { loadUrl(it) }
                        }
                    })
                }

                // The dialog is placed after the content, so it sits over the page while the flag
                // is true.
                if (isLoading.value) {
                    BeymenLoadingDialog()
                }
            }
        }
    }
}
