package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * Handles each price summary result: errors go to both delivery states, summaries are emitted to [DeliveryInformationViewModel.cartSummaries].
 */
internal class DeliveryInformationViewModelGetPriceSummaryClosure1x1(
    private val viewModel: DeliveryInformationViewModel
) : suspend (NetworkResult<List<CartSummaryModel>?>) -> Unit {

    /**
     * Loading is ignored, so a previous error or loading flag on either state stays until an error
     * or a later load clears it.
     */
    override suspend fun invoke(result: NetworkResult<List<CartSummaryModel>?>) {
        when (result) {
            is NetworkResult.OnLoading -> Unit
            is NetworkResult.OnError -> {
                // One summary failure marks both delivery tabs as failed, since the summary is
                // shared by address delivery and store pickup.
                viewModel.deliveryToAddressState.update { state ->
                    state.copy(isLoading = false, errorMessage = result.message)
                }
                viewModel.storePickupState.update { state ->
                    state.copy(isLoading = false, errorMessage = result.message)
                }
            }
            is NetworkResult.OnSuccess -> {
                // A null summary is emitted as an empty list.
                viewModel._cartSummaries.emit(result.data.orEmpty())
            }
        }
    }
}
