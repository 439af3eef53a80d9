/*
 * Holds the loading, error, check-result and removal flags for the rebate and treasure card UI,
 * and derives from them which layout to show.
 */
package com.telnedex.beymen.v2.presentation.ui.composeviews

import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardCheckResponseModel
import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardCheckResponseModel

data class CVRebateTreasureCardUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val giftCardData: GiftCardCheckResponseModel? = null,
    val rebateCardData: RebateCardCheckResponseModel? = null,
    val isRemovedSuccess: Boolean = false // Silme başarılı mı?
) {
    /**
     * Set in the constructor, so each copy() computes it again. A valid gift card wins over a
     * valid rebate card; null data or a false flag falls through. Example: both valid gives
     * TreasureGiftCard, neither gives Navigation.
     */
    val uiLayout: CVRebateTreasureCardUiLayout = when {
        giftCardData?.isGiftCardValid == true -> CVRebateTreasureCardUiLayout.TreasureGiftCard
        rebateCardData?.isIMFCardValid == true -> CVRebateTreasureCardUiLayout.RebateCard
        else -> CVRebateTreasureCardUiLayout.Navigation
    }
}
