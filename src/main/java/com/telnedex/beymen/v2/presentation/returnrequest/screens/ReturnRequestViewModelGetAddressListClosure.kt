/*
 * Loads the address list as a suspend block run in a coroutine, mapping each NetworkResult from
 * the address repository onto the address loading flag, the list and the error message in
 * uiStateFlow.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.v2.data.util.network.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class ReturnRequestViewModelGetAddressListClosure(
    private val model: ReturnRequestViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.addressRepository.getAddressList().collectLatest { networkResult ->
            when (networkResult) {
                is NetworkResult.OnLoading -> {
                    model.uiStateFlow.update {
                        it.copy(
                            isLoadingAddressList = true
                        )
                    }
                }

                is NetworkResult.OnError -> {
                    // The earlier addressList stays in place on error; only the flag and the
                    // message change.
                    model.uiStateFlow.update {
                        it.copy(
                            isLoadingAddressList = false,
                            errorMessage = networkResult.message
                        )
                    }
                }

                is NetworkResult.OnSuccess -> {
                    // The first address becomes the preselected one, and an empty list or null
                    // data leaves availableSelectedAddressSentBack null.
                    model.uiStateFlow.update {
                        it.copy(
                            isLoadingAddressList = false,
                            addressList = networkResult.data,
                            availableSelectedAddressSentBack = networkResult.data?.firstOrNull(),
                        )
                    }
                }
            }
        }
    }
}
