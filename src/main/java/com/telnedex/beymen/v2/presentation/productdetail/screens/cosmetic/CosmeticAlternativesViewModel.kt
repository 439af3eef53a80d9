package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.v2.data.repository.CosmeticAlternativesRepository
import com.telnedex.beymen.v2.data.repository.CosmeticAlternativesRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for Cosmetic Alternatives screen
 */
@HiltViewModel
class CosmeticAlternativesViewModel @Inject constructor(
    repositoryImpl: CosmeticAlternativesRepositoryImpl
) : ViewModel() {

    /**
     * Exposed as the interface so the fetch closure depends on the repository contract.
     */
    internal val repository: CosmeticAlternativesRepository = repositoryImpl

    /**
     * Internal and mutable so the fetch closure can write to it, while screens only see the
     * read-only flow.
     */
    internal val mutableUiState = MutableStateFlow(CosmeticAlternativesUiState())
    val uiState: StateFlow<CosmeticAlternativesUiState> = mutableUiState.asStateFlow()

}
