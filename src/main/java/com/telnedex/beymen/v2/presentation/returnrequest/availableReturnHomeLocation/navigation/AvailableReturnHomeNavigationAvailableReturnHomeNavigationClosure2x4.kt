/*
 * Shows the address form in return mode for an AddNewAddressSelectionRoute entry. The route's city
 * and city list are passed in with the five availability and error texts. RETURN_HOME is passed as
 * the available-city address type. Three callbacks turn screen events into navigation. Opening
 * available locations sets isFromAddNewAddress and then goes to city selection. Back either
 * finishes the activity or pops, depending on the graph's start destination. A saved address
 * stores sourceView and then finishes the activity.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.presentation.address.AddressScreen
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType

internal class AvailableReturnHomeNavigationAvailableReturnHomeNavigationClosure2x4(
    private val returnFromHomeCityAvailabilityText: String?,
    private val returnFromHomeDistrictAvailabilityText: String?,
    private val returnFromHomeNeighborhoodAvailabilityText: String?,
    private val returnFromHomeInvalidAddressText: String?,
    private val returnFromHomeUnavailableLocationText: String?,
    private val isFromAddNewAddress: MutableState<Boolean>,
    private val navController: NavHostController,
    private val startDestination: AvailableReturnHomeLocation,
    private val requireActivity: Activity,
    private val sourceView: String?,
) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // If availableCities is null in the decoded route, the form gets an empty list.
        val location: AvailableReturnHomeLocation.AddNewAddressSelectionRoute = entry.toRoute()
        // The composition's context must itself be an Activity, or this cast throws. Only the form
        // receives this value. Finishing always goes through requireActivity.
        val activity = LocalContext.current as Activity

        // onAddressAdded writes sourceView, which may be null, under the key
        // "fromSourceViewAvailableLocation" before finishing. The value is therefore saved before
        // the activity goes away.
        AddressScreen(
            isReturned = true,
            city = location.selectedCity,
            availableCityList = location.availableCities ?: emptyList(),
            returnFromHomeCityAvailabilityText = returnFromHomeCityAvailabilityText,
            returnFromHomeDistrictAvailabilityText = returnFromHomeDistrictAvailabilityText,
            returnFromHomeNeighborhoodAvailabilityText = returnFromHomeNeighborhoodAvailabilityText,
            returnFromHomeInvalidAddressText = returnFromHomeInvalidAddressText,
            returnFromHomeUnavailableLocationText = returnFromHomeUnavailableLocationText,
            availableCityAddressType = AvailableCityAddressType.RETURN_HOME,
            activity = activity,
            onNavigateAvailableLocation = {
                isFromAddNewAddress.value = true
                navController.navigate(
                    AvailableReturnHomeLocation.CitySelectionRoute
                )
            },
            onBackClick = {
                when (startDestination) {
                    is AvailableReturnHomeLocation.CitySelectionRoute,
                    is AvailableReturnHomeLocation.AddNewAddressSelectionRoute -> {
                        // When the graph starts at city selection or at this form, back leaves the
                        // flow by finishing the activity.
                        requireActivity.finish()
                    }
                    else -> {
                        // For any other start destination, such as the edit route, back returns to
                        // the previous destination in the graph.
                        navController.popBackStack()
                    }
                }
            },
            onAddressAdded = {
                BeymenApplication.clientPreferences.putString(
                    "fromSourceViewAvailableLocation",
                    sourceView
                )
                requireActivity.finish()
            }
        )
    }
}
