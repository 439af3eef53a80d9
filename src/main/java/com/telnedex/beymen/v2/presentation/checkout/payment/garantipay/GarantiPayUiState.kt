/*
 * Holds one GarantiPay screen snapshot; by default it is idle, with no response and no error.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.garantipay

import com.telnedex.beymen.model.CheckOutResponseContainer

data class GarantiPayUiState(
    val isLoading: Boolean = false,
    val checkOutResponseContainer: CheckOutResponseContainer? = null,
    val errorMessage: String? = null
)
