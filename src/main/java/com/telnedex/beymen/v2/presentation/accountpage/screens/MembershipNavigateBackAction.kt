/*
 * Leaves the current screen by popping the back stack and then closes the shared sheet; it serves
 * as the unsaved-changes sheet's leave action.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class MembershipNavigateBackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
        ComposableDialogManager.dismiss()
    }
}
