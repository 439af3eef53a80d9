/*
 * Acts as the coroutine body that actionFavoriteAddress passes to viewModelScope.launch. It
 * collects the repository's result for one address and flag, and mirrors loading and error into
 * the view model's shared state. On success it stores the caller's success message and then
 * reloads the list with the same isReturned value, so the list shows the new favorite state. The
 * message stays in state, since nothing here clears it later.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class AddressViewModelV2ActionFavoriteAddressClosure(
    private val viewModel: AddressViewModelV2,
    private val addressId: String,
    private val isFavorite: Boolean,
    private val isReturned: Boolean,
    private val successMessage: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the work runs in the coroutine that launch created.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.repository as AddressRepositoryV2Impl).actionFavoriteAddress(addressId, isFavorite)
            .collectLatest { response ->
                when (response) {
                    is NetworkResult.OnLoading -> {
                        viewModel._uiState.update { it.copy(isLoading = true, errorMessage = null) }
                    }

                    is NetworkResult.OnSuccess -> {
                        viewModel._uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                successMessage = successMessage
                            )
                        }
                        // Reload the list so the new favorite state is shown
                        viewModel.getAddressList(isReturned)
                    }

                    is NetworkResult.OnError -> {
                        // A fixed message is shown instead of response.message, so error text from
                        // the repository never reaches the UI for this action.
                        viewModel._uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = "Bir hata oluştu, lüften tekrar deneyiniz."
                            )
                        }
                    }
                }
            }
    }
}
