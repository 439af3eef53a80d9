package com.telnedex.beymen.utils

import androidx.core.widget.NestedScrollView

/**
 * Tells a listener when a NestedScrollView starts scrolling (true) and when it has come to rest
 * (false, once no scroll change came for IDLE_DELAY_MS).
 */
object NestedScrollViewHelper {

    private const val IDLE_DELAY_MS = 150L

    interface OnScrollStateChangeListener {
        fun onStateChanged(isScroll: Boolean)
    }

    fun setOnScrollStateChangeListener(scrollView: NestedScrollView, listener: OnScrollStateChangeListener) {
        var scrolling = false
        val idle = Runnable {
            scrolling = false
            listener.onStateChanged(false)
        }
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
            if (!scrolling) {
                scrolling = true
                listener.onStateChanged(true)
            }
            view.removeCallbacks(idle)
            view.postDelayed(idle, IDLE_DELAY_MS)
        })
    }
}
