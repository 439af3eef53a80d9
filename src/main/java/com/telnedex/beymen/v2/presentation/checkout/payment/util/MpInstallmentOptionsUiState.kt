/*
 * Loading, error and fetched Masterpass card installment data for the installment options UI.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.util

import com.telnedex.beymen.model.MasterPassCardsInstallmentModel

data class MpInstallmentOptionsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val masterPassCardsInstallmentModel: MasterPassCardsInstallmentModel? = null
)
