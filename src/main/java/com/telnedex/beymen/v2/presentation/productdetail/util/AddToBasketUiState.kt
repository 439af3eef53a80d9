/*
 * Pairs an optional add-to-basket status with an optional error message; both start null.
 */
package com.telnedex.beymen.v2.presentation.productdetail.util

data class AddToBasketUiState(
    val errorMessage: String? = null,
    val status: AddToBasketStatus? = null,
)
