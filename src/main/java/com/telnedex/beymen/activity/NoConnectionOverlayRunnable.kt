/*
 * Places a full-screen Compose overlay for the no-connection state over the activity's content
 * frame, with space left for the bottom navigation bar. It stores the view on the shared helper so
 * that OverlayLayoutListener can change its margin later. When a bottom navigation view exists, it
 * replaces the earlier layout listener with a new one that tracks the bar's height.
 */
package com.telnedex.beymen.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

internal class NoConnectionOverlayRunnable(
    private val activity: AppCompatActivity,
    private val contentView: FrameLayout,
    private val helper: InternetObserverHelper
) : Runnable {
    override fun run() {
        // Adding views to a finishing or destroyed activity is skipped.
        if (activity.isFinishing || activity.isDestroyed) return
        // The tag check stops repeated posts from stacking more than one overlay.
        if (contentView.findViewWithTag<View>("internet_no_connection_overlay") != null) return

        val bottomNavHeight = helper.bottomNavHeight

        val composeView = ComposeView(activity).apply {
            tag = "internet_no_connection_overlay"
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                bottomMargin = bottomNavHeight
            }
            // Clickable and focusable, so touches are not passed to the content below.
            isClickable = true
            isFocusable = true
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { InternetObserverHelperShowOverlayViewClosure1x1x2(helper).invoke() }
        }

        contentView.addView(composeView)
        helper.composeView = composeView

        val nav = helper.bottomNavigationView
        if (nav != null) {
            // The previous listener is removed first so that only one listener stays attached to
            // the bar.
            helper.removeLayoutListener()
            val listener = OverlayLayoutListener(helper)
            helper.globalLayoutListener = listener
            nav.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }
}
