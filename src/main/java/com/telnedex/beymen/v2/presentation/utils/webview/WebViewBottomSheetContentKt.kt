/*
 * Renders a bottom-sheet body with a close icon, a centered title and an embedded WebView that
 * loads loadUrl, falling back to a fixed home URL when it is null. The WebView is built once in
 * the AndroidView factory, where its settings are applied and the URL may be rewritten by
 * BeymenApplication.buildWebViewUrl. The update block then loads that URL a single time, using the
 * view's tag as a marker. Tapping the icon dismisses the sheet through CloseBottomSheetAction, and
 * PageCleanupWebViewClient trims page chrome after each load.
 */
package com.telnedex.beymen.v2.presentation.utils.webview

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telnedex.beymen.R
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.MediumDarkThemeItem
import com.telnedex.beymen.v2.presentation.ui.theme.ml_color_grey_500

@Composable
fun WebViewBottomSheetContent(title: String? = "", loadUrl: String? = null) {

    // This is a var because the factory may replace it with the rewritten URL, which the update
    // block then reads.
    var finalUrlToLoad = loadUrl ?: "https://www.beymen.com/"
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // With a null content description, accessibility services do not announce this icon.
        Image(painter = painterResource(id = R.drawable.ic_close_button_bottomsheet),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 0.dp, end = 8.dp)
                .clickable { CloseBottomSheetAction() })
        Text(modifier = Modifier.align(Alignment.CenterHorizontally),
            text = title ?: "",
            color = ml_color_grey_500,
            fontSize = 15.sp,
            lineHeight = 20.sp)
        Scaffold { pd ->
            Column(modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(pd),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The factory runs once per view, but update runs after it and on every
                // recomposition. Only the first run loads finalUrlToLoad. A recomposition resets that var
                // to loadUrl without re-running the factory.
                AndroidView(
                    factory = { ctx ->
                        WebView(ctx).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // JavaScript must be on both for the loaded page and for the script
                            // that PageCleanupWebViewClient injects, and DOM storage lets the page
                            // use localStorage.
                            settings.javaScriptEnabled =
                                true
                            settings.loadWithOverviewMode = true
                            settings.domStorageEnabled = true
                            settings.userAgentString = Utils.getUserAgent()
                            // Add UTM parameters unless the URL hides both header and footer
                            if (!finalUrlToLoad.contains("hideheader=true") || !finalUrlToLoad.contains(
                                    "hidefooter=true"
                                )
                            ) {
                                finalUrlToLoad = BeymenApplication.buildWebViewUrl(finalUrlToLoad)
                            }
                            webViewClient = PageCleanupWebViewClient()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .wrapContentHeight()
                        .background(MediumDarkThemeItem),
                    update = {
                        if (it.tag == null) {
                            // The tag is set before loading so that later update runs skip the
                            // reload, even though finalUrlToLoad is recomputed on each
                            // recomposition.
                            it.tag = finalUrlToLoad
                            it.loadUrl(finalUrlToLoad)
                        }
                    }
                )
            }
        }
    }
}
