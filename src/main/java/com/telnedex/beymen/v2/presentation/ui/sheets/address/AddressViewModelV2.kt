/*
 * Keeps one AddressUiState stream that three actions write to: loading the address list, loading a
 * guest address and changing a favorite flag. Each action launches a coroutine in viewModelScope
 * and collects a NetworkResult flow from the repository. It maps loading, success and error onto
 * copies of the current state. The favorite and guest work runs in separate suspend-function
 * classes, which write straight to the internal repository and _uiState fields. A successful
 * favorite change calls getAddressList, so two collections may update the same state one after the
 * other.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressViewModelV2 @Inject constructor(
    repository: AddressRepositoryV2Impl
) : ViewModel() {

    /**
     * Held under the interface type, but every call here casts it back to AddressRepositoryV2Impl;
     * the cast holds because the constructor only accepts that class.
     */
    internal val repository: AddressRepositoryV2 = repository

    /**
     * Internal so that the action classes in this package can write it; the UI only sees the
     * read-only uiState view.
     */
    internal val _uiState = MutableStateFlow(AddressUiState())
    val uiState: StateFlow<AddressUiState> = _uiState.asStateFlow()

    fun actionFavoriteAddress(
        addressId: String,
        isFavorite: Boolean,
        isReturned: Boolean,
        successMessage: String
    ) {
        viewModelScope.launch(
            block = AddressViewModelV2ActionFavoriteAddressClosure(
                this,
                addressId,
                isFavorite,
                isReturned,
                successMessage
            )
        )
    }

    /**
     * Each call starts a new collection and does not cancel earlier ones, so their updates can
     * interleave.
     */
    fun getAddressList(isReturned: Boolean) {
        viewModelScope.launch {
            (repository as AddressRepositoryV2Impl).getAddressList(isReturned).collectLatest { response ->
                when (response) {
                    is NetworkResult.OnLoading -> {
                        // The error is cleared while loading, but addressList is kept, so the old
                        // list stays visible until new data arrives.
                        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                    }

                    is NetworkResult.OnSuccess -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                addressList = response.data
                            )
                        }
                    }

                    is NetworkResult.OnError -> {
                        // On error, the previous addressList and successMessage stay as they were;
                        // only the loading flag and error text change.
                        _uiState.update {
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

    fun getGuestAddress() {
        viewModelScope.launch(block = AddressViewModelV2GetGuestAddressClosure(this))
    }
}
