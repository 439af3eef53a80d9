/*
 * Runs the favorite toggle as the launch block of AddressInformationViewModel. It collects the
 * repository's result stream and writes loading, success or error into the view model's shared
 * mutableUiState. On success it also calls getAddressList to refresh the list.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Marks or unmarks an address as favorite and reloads the list on success.
internal class AddressInformationViewModelActionFavoriteAddressClosure(
    private val viewModel: AddressInformationViewModel,
    private val addressId: String,
    private val isFavorite: Boolean,
    private val successMessage: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops handling of an older result once a newer one arrives.
        viewModel.repository.actionFavoriteAddress(addressId, isFavorite).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = true, errorMessage = null)
                    }
                }

                is NetworkResult.OnSuccess -> {
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null, successMessage = successMessage
                        )
                    }
                    // getAddressList launches its own coroutine and returns at once; its loading
                    // result sets isLoading again, and successMessage is kept.
                    viewModel.getAddressList()
                }

                is NetworkResult.OnError -> {
                    viewModel.mutableUiState.update {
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
