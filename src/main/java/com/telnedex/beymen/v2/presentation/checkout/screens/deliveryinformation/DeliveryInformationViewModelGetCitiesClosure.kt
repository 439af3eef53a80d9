package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.data.repository.DeliveryInformationRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Loads the cities of the given country and hands each emission to the view model.
internal class DeliveryInformationViewModelGetCitiesClosure(
    private val viewModel: DeliveryInformationViewModel,
    private val countryId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the repository is any other implementation.
        val flow = (viewModel.deliveryInformationRepository as DeliveryInformationRepositoryImpl).getCities(countryId)
        // collectLatest cancels the handler still running for an older emission when a newer one
        // arrives, so only the latest city list is fully handed over to the view model.
        flow.collectLatest(DeliveryInformationViewModelGetCitiesClosure1x1(viewModel))
    }
}
