/*
 * Callable object usable as a () -> Unit that just calls ComposableDialogManager.dismiss.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Sadece bottom sheet'i kapat
 */
object DismissSheetOnly : (() -> Unit) {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
