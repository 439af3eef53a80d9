/*
 * Brings a tutorial target into view before the overlay uses its position. The extension walks up
 * the parents to the nearest ScrollView or NestedScrollView and posts a runnable to it. That
 * runnable scrolls so the target sits paddingPx below the container's top, then posts the caller's
 * continuation. With no scrolling ancestor, the continuation runs at once, synchronously.
 */
package com.example.tutorialtooltip.viewBinding

import android.view.View
import android.view.ViewParent
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

// Scrolls the nearest scrolling parent so this view sits paddingPx below its top, then runs afterScroll.
fun View.scrollToSelfIfNeededAndThen(paddingPx: Int, afterScroll: () -> Unit) {
    var current: ViewParent? = parent
    while (current != null) {
        if (current is NestedScrollView || current is ScrollView) {
            val scrollView = current as View
            scrollView.post(ScrollToViewRunnable(this, scrollView, paddingPx, current, afterScroll))
            return
        }
        current = (current as? View)?.parent
    }
    afterScroll()
}

class ScrollToViewRunnable(
    private val targetView: View,
    private val container: View,
    private val paddingPx: Int,
    private val scrollView: ViewParent,
    private val onFinished: () -> Unit
) : Runnable {

    override fun run() {
        val targetLocation = IntArray(2)
        targetView.getLocationOnScreen(targetLocation)

        val containerLocation = IntArray(2)
        container.getLocationOnScreen(containerLocation)

        // This is the on-screen gap between target and container top, less padding. For example, a
        // target at y 900, a container at 200 and padding 32 give 668, which is added to scrollY.
        val offset = targetLocation[1] - containerLocation[1] - paddingPx

        when (scrollView) {
            is NestedScrollView -> {
                scrollView.scrollTo(0, scrollView.scrollY + offset)
            }
            is ScrollView -> {
                scrollView.scrollTo(0, scrollView.scrollY + offset)
            }
        }

        container.post {
            onFinished()
        }
    }
}
