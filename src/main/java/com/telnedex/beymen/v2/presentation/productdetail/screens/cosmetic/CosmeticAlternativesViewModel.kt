/*
 * Holds the alternatives screen state in a flow that this class and its load closure write. Loads
 * run on the view-model scope, so they stop when the view model is cleared. The closure reaches
 * the repository and the mutable state through the internal fields.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.repository.CosmeticAlternativesRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for Cosmetic Alternatives screen
 */
@HiltViewModel
class CosmeticAlternativesViewModel @Inject constructor(
    repositoryImpl: CosmeticAlternativesRepositoryImpl
) : ViewModel() {

    internal val repository: CosmeticAlternativesRepositoryImpl = repositoryImpl

    internal val mutableUiState = MutableStateFlow(CosmeticAlternativesUiState())
    /**
     * Read-only view for the UI; all writes go through mutableUiState.
     */
    val uiState: StateFlow<CosmeticAlternativesUiState> = mutableUiState.asStateFlow()

    fun getCosmeticProductAlternatives(productId: Int, list: List<String>) {
        // Each call launches its own coroutine and nothing here cancels earlier loads, so each
        // running load keeps updating the same state.
        viewModelScope.launch(block = CosmeticAlternativesViewModelGetCosmeticProductAlternativesClosure(this, productId, list))
    }

}
