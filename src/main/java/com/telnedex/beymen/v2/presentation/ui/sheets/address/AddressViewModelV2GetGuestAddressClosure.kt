/*
 * Acts as the coroutine body for getGuestAddress. It applies the same loading, success and error
 * mapping as the list fetch. The repository returns a single address, which is placed into the
 * state's addressList.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class AddressViewModelV2GetGuestAddressClosure(
    private val viewModel: AddressViewModelV2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.repository as AddressRepositoryV2Impl).getGuestAddress().collectLatest { response ->
            when (response) {
                is NetworkResult.OnLoading -> {
                    viewModel._uiState.update { it.copy(isLoading = true, errorMessage = null) }
                }

                is NetworkResult.OnSuccess -> {
                    // listOfNotNull turns one address into a one-item list. Null data gives an
                    // empty list, which replaces any earlier list.
                    viewModel._uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            addressList = listOfNotNull(response.data)
                        )
                    }
                }

                is NetworkResult.OnError -> {
                    // On error, the list from the last success is kept.
                    viewModel._uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = response.message
                        )
                    }
                }
            }
        }
    }
}
