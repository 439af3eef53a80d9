/*
 * Dismisses the dialog currently held by ComposableDialogManager, and keeps no state of its own.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object BasketViewModelCheckNavigateValidationClosure2x1 : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
