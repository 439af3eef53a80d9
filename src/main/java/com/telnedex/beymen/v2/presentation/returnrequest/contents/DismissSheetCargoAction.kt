/*
 * Runs ComposableDialogManager.dismiss() and then the wrapped cargo callback, in that order, on
 * each invoke.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.contents

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class DismissSheetCargoAction(
    private val onDeliveryCargoClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
        onDeliveryCargoClick()
    }
}
