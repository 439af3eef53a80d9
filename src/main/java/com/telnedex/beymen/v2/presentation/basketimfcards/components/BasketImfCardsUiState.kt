/*
 * Holds the card screen's whole state in one immutable data class, whose defaults describe the
 * initial form step.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardBalanceResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardCheckResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardBalanceResponseModel

/**
 * isSuccessfulUseOfBalance is nullable yet defaults to false, so readers must handle null, false
 * and true separately.
 */
data class BasketImfCardsUiState(
    val isLoading: Boolean =  false,
    val errorMessage: String? = null,
    val giftCardBalanceInformation: GiftCardBalanceResponseModel? = null,
    val rebateCardBalanceInformation: RebateCardBalanceResponseModel? = null,
    val currentStep: BasketImfCardsStep = BasketImfCardsStep.CardFormStep,
    val giftCardData: GiftCardCheckResponseModel? = null,
    val isSuccessfulUseOfBalance: Boolean? = false,
    val countdownDuration:Int = 180
)
