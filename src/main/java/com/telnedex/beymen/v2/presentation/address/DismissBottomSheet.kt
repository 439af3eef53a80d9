/*
 * Closes the current composable dialog by calling ComposableDialogManager.dismiss whenever invoked
 * as a () -> Unit.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * onDismiss için özel Action sınıfı
 */
object DismissBottomSheet : (() -> Unit) {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
