/*
 * Keeps the return-request UI state for the receive-delivery sheet in one state flow and fills it
 * from the easy-returns repository. getReturnHome collects the repository flow and maps loading,
 * success and error results onto that state. actionFavoriteAddress launches a separate closure
 * object that writes to the same internal state flow and calls getReturnHome again after a
 * successful change, so both coroutines can update the state side by side.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReceiveDeliveryViewModel @Inject constructor(
    internal val repository: EasyReturnsRepositoryImpl,
) : ViewModel() {

    /**
     * Internal so the favorite-address closure class can update it directly, while the UI only
     * sees the read-only uiState view.
     */
    internal val mutableUiState = MutableStateFlow(ReturnRequestUiState())
    val uiState = mutableUiState.asStateFlow()

    fun actionFavoriteAddress(addressId: String, isFavorite: Boolean, successMessage: String){
        // The block is a class instance implementing suspend (CoroutineScope) -> Unit, the
        // function type that launch expects.
        viewModelScope.launch(
            block = ReceiveDeliveryViewModelActionFavoriteAddressClosure(this, addressId, isFavorite, successMessage)
        )
    }

    fun getReturnHome() {
        viewModelScope.launch {
            // Each call starts a new collection, so repeated calls run in parallel coroutines that
            // all write to the same state.
            repository.getReturnHome().collectLatest { result ->
                when (result) {
                    is NetworkResult.OnSuccess -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                returnHomeResponseModel = result.data,
                                availableSelectedAddressReceiveDelivery = result.data?.easyReturnFromHome?.firstOrNull()
                            )
                        }
                    }
                    is NetworkResult.OnLoading -> {
                        mutableUiState.update {
                            it.copy(isLoading = true)
                        }
                    }
                    is NetworkResult.OnError -> {
                        mutableUiState.update {
                            // The previous returnHomeResponseModel is kept; only the loading flag
                            // and the message change.
                            it.copy(isLoading = false, errorMessage = result.message)
                        }
                    }
                }
            }
        }
    }
}
