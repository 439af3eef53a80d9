/*
 * Marks the flow as coming from adding a new address, then opens city selection. Destinations that
 * later read the flag can then return to an address form instead of finishing the activity.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class AvailableReturnHomeNavigationAvailableReturnHomeNavigationClosure2x5x1(
    private val isFromAddNewAddress: MutableState<Boolean>,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        isFromAddNewAddress.value = true
        navController.navigate(AvailableReturnHomeLocation.CitySelectionRoute)
    }
}
