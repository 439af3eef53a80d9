/*
 * Runs the delivery-changes check for one request and hands each emitted network result to a
 * FastDeliveryChangesResultHandler, which stores the outcome and the bottom sheet type in the view
 * model's state.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.request.CheckDeliveryChangesRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class DeliveryInformationViewModelCheckFastDeliveryChangesClosure(
    private val viewModel: DeliveryInformationViewModel,
    private val checkDeliveryChangesRequest: CheckDeliveryChangesRequest,
    private val fastDeliveryChangesBottomSheetType: FastDeliveryChangesBottomSheetType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished handle call when a newer result arrives.
        viewModel.deliveryInformationRepository.postCheckDeliveryChanges(checkDeliveryChangesRequest).collectLatest(
            FastDeliveryChangesResultHandler(viewModel, fastDeliveryChangesBottomSheetType)::handle,
        )
    }
}
