/*
 * Closed set of three singleton states that name which rebate or treasure gift card layout to
 * show.
 */
package com.telnedex.beymen.v2.presentation.ui.composeviews

sealed class RebateAndTreasureGiftCardLayout{
    object Navigation : RebateAndTreasureGiftCardLayout()
    object RebateCard : RebateAndTreasureGiftCardLayout()
    object TreasureGiftCard : RebateAndTreasureGiftCardLayout()
}
