/*
 * Resizes a ViewPager2 so its height follows the page content while the user swipes. On each
 * scroll frame, the callback finds the page at the current position and the one after it. It
 * measures both at their current width with unbounded height and sets the pager's layout height to
 * a blend of the two, weighted by the scroll offset. The height is applied at once and again on
 * the next global layout of either page. Nothing happens until pager is assigned.
 */
package com.telnedex.beymen.views

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPager2ViewHeightAnimator {
    /**
     * The pager to resize; scroll events are ignored while it is null or when its first child is
     * not a RecyclerView with a LinearLayoutManager.
     */
    var pager: ViewPager2? = null

    // While scrolling, blends the pager height between the current and the next page.
    val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val recyclerView: RecyclerView? = pager?.getChildAt(0) as? RecyclerView
                val layoutManager: LinearLayoutManager? =
                    recyclerView?.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val left: View? = layoutManager.findViewByPosition(position)
                    if (left != null) {
                        val right: View? = layoutManager.findViewByPosition(position + 1)
                        // Zero size with UNSPECIFIED lets each page report its full content height
                        // rather than one capped by the pager.
                        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )

                        val onGlobalLayout: () -> Unit = {
                            pager?.let {
                                left.measure(
                                    View.MeasureSpec.makeMeasureSpec(
                                        left.width,
                                        View.MeasureSpec.EXACTLY
                                    ),
                                    heightMeasureSpec
                                )
                                var height: Int = left.measuredHeight
                                val layoutParams: ViewGroup.LayoutParams =
                                    it.layoutParams

                                // If the next page is missing or not laid out, the current page's
                                // height is used as is.
                                if (right != null) {
                                    right.measure(
                                        View.MeasureSpec.makeMeasureSpec(
                                            right.width,
                                            View.MeasureSpec.EXACTLY
                                        ),
                                        heightMeasureSpec
                                    )
                                    // Linear blend by scroll progress: left 400px, right 600px and
                                    // offset 0.25 give 400 + 200 × 0.25 = 450.
                                    height += ((right.measuredHeight - height) * positionOffset).toInt()
                                }

                                layoutParams.height = height
                                it.layoutParams = layoutParams
                                it.invalidate()
                            }
                        }

                        val globalLayoutListener =
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    // The same listener was added to both pages, so it is removed
                                    // from both and runs at most once per scroll frame.
                                    left.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    right?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                    onGlobalLayout.invoke()
                                }
                            }

                        // Recomputes the height once the pages lay out after this frame (a page
                        // measured late is followed), then removes itself: the next scroll frame
                        // adds its own, so listeners do not pile up and resize the pager over and
                        // over.
                        left.viewTreeObserver.addOnGlobalLayoutListener(
                            globalLayoutListener
                        )
                        right
                            ?.viewTreeObserver
                            ?.addOnGlobalLayoutListener(globalLayoutListener)

                        // Applies the height right away with the sizes known now; the listener
                        // redoes it after layout.
                        onGlobalLayout.invoke()
                    }
                }
            }
        }

}
