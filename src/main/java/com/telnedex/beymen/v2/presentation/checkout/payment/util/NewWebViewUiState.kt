/*
 * Loading, error, success flag and text content for a web view screen.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.util

data class NewWebViewUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isSuccessful: Boolean = false,
    val txtContent: String? = null
)
