/*
 * Holds the address screen's state and fills it from the address repository. Each repository
 * result stream is folded into one MutableStateFlow: loading sets the flag, success stores data,
 * and failure stores an error. The favorite action runs in a separate closure class that writes
 * the same state and then calls getAddressList again. Screens read uiState, which starts a load
 * whenever collection starts.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.repository.AddressRepository
import com.telnedex.beymen.v2.data.repository.AddressRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddressInformationViewModel @Inject constructor(
    repository: AddressRepositoryImpl,
) : ViewModel() {

    /**
     * Kept internal and typed as the interface so the favorite closure can call it, while
     * injection still supplies the concrete implementation.
     */
    internal val repository: AddressRepository = repository

    /**
     * Also written by the favorite closure; update copies the latest value, so results from
     * overlapping collectors do not overwrite each other's fields.
     */
    internal val mutableUiState = MutableStateFlow(AddressUiState())

    // Loads the address list as soon as the state starts being collected.
    val uiState = mutableUiState.onStart {
        // With WhileSubscribed(1_000), upstream stops one second after the last collector leaves,
        // so a later collector triggers a fresh load.
        getAddressList()
    }.stateIn(
        scope = viewModelScope, started = SharingStarted.WhileSubscribed(1_000), initialValue =
        AddressUiState()
    )

    fun actionFavoriteAddress(addressId: String, isFavorite: Boolean, successMessage: String) =
        viewModelScope.launch(
            block = AddressInformationViewModelActionFavoriteAddressClosure(
                this,
                addressId,
                isFavorite,
                successMessage
            )
        )

    fun getAddressList() {
        viewModelScope.launch {
            // Each call launches its own collector, so a reload after a favorite change can
            // overlap one started by onStart.
            repository.getAddressList().collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        mutableUiState.update {
                            // copy keeps addressList and successMessage, so the old list stays
                            // visible while loading.
                            it.copy(isLoading = true, errorMessage = null)
                        }
                    }

                    is NetworkResult.OnSuccess -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null, addressList = result.data.orEmpty()
                            )
                        }
                    }

                    is NetworkResult.OnError -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        }
                    }
                }
            }
        }
    }
}
