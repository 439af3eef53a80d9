/*
 * Writes results of the delivery-changes check into the view model's delivery-to-address state,
 * and on success records the changed products, the bottom sheet type given at construction and a
 * flag to check delivery changes.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class FastDeliveryChangesResultHandler(
    private val viewModel: DeliveryInformationViewModel,
    private val fastDeliveryChangesBottomSheetType: FastDeliveryChangesBottomSheetType,
) {
    suspend fun handle(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                // Only isLoading is set, so an error message from an earlier attempt stays in the
                // state.
                viewModel.deliveryToAddressState.update { it.copy(isLoading = true) }
            }

            is NetworkResult.OnError -> {
                viewModel.deliveryToAddressState.update { it.copy(isLoading = false, errorMessage = result.message) }
            }

            is NetworkResult.OnSuccess -> {
                // The untyped payload is cast to a list of changed-product responses; a null
                // payload is stored as null.
                val changedProducts = result.data as List<CheckDeliveryChangesResponse>?
                viewModel.deliveryToAddressState.update {
                    it.copy(
                        isLoading = false,
                        changedDeliveryProducts = changedProducts,
                        shouldCheckDeliveryChanges = true,
                        fastDeliveryChangesBottomSheetType = fastDeliveryChangesBottomSheetType,
                    )
                }
            }
        }
    }
}
