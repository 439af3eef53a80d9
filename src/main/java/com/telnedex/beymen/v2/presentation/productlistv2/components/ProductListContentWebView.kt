/*
 * Renders a ContentModel's HTML body in a WebView inside Compose, overlaying a progress spinner
 * until the page reports it has finished loading. Loaded WebViews are kept in a global cache keyed
 * by a hash of the body, so when this composable leaves and re-enters the composition it
 * reattaches the same view instead of reloading it. The page's height comes back through the
 * "ProductListAdapter" JavaScript bridge and is routed through webViewHeightSetters into the
 * newest composition's state, which sizes the AndroidView. Scroll offsets are saved on dispose and
 * ON_PAUSE for the client to restore, and a lifecycle observer pauses, resumes and finally
 * destroys the cached view.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.telnedex.beymen.model.responses.productListResponse.ContentModel
import java.util.concurrent.ConcurrentHashMap

/**
 * Last scrollY per contentKey; written on dispose and ON_PAUSE, read back in
 * ProductListContentWebViewClient.onPageFinished.
 */
val scrollPositions = LinkedHashMap<String, Int>()
/**
 * One WebView per contentKey, shared by every composition; an entry is added on first use in the
 * factory and removed only on ON_DESTROY.
 */
val webViewCache = LinkedHashMap<String, WebView>()
/**
 * Height callback of the latest composition showing each cached WebView.
 */
private val webViewHeightSetters = ConcurrentHashMap<String, (Int) -> Unit>()

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ProductListContentWebView(
    contentModel: ContentModel,
    activityContext: Activity,
    modifier: Modifier = Modifier
) {
    // For example, a body "<p>a</p>" gives "webview_" plus that string's hashCode; a null body
    // falls back to the model's own hashCode. Two models with equal bodies share one key and one
    // cached WebView.
    val contentKey = remember(contentModel.body) {
        "webview_" + (contentModel.body?.hashCode() ?: contentModel.hashCode())
    }
    // Keyed to contentKey so new content starts loading again; the client sets it to false when
    // the page finishes.
    val isLoading = rememberSaveable(contentKey) { mutableStateOf(true) }
    // Zero means no height reported yet, which leaves the height unspecified; a reported 240
    // becomes 240.dp.
    var webViewHeight by rememberSaveable(contentKey) { mutableIntStateOf(0) }
    // Set by the factory and update, then read by the dispose and lifecycle callbacks at the
    // moment they run.
    var webView by remember { mutableStateOf<WebView?>(null) }
    val currentBody = remember(contentModel.body) { contentModel.body }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remember the scroll offset when this web view leaves the composition
    DisposableEffect(webView, contentKey) {
        onDispose {
            // Reads the view current when disposal happens and stores its offset under this
            // content's key.
            webView?.let { scrollPositions[contentKey] = it.scrollY }
        }
    }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // Saves the offset before pausing so it survives if the view is later
                    // reloaded.
                    webView?.let { scrollPositions[contentKey] = it.scrollY }
                    webView?.onPause()
                }
                Lifecycle.Event.ON_RESUME -> {
                    // Redraws and relayouts after resuming so the reattached view is painted
                    // again.
                    webView?.onResume()
                    webView?.invalidate()
                    webView?.requestLayout()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // The height setter is dropped first so no late bridge callback reaches state
                    // whose view is destroyed.
                    webViewHeightSetters.remove(contentKey)
                    webViewCache.remove(contentKey)?.let { removed ->
                        removed.removeJavascriptInterface("ProductListAdapter")
                        (removed.parent as? ViewGroup)?.removeView(removed)
                        removed.removeAllViews()
                        removed.destroy()
                    }
                }
                else -> Unit
            }
        }
        // A newly added observer is replayed events up to the current state, so ON_RESUME can
        // arrive at once while webView is still null.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // The cached view outlives this composition, so it is still released on ON_DESTROY
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY) observer.onStateChanged(source, event)
            })
        }
    }

    Box(modifier = modifier.fillMaxWidth()) {
        if (isLoading.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        if (!currentBody.isNullOrEmpty()) {
            // A new contentKey creates a fresh AndroidView and runs the factory again, swapping to
            // that key's cached view.
            key(contentKey) {
            AndroidView(
                factory = { context ->
                    // Reuse the cached web view for this content so it is not reloaded
                    val cached = webViewCache.getOrPut(contentKey) {
                        WebView(context).apply {
                            // Wraps content until the bridge reports a height.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            settings.javaScriptEnabled = true
                            webViewClient = ProductListContentWebViewClient(this, contentKey, isLoading, activityContext)
                            // This name must match the JavaScript called in the client and the
                            // interface removed on ON_DESTROY.
                            addJavascriptInterface(
                                WebViewJavaScriptInterface { height -> webViewHeightSetters[contentKey]?.invoke(height) },
                                "ProductListAdapter"
                            )
                            // The body is loaded only when the view is created; a reused view
                            // keeps the page it already holds.
                            loadDataWithBaseURL(null, currentBody, "text/html; charset=utf-8", null, null)
                        }
                    }
                    (cached.parent as? ViewGroup)?.removeView(cached)
                    cached.webViewClient = ProductListContentWebViewClient(cached, contentKey, isLoading, activityContext)
                    webViewHeightSetters[contentKey] = { height -> webViewHeight = height }
                    webView = cached
                    cached
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (webViewHeight > 0) webViewHeight.dp else Dp.Unspecified),
                update = { currentWebView ->
                    webView = currentWebView
                }
            )
            }
        }
    }
}
