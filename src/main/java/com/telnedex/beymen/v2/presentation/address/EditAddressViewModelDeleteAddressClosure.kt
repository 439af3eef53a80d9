package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Deletes the address with the given id, mirrors the request state into the UI state
 * and stores a success text for the address list on success.
 */
internal class EditAddressViewModelDeleteAddressClosure(
    private val viewModel: EditAddressViewModel,
    private val addressId: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collects with collectLatest, so a newer emission cancels handling of the previous one still
     * in progress.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.addressRepository as AddressRepositoryV2Impl).deleteAddress(addressId).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    // Only isLoading changes here; any earlier error or success message stays in
                    // the state until a later result.
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = true)
                    }
                }
                is NetworkResult.OnSuccess -> {
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = false, errorMessage = null, successMessage = result.message)
                    }
                    // The success text is stored only after the state update, and only for OnSuccess;
                    // errors reach the UI through errorMessage alone.
                    BeymenApplication.clientPreferences.setSuccessMessage("Adresiniz başarılı bir şekilde silindi.")
                }
                is NetworkResult.OnError -> viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }
}
