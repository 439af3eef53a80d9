package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Composable content for the unsaved changes bottom sheet, bound to the screen's nav controller.
 */
internal class CommunicationPreferencesScreenCommunicationPreferencesScreenClosure8x1(
    private val navController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shows the unsaved changes sheet; its action calls popBackStack() on the nav controller.
        HasChangesBottomSheet({ navController.popBackStack() })
    }

}
