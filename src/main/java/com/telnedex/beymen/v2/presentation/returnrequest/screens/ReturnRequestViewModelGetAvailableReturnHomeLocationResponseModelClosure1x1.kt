/*
 * Receives NetworkResult emissions for the available return home locations and copies the loading
 * flag, response model or error message into the view model's uiStateFlow.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ReturnRequestViewModelGetAvailableReturnHomeLocationResponseModelClosure1x1(private val model : ReturnRequestViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every emitted value must be a NetworkResult, and on success its data must be an
        // AvailableReturnHomeLocationResponseModel or null; anything else fails the casts with
        // ClassCastException.
        when (val value = value as NetworkResult<*>) {
            is NetworkResult.OnLoading -> {
                model.uiStateFlow.update {
                    it.copy(isLoading = true)
                }
            }
            is NetworkResult.OnSuccess -> {
                model.uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        availableReturnHomeLocationResponseModel = value.data as AvailableReturnHomeLocationResponseModel?
                    )
                }
            }
            is NetworkResult.OnError -> {
                model.uiStateFlow.update {
                    it.copy(isLoading = false, errorMessage = value.message)
                }
            }
        }
    }
}
