/*
 * Loads the order's products for the payment step by passing the view model's current delivery
 * choices to the payment repository and handing each emitted result to
 * PaymentOptionsViewModelGetOrderItemsClosure1x1.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PaymentOptionsViewModelGetOrderItemsClosure(
    private val viewModel: PaymentOptionsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no deliveryInfo, isPickUp is passed as null while both package flags fall back to
        // false.
        viewModel.paymentRepository.getOrderProducts(
            isPickUp = viewModel.deliveryInfo?.isPickUp,
            isSinglePackage = viewModel.deliveryInfo?.isBeymenProductsGetTogether == true,
            isMultipleGiftPackage = viewModel.deliveryInfo?.packetType == PacketType.Separately
        ).collectLatest(PaymentOptionsViewModelGetOrderItemsClosure1x1(viewModel))
    }
}
