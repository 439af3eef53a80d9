/*
 * Handles a city choice in the store-pickup dropdown. It records the new city, clears the chosen
 * store and starts a store fetch for that city in viewModelScope.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.telnedex.beymen.v2.presentation.checkout.components.StorePickupDropdownItem

internal class StorePickupTabStorePickupTabClosure5x3(
    private val viewModel: DeliveryInformationViewModel,
) : Function1<StorePickupDropdownItem, Unit> {
    override fun invoke(city: StorePickupDropdownItem) {
        // Choosing the same id again does nothing, so the current store and the store list are
        // kept.
        if (city.id != viewModel.selectedCity.value.id) {
            viewModel.selectedCity.value = city

            // A city with a blank name or null id is still saved, but the store is not cleared and
            // no fetch starts.
            if (!viewModel.selectedCity.value.name.isNullOrBlank() && viewModel.selectedCity.value.id != null) {
                // The store is cleared so a store from the previous city cannot stay selected.
                viewModel.selectedStore.value = StorePickupDropdownItem()
                city.id?.toInt()?.let { cityId ->
                    viewModel.viewModelScope.launch(
                        block = DeliveryInformationViewModelGetStoresClosure(viewModel, cityId),
                    )
                }
            }
        }
    }
}
