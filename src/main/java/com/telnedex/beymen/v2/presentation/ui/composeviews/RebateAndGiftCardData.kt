/*
 * Carries the outcome of a card check: an optional error message and the response model for a gift
 * card or a rebate card, all null by default.
 */
package com.telnedex.beymen.v2.presentation.ui.composeviews

import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardCheckResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardCheckResponseModel

data class RebateAndGiftCardData(
    val errorMessage: String? = null,
    val giftCardData: GiftCardCheckResponseModel? = null,
    val rebateCardData: RebateCardCheckResponseModel? = null,
)
