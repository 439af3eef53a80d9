/*
 * Immutable screen state read by ImfRebateCardScreen, starting on the phone number step with no
 * card data and a countdown of 180.
 */
package com.telnedex.beymen.v2.presentation.imfrebatecard

import com.telnedex.beymen.v2.data.model.response.imfrebatecard.ImfCardInfoResponseModel

data class ImfRebateCardUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val countdownDuration: Int = 180,
    val cardInfo: ImfCardInfoResponseModel? = null,
    val currentStep: RebateCardStep = RebateCardStep.PhoneNumberStep
)
