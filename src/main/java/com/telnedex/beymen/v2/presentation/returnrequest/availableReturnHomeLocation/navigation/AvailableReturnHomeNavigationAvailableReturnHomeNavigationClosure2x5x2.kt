/*
 * Handles back by checking the graph's start destination and, for city selection, the
 * isFromAddNewAddress flag. It then either finishes the activity or pops one destination.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class AvailableReturnHomeNavigationAvailableReturnHomeNavigationClosure2x5x2(
    private val startDestination: AvailableReturnHomeLocation,
    private val isFromAddNewAddress: MutableState<Boolean>,
    private val requireActivity: Activity,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        when (startDestination) {
            is AvailableReturnHomeLocation.CitySelectionRoute -> {
                // If the flag is set, city selection was reached from the new-address form, so
                // back closes the activity. Otherwise the back stack is popped.
                if (isFromAddNewAddress.value) {
                    requireActivity.finish()
                } else {
                    navController.popBackStack()
                }
            }

            is AvailableReturnHomeLocation.EditAddressSelectionRoute -> {
                // The edit-address flow always finishes the activity on back.
                requireActivity.finish()
            }

            else -> {
                // Any other start destination pops back one step.
                navController.popBackStack()
            }
        }
    }
}
