package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.runtime.Composable

/**
 * Restarts PromotionBottomSheet when its scope recomposes.
 */
internal class OrderCancellationScreenPromotionBottomSheetClosure2(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val onClick: () -> Unit,
    private val isReturn: Boolean
) : @Composable () -> Unit {
    /**
     * Re-runs PromotionBottomSheet with the same isReturn and onClick it was first given; the
     * flags are the runtime's and are not read here.
     */
    @Composable
    override fun invoke() {
        PromotionBottomSheet(isReturn, onClick)
    }
}
