/*
 * Starts loading the cities in the view model's scope when the store pickup flow is collected, and
 * emits nothing itself.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Starts loading the cities once the store pickup state is collected.
 */
internal class DeliveryInformationViewModelStorePickupUiStateClosure(
    private val viewModel: DeliveryInformationViewModel
) : suspend (FlowCollector<StorePickupUiState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<StorePickupUiState>) {
        // Because the load runs in viewModelScope, it continues after this collector finishes or
        // is cancelled.
        viewModel.viewModelScope.launch(block = DeliveryInformationViewModelGetCitiesClosure(viewModel, 1))
    }
}
