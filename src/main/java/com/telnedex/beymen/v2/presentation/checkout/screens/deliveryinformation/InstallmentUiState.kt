/*
 * Immutable value holder for installment state, whose defaults are an empty cart item list,
 * availability false and a maximum count of zero.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.CartItemModel

data class InstallmentUiState(
    val nonInstallmentOptionCartItemModelList: List<CartItemModel> = emptyList(),
    val isInstallmentAvailable: Boolean = false,
    val maxInstallmentCount: Int = 0
)
