/*
 * Renders the neighborhood selection screen for one back stack entry and decides where closing
 * that screen leads. The selected city and the city list come from the entry's route arguments.
 * The address, edit flag, response model and activity come from the constructor. The
 * isFromAddNewAddress state is read only when the screen closes, not when it is composed.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection.NeighborhoodSelectionScreen

internal class AvailableReturnHomeNavigationAvailableReturnHomeNavigationClosure2x3(
    private val navController: NavHostController,
    private val addressModel: AddressModel?,
    private val isEdit: Boolean,
    private val onBackPressed: () -> Unit,
    private val isFromAddNewAddress: MutableState<Boolean>,
    private val availableReturnHomeLocationResponseModel: AvailableReturnHomeLocationResponseModel,
    private val requireActivity: Activity,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // toRoute decodes the typed NeighborhoodSelectionRoute from the entry's arguments. If
        // availableCities is null, the screen gets an empty list.
        val location: AvailableReturnHomeLocation.NeighborhoodSelectionRoute = entry.toRoute()
        NeighborhoodSelectionScreen(
            selectedCity = location.selectedCity,
            availableCityList = location.availableCities ?: emptyList(),
            addressModel = addressModel,
            isEdit = isEdit,
            navController = navController,
            onBackPress = onBackPressed,
            onCloseScreen = {
                when {
                    // If the flag is set, closing returns to an address form. Otherwise the else
                    // branch finishes the activity.
                    isFromAddNewAddress.value -> {
                        if (isEdit) {
                            // In edit mode, a null addressModel means this branch neither
                            // navigates nor finishes, so the close has no effect.
                            addressModel?.let { addressModel ->
                                navController.navigate(
                                    AvailableReturnHomeLocation.EditAddressSelectionRoute(
                                        addressModel = addressModel,
                                        availableCities = location.availableCities
                                    )
                                )
                            }
                        } else {
                            // The new-address form starts again with no city selected. It gets the
                            // full availableReturnHomeLocations list from the response model, not
                            // the route's availableCities.
                            navController.navigate(
                                AvailableReturnHomeLocation.AddNewAddressSelectionRoute(
                                    selectedCity = null,
                                    availableCities = availableReturnHomeLocationResponseModel.availableReturnHomeLocations
                                )
                            )
                        }
                    }

                    else -> {
                        // When the flow did not come from adding an address, closing ends the
                        // whole activity instead of stepping back in the graph.
                        requireActivity.finish()
                    }
                }

            }
        )
    }
}
