/*
 * Hilt-provided view model that holds the seller-question repository and the screen's UI state.
 * Other code in this package changes the state through the mutable flow, while the UI observes
 * only the read-only view.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.v2.data.repository.AskTheSellerRepository
import com.telnedex.beymen.v2.data.repository.AskTheSellerRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AskTheSellerViewModel @Inject constructor(
    repository: AskTheSellerRepositoryImpl
) : ViewModel() {

    /**
     * Hilt injects the concrete implementation, but it is exposed here as the interface type.
     */
    val repository: AskTheSellerRepository = repository
    
    /**
     * Starts from the default state: not loading, no error, not successful.
     */
    val mutableUiState = MutableStateFlow(AskTheSellerUiState())
    val uiState: StateFlow<AskTheSellerUiState> = mutableUiState.asStateFlow()
}
