/*
 * Closed set of three singleton layouts that the rebate and treasure card UI switches between.
 */
package com.telnedex.beymen.v2.presentation.ui.composeviews

sealed class CVRebateTreasureCardUiLayout {

    object Navigation : CVRebateTreasureCardUiLayout()

    object TreasureGiftCard : CVRebateTreasureCardUiLayout()

    object RebateCard : CVRebateTreasureCardUiLayout()

}
