package com.telnedex.beymen.coupon

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** Animations of the coupon list. */
object Animations {

    /** Fades the highlight frame of a just added coupon in and out again once. */
    fun toggleHighlightFrameAnimation(): Animation {
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 500
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = 1
        return animation
    }
}
