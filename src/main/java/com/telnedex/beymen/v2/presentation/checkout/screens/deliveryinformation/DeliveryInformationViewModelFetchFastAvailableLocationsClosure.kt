/*
 * Fetches every location from the view model's fast repository and passes each result to
 * FastAvailableLocationsResultHandler, which writes addresses or the error into the
 * delivery-to-address state.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class DeliveryInformationViewModelFetchFastAvailableLocationsClosure(
    private val viewModel: DeliveryInformationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fastRepository.getAllLocations().collectLatest(
            FastAvailableLocationsResultHandler(viewModel)::handle,
        )
    }
}
