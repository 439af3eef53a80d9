/*
 * Keeps the overlay's bottom margin equal to the bottom navigation height on every global layout.
 * It does nothing until the overlay exists and reassigns layoutParams only when the height has
 * changed.
 */
package com.telnedex.beymen.activity

import android.view.ViewTreeObserver
import android.widget.FrameLayout

internal class OverlayLayoutListener(private val helper: InternetObserverHelper) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val cv = helper.composeView ?: return
        val lp = (cv.layoutParams as? FrameLayout.LayoutParams) ?: return
        val newMargin = helper.bottomNavHeight
        if (lp.bottomMargin != newMargin) {
            lp.bottomMargin = newMargin
            cv.layoutParams = lp
        }
    }
}
