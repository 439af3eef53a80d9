/*
 * Maps each NetworkResult of an edit-address request onto the view model's mutable UI state.
 * Loading sets the loading flag; success clears it and the error and carries the response message;
 * error clears loading and sets the error text. Only the success branch also writes a fixed
 * success text, a bottom-sheet flag and the address to client preferences.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * Handles each result of the edit request; on success stores the edited address in the preferences.
 */
internal class EditAddressViewModelEditAddressClosure1x1(
    private val viewModel: EditAddressViewModel,
    private val address: AddressModel,
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.mutableUiState.update { it.copy(isLoading = true) }
            is NetworkResult.OnSuccess -> {
                viewModel.mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        successMessage = result.message
                    )
                }
                BeymenApplication.clientPreferences.setSuccessMessage("Adresiniz başarılı bir şekilde düzenlendi")
                // The boolean and both address entries are written only here, after the state
                // update, so loading and error results leave the stored values as they were.
                viewModel.clientPreferences.putBoolean("showNotificationAddressBottomSheet", true)
                viewModel.clientPreferences.putObject("deliveryEditAddress", address)
                viewModel.clientPreferences.putObject("deliveryFromBottomSheetEditAddress", address)
            }
            is NetworkResult.OnError -> viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
        }
    }
}
