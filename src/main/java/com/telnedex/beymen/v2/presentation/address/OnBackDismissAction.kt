/*
 * Action that, each time it is invoked, calls onBackClick first and then
 * ComposableDialogManager.dismiss, in that order.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * onSaveChanges için özel Action sınıfı
 */
class OnBackDismissAction(
    private val onBackClick: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        onBackClick()
        ComposableDialogManager.dismiss()
    }
}
