/*
 * Starts the delivery-to-address data load by asking the view model to load the address list and
 * then the order products, in that order.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryInformationViewModelDeliveryToAddressUiStateClosure(
    private val viewModel: DeliveryInformationViewModel,
) : suspend (FlowCollector<DeliveryToAddressUiState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DeliveryToAddressUiState>) {
        viewModel.loadAddressList()
        viewModel.loadOrderProducts()
    }
}
