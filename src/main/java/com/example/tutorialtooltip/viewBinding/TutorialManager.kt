/*
 * Drives a step-by-step tutorial over an activity. One overlay view is attached full-size to the
 * window's decor view and reused for every step. Each step first scrolls its target into view,
 * then sets the overlay's position flags and navigation callbacks and has it rebuild the balloon.
 * Stepping outside the list, or finishing, removes the overlay and notifies the listener; activity
 * destruction removes it without notifying.
 */
package com.example.tutorialtooltip.viewBinding

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class TutorialManager(
    activity: FragmentActivity,
    private val steps: List<TutorialStep>,
    private val listener: OnTutorialFinish
) : DefaultLifecycleObserver {

    private val lifecycleOwner: LifecycleOwner = activity
    private val activity: Activity = activity
    private var currentIndex = 0
    private var overlayView: TutorialOverlayView? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    fun start() {
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return

        // An empty list finishes immediately, without attaching an overlay.
        if (steps.isEmpty()) {
            listener.onFinish()
            return
        }

        showStep(0)
    }

    fun showStep(index: Int) {
        // Going next past the last step, or back before the first, ends the tutorial and notifies
        // the listener.
        if (index < 0 || index >= steps.size) {
            dismiss(false)
            return
        }

        currentIndex = index
        val step = steps[index]

        if (overlayView == null) {
            overlayView = TutorialOverlayView(activity).apply {
                (activity.window.decorView as ViewGroup).addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        step.targetView.scrollToSelfIfNeededAndThen(32) {
            overlayView?.apply {
                this.step = step
                isFirst = index == 0
                isLast = index == steps.lastIndex
                stepIndex = index
                stepCount = steps.size
                isBalloonShown = true
                // These callbacks read currentIndex when clicked, not the index captured here.
                onNext = { showStep(currentIndex + 1) }
                onPrevious = { showStep(currentIndex - 1) }
                onFinish = { dismiss(false) }
                removeAllViews()
                invalidate()
                // Posted so the balloon is built after the overlay has been laid out and has a
                // width and height.
                post { showBalloon() }
            }
        }
    }

    fun dismiss(silent: Boolean) {
        overlayView?.apply {
            (parent as? ViewGroup)?.removeView(this)
        }
        overlayView = null
        // Observer removal means a later onDestroy no longer reaches this manager.
        if (!silent) listener.onFinish()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    // Observer (lifecycle aware) method
    override fun onDestroy(owner: LifecycleOwner) {
        dismiss(true)
    }
}
