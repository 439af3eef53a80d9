/*
 * Singleton cancel action that only calls ComposableDialogManager.dismiss() when invoked.
 */
package com.telnedex.beymen.v2.presentation.address.sections

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object PermissionDismissLambda : Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
