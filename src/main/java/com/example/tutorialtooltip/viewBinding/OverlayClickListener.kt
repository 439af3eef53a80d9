/*
 * Routes balloon button clicks: mode 0 goes to the previous step, while any other mode finishes on
 * the last step and advances otherwise.
 */
package com.example.tutorialtooltip.viewBinding

import android.view.View

class OverlayClickListener(
    private val overlay: TutorialOverlayView,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                overlay.onPrevious?.invoke()
            }
            else -> {
                (if (overlay.isLast) overlay.onFinish else overlay.onNext)?.invoke()
            }
        }
    }
}
