/*
 * Closes the dialog shown through ComposableDialogManager when invoked, taking no arguments and
 * returning nothing.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object OrderCancellationScreenPromotionBottomSheetClosure1x1 : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
