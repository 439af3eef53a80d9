package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restarts PromotionBottomSheet when its scope recomposes.
 */
internal class OrderCancellationScreenPromotionBottomSheetClosure2(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val onClick: () -> Unit,
    private val isReturn: Boolean
) : (Composer, Int) -> Unit {
    /**
     * Forces bit 1 of the changed flags on when recomposing, so PromotionBottomSheet re-runs with
     * the same isReturn, onClick and default flags it was first given.
     */
    override fun invoke(composer: Composer, changed: Int) {
        PromotionBottomSheet(isReturn, onClick, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
