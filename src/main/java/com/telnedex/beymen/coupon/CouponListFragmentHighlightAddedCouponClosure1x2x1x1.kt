/*
 * Listens to the coupon highlight animation. When the animation ends, it hides the highlight frame
 * and clears the view model's selected code, so a later list reload does not highlight that coupon
 * again.
 */
package com.telnedex.beymen.coupon

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout

class CouponListFragmentHighlightAddedCouponClosure1x2x1x1(
    private val highlightView: FrameLayout?,
    private val fragment: CouponListFragment
) :
    Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        highlightView?.visibility = View.GONE
        fragment.viewModel?.selectedCouponCode = null
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }

}
