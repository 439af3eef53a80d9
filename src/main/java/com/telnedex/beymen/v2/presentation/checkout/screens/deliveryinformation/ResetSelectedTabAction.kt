/*
 * Selects the home-delivery tab by setting the shared index to 0, with no checks and no dialog.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.MutableIntState

internal class ResetSelectedTabAction(val selectedTabIndex: MutableIntState) :
    Function0<Unit> {
    override fun invoke() {
        selectedTabIndex.intValue = 0
    }
}
