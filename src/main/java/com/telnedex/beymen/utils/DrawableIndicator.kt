/*
 * Draws one round dot per page of a ViewPager2 in a centred horizontal row, the selected page's
 * dot dark gray and the rest light gray. setupWithViewPager moves the page callback from any
 * earlier pager to the new one and then builds the dots. refreshIndicator rebuilds them from the
 * adapter's item count, so it has to run again whenever that count changes. The radius is read
 * only while the dots are built, so setRadius must be called before that.
 */
package com.telnedex.beymen.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * Page indicator for the product image pagers: one round dot per page, the current page's dot
 * drawn darker.
 */
class DrawableIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var radius = 0
    private var viewPager: ViewPager2? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = select(position)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setRadius(radius: Int): DrawableIndicator {
        this.radius = radius
        return this
    }

    fun setPaddings(left: Int, top: Int, right: Int, bottom: Int): DrawableIndicator {
        setPadding(left, top, right, bottom)
        return this
    }

    /** Rebuilds the dots for the pager's current page count. */
    fun refreshIndicator() {
        removeAllViews()
        val count = viewPager?.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            addView(View(context).apply {
                // Each dot is radius*2 pixels wide with radius/2 margins on either side, so radius
                // 8 gives 16-pixel dots with 8 pixels between them.
                layoutParams = LayoutParams(radius * 2, radius * 2).apply { setMargins(radius / 2, 0, radius / 2, 0) }
            })
        }
        select(viewPager?.currentItem ?: 0)
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(pageCallback)
        refreshIndicator()
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) Color.DKGRAY else Color.LTGRAY)
            }
        }
    }
}
