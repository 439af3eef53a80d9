/*
 * A button callback that closes the current ComposableDialogManager dialog and then navigates the
 * given NavController to the membership information route.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import androidx.navigation.NavController
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

class MembershipInfoDialogAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
        navController.navigate("membership_information_screen")
    }

}
