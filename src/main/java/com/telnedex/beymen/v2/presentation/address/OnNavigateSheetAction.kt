/*
 * Two-argument action that runs onNavigateAvailableLocation and then calls
 * ComposableDialogManager.dismiss, so navigation is triggered before the dismissal.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Navigate ve sheet'i kapatan action
 */
class OnNavigateSheetAction(
    private val onNavigateAvailableLocation: () -> Unit
) : ((String, String) -> Unit) {
    override fun invoke(p1: String, p2: String) {
        onNavigateAvailableLocation()
        ComposableDialogManager.dismiss()
    }
}
