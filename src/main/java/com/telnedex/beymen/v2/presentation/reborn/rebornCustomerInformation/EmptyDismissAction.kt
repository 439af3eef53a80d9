/*
 * A single shared callback that closes whatever dialog ComposableDialogManager is showing; the
 * private constructor means it is reached only through instance.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

class EmptyDismissAction private constructor() : () -> Unit {
    companion object {
        val instance: EmptyDismissAction = EmptyDismissAction()
    }

    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
