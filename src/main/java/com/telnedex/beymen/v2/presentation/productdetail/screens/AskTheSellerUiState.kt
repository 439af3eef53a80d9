package com.telnedex.beymen.v2.presentation.productdetail.screens

// UI State for Ask the Seller Screen
data class AskTheSellerUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isSuccess: Boolean = false,
    var message: String? = null
)
