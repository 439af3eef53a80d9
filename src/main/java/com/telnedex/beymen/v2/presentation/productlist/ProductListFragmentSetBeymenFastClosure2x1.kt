/*
 * Starts the list page tutorial once the fast delivery view has been laid out. It removes itself
 * first, then runs a chain of guards: the view is checked and visible, the fragment has not shown
 * it yet, same-day delivery is on, no tutorial count is stored, and a fast city is selected and
 * switched on. Steps come from the ListPage tutorial items in the stored settings. Finishing
 * stores a count of 1, so the count guard stops later runs.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.view.View
import android.view.ViewTreeObserver
import com.example.tutorialtooltip.viewBinding.BalloonPosition
import com.example.tutorialtooltip.viewBinding.OnTutorialFinish
import com.example.tutorialtooltip.viewBinding.TutorialManager
import com.example.tutorialtooltip.viewBinding.TutorialStep
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.v2.presentation.utils.TutorialPageType

class ProductListFragmentSetBeymenFastClosure2x1(
    private val fragment: ProductListFragment,
    private val isChecked: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so this listener fires only once per registration, whichever guard returns
        // below.
        fragment._binding.composeBeymenFast
            .viewTreeObserver.removeOnGlobalLayoutListener(this)

        if (!isChecked) return
        if (fragment._binding.composeBeymenFast.visibility != View.VISIBLE) return
        if (fragment.isBeymenFastShown) return
        // Set before the preference guards, so if any of them fails, this fragment does not try
        // again.
        fragment.isBeymenFastShown = true

        val prefs = BeymenApplication.clientPreferences
        val settings = prefs.sfSettingsResponse ?: return
        if (!(settings.isSameDayDeliveryActive ?: false)) return
        if (prefs.getInt("listPageTutorialShownCount", 0) != 0) return
        if (prefs.fastSelectedCity == null) return
        if (prefs.fastSelectCityOn != true) return

        // If no ListPage tutorial or items exist, steps is an empty list and the manager is still
        // started.
        val steps = prefs.sfSettingsResponse?.tutorials
            ?.find { it.type == TutorialPageType.ListPage.type }
            ?.items
            ?.map { TutorialStep(
                targetView = when (it.order) {
                    // Order 1 points at the fast delivery view, order 2 at the filter view, and
                    // any other order at the root.
                    1 -> fragment._binding.composeBeymenFast
                    2 -> fragment._binding.filterView
                    else -> fragment._binding.root
                },
                description = it.text ?: "",
                balloonPosition = BalloonPosition.BOTTOM,
                marginTop = if (it.order == 2) (24 * fragment.resources.displayMetrics.density).toInt() else 0
            )}
            .orEmpty()

        // Kept on the fragment after start.
        fragment.tutorialManager = TutorialManager(
            activity = fragment.activity as BaseActivity,
            steps = steps,
            // Once finished the list tutorial is not shown again
            listener = OnTutorialFinish { prefs.putInt("listPageTutorialShownCount", 1) }
        ).apply { start() }
    }
}
