package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import com.telnedex.beymen.v2.data.model.response.productdetail.CosmeticProductResponseModel

/**
 * UI state for Cosmetic Alternatives screen
 */
data class CosmeticAlternativesUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val cosmeticProductAlternatives: CosmeticProductResponseModel? = null
)
