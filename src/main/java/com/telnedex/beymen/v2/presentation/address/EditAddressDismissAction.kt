/*
 * A stateless callback that asks ComposableDialogManager to dismiss; as an object, the same
 * instance serves every caller.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

 object EditAddressDismissAction : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
