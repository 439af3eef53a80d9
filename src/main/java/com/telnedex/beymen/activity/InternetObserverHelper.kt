/*
 * Watches a connection-state flow from the application's internetManager for one activity at a
 * time and reacts to each emission. While offline, it posts work to add a tagged overlay onto the
 * activity's content root and shows an error popup. Once online again, it removes that overlay,
 * resets its flags and evicts pooled OkHttp connections on the IO dispatcher. start must run
 * first, since it stores the activity, NavController and bottom navigation view that the other
 * members read. stop undoes that registration and clears the shared state.
 */
package com.telnedex.beymen.activity

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.util.provider.OkHttpClientProvider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.TextColor
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Lifecycle-aware helper that observes network connectivity and shows
 * a "no connection" message on top of all content inside [AppCompatActivity].
 */
class InternetObserverHelper {

    /**
     * The collector launched by start, kept so that a second start or stop can cancel it.
     */
    var job: Job? = null
    var activity: AppCompatActivity? = null
    var bottomNavigationView: BottomNavigationView? = null
    var heightDp: Int = 0
    var navController: NavController? = null
    /**
     * Destination that last got the popup; with a NavController present, a repeat for the same id
     * is skipped until reconnecting resets this to null.
     */
    var lastDestinationId: Int? = null
    /**
     * Set on the first offline emission, so repeated offline values neither post another overlay
     * nor show another popup.
     */
    var overlayShown = false
    /**
     * Released only through removeLayoutListener, which needs bottomNavigationView to still be
     * set.
     */
    internal var globalLayoutListener: OverlayLayoutListener? = null

    /**
     * A single instance, so the object added in start is the same one removed in stop.
     */
    internal val destinationListener =
        DestinationChangedListener(this)

    /**
     * Prefers the measured height of a visible, laid-out bottom bar; otherwise converts heightDp
     * with the system density (56 dp at density 2.75 gives 154 px), and yields 0 when neither is
     * known.
     */
    val bottomNavHeight: Int
        get() {
            val bnvHeight = bottomNavigationView
                ?.takeIf { it.visibility == View.VISIBLE && it.height > 0 }
                ?.height
            if (bnvHeight != null) return bnvHeight
            if (heightDp > 0) {
                val dp = Resources.getSystem().displayMetrics.density
                return (heightDp * dp).toInt()
            }
            return 0
        }

    /**
     * Does nothing if either the bar or the listener is missing, leaving the field as it was.
     */
    fun removeLayoutListener() {
        val bnv = bottomNavigationView ?: return
        val listener = globalLayoutListener ?: return
        bnv.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        globalLayoutListener = null
    }

    /**
     * Preferred popup anchor; cleared on reconnect when the content root is found, and in stop.
     */
    var composeView: ComposeView? = null

    /**
     * Dedupes only when a NavController exists: after showing for id 5, another call with 5
     * returns, while a null id always passes. Without a NavController, every call reaches the
     * popup as long as the activity is alive and an anchor view exists.
     */
    fun showPopup(destinationId: Int?) {
        if (navController != null) {
            if (destinationId != null && destinationId == lastDestinationId) {
                return
            }
            lastDestinationId = destinationId
        }
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val anchor = (composeView ?: activity.findViewById<View>(android.R.id.content)) ?: return
        anchor.showPopupOnView(
            BeymenPopupData(
                type = BeymenPopupTypes.ERROR,
                message = "\u0130nternet ba\u011flant\u0131n\u0131z bulunmamaktad\u0131r. \u0130nternet ba\u011flant\u0131n\u0131z\u0131 kontrol edip tekrar deneyiniz.",
            )
        )
    }

    @Composable
    fun NoConnectionContent() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Medium500Text(
                "\u0130nternet ba\u011flant\u0131n\u0131z bulunmamaktad\u0131r. \u0130nternet ba\u011flant\u0131n\u0131z\u0131 kontrol edip tekrar deneyiniz.",
                textAlign = TextAlign.Center,
                style = TextStyle(color = TextColor, fontSize = 14.sp)
            )
        }
    }

    fun start(
        activity: AppCompatActivity,
        navController: NavController?,
        bottomNavigationView: BottomNavigationView?,
        heightDp: Int
    ) {
        // Without the application's internetManager, nothing is stored or registered.
        val internetManager = BeymenApplication.instance?.internetManager ?: return

        this.activity = activity
        this.navController = navController
        this.bottomNavigationView = bottomNavigationView
        this.heightDp = heightDp

        // Attach destination changed listener if navController exists
        navController?.addOnDestinationChangedListener(destinationListener)

        // Cancelling first keeps two collectors from driving the same fields.
        job?.cancel()
        // Runs in the activity's lifecycleScope, so it also ends when that activity is destroyed.
        job = activity.lifecycleScope.launch {
            internetManager.connectionState.collect { isConnected ->
                val act = this@InternetObserverHelper.activity ?: return@collect

                if (isConnected) {
                    // Resetting both lets the next disconnect show the overlay and popup again,
                    // even on the same destination.
                    overlayShown = false
                    lastDestinationId = null
                    // Evicting off the main thread drops idle pooled connections kept from before
                    // the outage.
                    act.lifecycleScope.launch(Dispatchers.IO) {
                        OkHttpClientProvider.connectionPool.evictAll()
                    }
                    if (!act.isFinishing && !act.isDestroyed) {
                        removeLayoutListener()

                        val rootLayout = act.findViewById<FrameLayout>(android.R.id.content)
                        rootLayout?.let {

                            val view = it.findViewWithTag<View>("internet_no_connection_overlay")
                            if (view != null) {
                                it.removeView(view)
                            }



                            composeView = null
                        }
                    }
                } else {
                    // Show overlay on the activity's content root.
                    if (!overlayShown) {
                        overlayShown = true
                        if (!act.isFinishing && !act.isDestroyed) {

                            val rootLayout = act.findViewById<FrameLayout>(android.R.id.content)

                            rootLayout?.let {

                                // Posting defers the overlay work to the root's message queue; the
                                // tag check skips it when an overlay is already attached.
                                if (it.findViewWithTag<View>("internet_no_connection_overlay") == null) {
                                    it.post(NoConnectionOverlayRunnable(act,it,this@InternetObserverHelper))
                                }
                            }

                        }

                            // Runs even for a finishing activity, because showPopup does its own
                            // liveness check.
                            showPopup(this@InternetObserverHelper.navController?.currentDestination?.id)

                    }

                }
            }
        }
    }

    /**
     * The job is cancelled before fields are nulled, and both listeners are removed while
     * navController and bottomNavigationView are still set.
     */
    fun stop() {
        job?.cancel()
        navController?.removeOnDestinationChangedListener(destinationListener)
        removeLayoutListener()
        activity = null
        navController = null
        bottomNavigationView = null
        heightDp = 0
        job = null
        composeView = null
        overlayShown = false
        lastDestinationId = null
    }

}
