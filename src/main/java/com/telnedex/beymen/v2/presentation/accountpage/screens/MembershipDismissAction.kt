/*
 * Closes whatever sheet ComposableDialogManager is showing, as a stateless no-argument callback
 * object.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object MembershipDismissAction : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
