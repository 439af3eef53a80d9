/*
 * Holds the screen state for a large-product return and runs two repository calls, the deep-link
 * lookup and the return-order submission, that write into it. Each call launches a coroutine in
 * viewModelScope, collects the repository's NetworkResult flow, and turns loading, success and
 * error into copies of one LargeProductReturnUiState. The reason, image, validation and submit
 * values are separate Compose states that the methods here do not write.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepository
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.RequestBody

@HiltViewModel
class LargeProductViewModel @Inject constructor(private val repository: EasyReturnsRepository) :
    ViewModel() {
    /**
     * Every write below goes through update with copy, so fields a branch does not name keep their
     * earlier values.
     */
    val mutableUiState = MutableStateFlow(LargeProductReturnUiState())
    /**
     * Read-only view of the same flow for the UI to collect.
     */
    val uiState = mutableUiState.asStateFlow()

    val reasonState = mutableStateOf<AddressModel?>(null)

    var imagesState by mutableStateOf<SnapshotStateList<String>?>(null)

    val validationError = mutableStateOf<String?>(null)

    /**
     * Recomputed whenever validationError changes and true whenever any message is set.
     */
    val isValidationError = derivedStateOf { validationError.value != null }

    var submitState by mutableStateOf<CancelReturnOrderItemResponse?>(null)

    fun getDeepLink(url: String) {
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives. Each
            // call launches its own collector, so two overlapping calls can both write isLoading.
            repository.getDeepLinkNew(url).collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        mutableUiState.update {
                            // Only isLoading changes; an earlier deeplinkResponseModel or
                            // errorMessage stays in state.
                            it.copy(isLoading = true)
                        }
                    }

                    is NetworkResult.OnSuccess -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                deeplinkResponseModel = result.data
                            )
                        }
                    }

                    is NetworkResult.OnError -> {
                        // errorMessage is written only in error branches, and a later success
                        // leaves it as it was.
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.message,
                            )
                        }
                    }

                }
            }
        }
    }

    fun getReturnOrder(requestBody: RequestBody) {
        viewModelScope.launch {
            // Same loading, success and error mapping as getDeepLink, but the success data goes to
            // cancelReturnOrderItemResponse in uiState, not to submitState.
            repository.returnOrder(requestBody).collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        mutableUiState.update {
                            it.copy(isLoading = true)
                        }
                    }

                    is NetworkResult.OnSuccess -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                cancelReturnOrderItemResponse = result.data,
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
