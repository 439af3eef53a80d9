/*
 * Shows the address editing step of the return-from-home location flow. When the navigation graph
 * invokes it with a back stack entry, it reads the EditAddressSelectionRoute arguments. It passes
 * them to EditAddressScreen in return mode, together with the availability texts it received at
 * construction. Two separate callback objects handle moving to the available-location step and
 * going back. Both receive the same isFromAddNewAddress state and navController, so a write to the
 * flag by one is seen by the other.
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

import com.telnedex.beymen.v2.presentation.address.EditAddressScreen
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType

/**
 * Implements the composable function type (AnimatedContentScope, NavBackStackEntry) -> Unit, so an
 * instance can be passed wherever a destination's composable content lambda is expected. The five
 * nullable texts are forwarded unchanged, and any null handling is left to EditAddressScreen.
 */
internal class AvailableReturnHomeNavigationAvailableReturnHomeNavigationClosure2x5(
    private val returnFromHomeCityAvailabilityText: String?,
    private val returnFromHomeDistrictAvailabilityText: String?,
    private val returnFromHomeNeighborhoodAvailabilityText: String?,
    private val returnFromHomeInvalidAddressText: String?,
    private val returnFromHomeUnavailableLocationText: String?,

    private val isFromAddNewAddress: MutableState<Boolean>,
    private val navController: NavHostController,
    private val startDestination: AvailableReturnHomeLocation,
    private val requireActivity: Activity
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * The scope parameter is not used here; only the back stack entry drives what is shown.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Decodes the type-safe route arguments from the entry, which only works if this entry's
        // destination was registered with EditAddressSelectionRoute.
        val route = entry.toRoute<AvailableReturnHomeLocation.EditAddressSelectionRoute>()

        // The cast requires the composition's context to be an Activity; any other context throws
        // ClassCastException.
        val activity = LocalContext.current as Activity

        val addressModel = route.addressModel
        val availableCityList = route.availableCities

        // A null availableCities becomes an empty list and a null isFavorite counts as false, so a
        // route without a model opens as a non-favourite address with no cities.
        EditAddressScreen(
            isReturned = true,
            isFavoriteAddress = addressModel?.isFavorite == true,
            addressModel = addressModel,
            availableCityList = availableCityList ?: emptyList(),
            returnFromHomeCityAvailabilityText = returnFromHomeCityAvailabilityText,
            returnFromHomeDistrictAvailabilityText = returnFromHomeDistrictAvailabilityText,
            returnFromHomeNeighborhoodAvailabilityText = returnFromHomeNeighborhoodAvailabilityText,
            returnFromHomeInvalidAddressText = returnFromHomeInvalidAddressText,
            returnFromHomeUnavailableLocationText = returnFromHomeUnavailableLocationText,
            availableCityAddressType = AvailableCityAddressType.RETURN_HOME,
            onNavigateAvailableLocation = AvailableReturnHomeNavigationAvailableReturnHomeNavigationClosure2x5x1(
                isFromAddNewAddress,
                navController
            ),
            activity = activity,
            onBackClick = AvailableReturnHomeNavigationAvailableReturnHomeNavigationClosure2x5x2(
                startDestination,
                isFromAddNewAddress,
                requireActivity,
                navController
            )
        )

    }
}
