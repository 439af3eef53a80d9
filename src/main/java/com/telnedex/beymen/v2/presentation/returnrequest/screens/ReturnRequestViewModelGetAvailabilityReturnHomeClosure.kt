/*
 * Checks whether the given order items can be returned from home and stores the answer in
 * uiStateFlow. When no shipping preference has been picked yet and home return is refused, it
 * switches the preference to cargo return. getAvailabilityReturnHome launches it with its flag and
 * item map.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.v2.data.util.network.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class ReturnRequestViewModelGetAvailabilityReturnHomeClosure(
    private val model: ReturnRequestViewModel,
    private val isAlternativeDelivery: Boolean,
    private val orderItemIds: Map<String, Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository takes the map first and the flag second, the reverse of this class's
        // constructor order.
        model.easyReturnsRepositoryImpl.getAvailabilityReturnHome(
            orderItemIds, isAlternativeDelivery
        ).collectLatest { networkResult ->

            when (networkResult) {

                is NetworkResult.OnLoading -> {
                    model.uiStateFlow.update {
                        it.copy(
                            isLoadingAvailabilityReturnHome = true
                        )
                    }
                }

                is NetworkResult.OnError -> {
                    model.uiStateFlow.update {
                        it.copy(
                            isLoadingAvailabilityReturnHome = false,
                            errorMessage = networkResult.message
                        )
                    }
                }

                is NetworkResult.OnSuccess -> {
                    model.uiStateFlow.update {
                        it.copy(
                            isLoadingAvailabilityReturnHome = false,
                            availabilityReturnHome = networkResult.data
                        )
                    }

                    // Without a chosen preference, fall back to cargo when home pickup is unavailable
                    if (model.shippingPreferenceType == null) {
                        // Comparing with false skips the fallback when data or the field is null.
                        // The switch goes through onShippingPreferenceSelected, so the dependent
                        // selections are cleared as well.
                        if (networkResult.data?.isAvailableForEasyReturnFromHome == false) {
                            model.onShippingPreferenceSelected(ShippingPreferenceType.RETURN_CARGO)
                        }
                    }
                }
            }
        }
    }
}
