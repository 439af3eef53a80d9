/*
 * Holds a loading flag, an optional error message and an optional CreditCardModel; the defaults
 * describe an idle, empty state.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.CreditCardModel

data class CreditCardInstallmentOptionsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val creditCardsInstallmentModel: CreditCardModel? = null
)
