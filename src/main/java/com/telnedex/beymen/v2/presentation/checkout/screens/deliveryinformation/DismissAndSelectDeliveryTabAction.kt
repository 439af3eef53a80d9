/*
 * Confirms the switch to store delivery: it closes the open dialog through
 * ComposableDialogManager, then selects tab 1, which redraws the indicator and both labels.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.MutableIntState

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class DismissAndSelectDeliveryTabAction(val selectedTabIndex: MutableIntState) :
    Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
        selectedTabIndex.intValue = 1
    }
}
