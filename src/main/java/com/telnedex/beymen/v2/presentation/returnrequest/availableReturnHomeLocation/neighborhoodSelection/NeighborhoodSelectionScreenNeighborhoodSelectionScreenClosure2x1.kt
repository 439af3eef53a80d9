/*
 * Turns each value from a flow of screen effects into a navigation step. The two navigate effects
 * push a route carrying the chosen city or address together with the list of available cities, a
 * close effect runs the caller's callback, and any other effect is ignored. The class is generic
 * in T only to fit FlowCollector, so every emitted value is cast to UiEffect before it is handled.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection

import androidx.navigation.NavController
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeLocation
import kotlinx.coroutines.flow.FlowCollector

internal class NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure2x1<T>(
    private val navController: NavController,
    private val onCloseScreen: () -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a UiEffect, so the
        // collected flow must emit only that type.
        when (val effect = value as NeighborhoodSelectionContract.UiEffect) {
            is NeighborhoodSelectionContract.UiEffect.NavigateToAddNewAddress -> {
                navController.navigate(
                    AvailableReturnHomeLocation.AddNewAddressSelectionRoute(
                        selectedCity = effect.selectedCity,
                        availableCities = effect.availableCityList
                    )
                )
            }
            is NeighborhoodSelectionContract.UiEffect.NavigateToEditAddress -> {
                navController.navigate(
                    AvailableReturnHomeLocation.EditAddressSelectionRoute(
                        addressModel = effect.addressModel,
                        availableCities = effect.availableCityList
                    )
                )
            }
            is NeighborhoodSelectionContract.UiEffect.CloseScreen -> {
                onCloseScreen()
            }
            else -> {
                // No action needed
            }
        }
    }
}
