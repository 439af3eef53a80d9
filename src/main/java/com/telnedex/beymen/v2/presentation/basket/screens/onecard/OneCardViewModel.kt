/*
 * Runs the OneCard check as soon as the view model is built and, on success, asks the repository
 * to calculate points from the amounts it returned. Both calls are repository flows of
 * NetworkResult, collected in viewModelScope. The check sets the loading, error and response
 * fields of the UI state. The calculation writes only its successful responses, to a separate
 * flow, and runs only after a successful check.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.responses.OneCardCalculatePointResponse
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.v2.data.repository.OneCardRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OneCardViewModel @Inject constructor(
    repository: OneCardRepositoryImpl
) : ViewModel() {

    /**
     * Held as the implementation, which declares the check, calculate and use calls.
     */
    private val repository: OneCardRepositoryImpl = repository

    /**
     * Internal rather than private, so code in the same module can write this state directly and
     * not only through the check.
     */
    internal val _uiState = MutableStateFlow(OneCardUiState())
    val uiStateFlow: StateFlow<OneCardUiState> = _uiState.asStateFlow()

    internal val _useUiState = MutableStateFlow(OneCardUseUiState())
    val useUiStateFlow: StateFlow<OneCardUseUiState> = _useUiState.asStateFlow()

    private val _pointInfo = MutableStateFlow(OneCardPointInfoCheckout())
    val pointInfoFlow: StateFlow<OneCardPointInfoCheckout> = _pointInfo.asStateFlow()

    private val _calculatePointResult = MutableStateFlow(OneCardCalculatePointResponse())
    val calculatePointResultFlow: StateFlow<OneCardCalculatePointResponse> = _calculatePointResult.asStateFlow()

    init {
        oneCardCheck()
    }

    /**
     * Public so the screen can repeat the check. Each call launches another collector, and every
     * success it sees starts a new point calculation.
     */
    fun oneCardCheck(){
        viewModelScope.launch {
            // collectLatest cancels the handling of an emission still in progress when the flow
            // emits again.
            repository.checkOneCard().collectLatest{ result->
                when(result){
                    is NetworkResult.OnError -> _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                    is NetworkResult.OnLoading -> _uiState.update {
                        // Loading clears any earlier error but keeps the previous check response
                        // until a new one arrives.
                        it.copy(
                            isLoading = true,
                            errorMessage = null
                        )
                    }
                    is NetworkResult.OnSuccess -> {
                         val response = result.data
                         _uiState.update {
                            // A fresh state, not a copy, so any other field set on the old state
                            // goes back to its default.
                            OneCardUiState(
                                isLoading = false,
                                errorMessage = null,
                                oneCardCheck = response
                            )
                        }
                        // Missing amounts count as zero
                        val imf = response?.cardList?.imfAmount ?: 0.0
                        // For example, an imfAmount of null and a loyaltyAmount of 120.0 calculate
                        // with 0.0 and 120.0, and a null cardList gives 0.0 and 0.0.
                        val loy = response?.cardList?.loyaltyAmount ?: 0.0
                        calculateOneCardPoint(imf, loy)
                    }
                }
            }
        }
    }

    /**
     * Error and loading results are dropped, so a failed calculation leaves the last result in
     * place.
     */
    private fun calculateOneCardPoint(imfAmount: Double, loyaltyAmount: Double) {
        viewModelScope.launch {
            repository.calculateOneCardPoint(imfAmount, loyaltyAmount).collectLatest{ result->
                when(result){
                    is NetworkResult.OnError -> { }
                    is NetworkResult.OnLoading -> { }
                    is NetworkResult.OnSuccess -> {
                         val data = result.data
                         // A success with null data is skipped too, which keeps the previous
                         // value.
                         data?.let { _calculatePointResult.emit(it) }
                    }
                }
            }
        }
    }
}
