package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences.HasChangesBottomSheet

/**
 * Renders the unsaved-changes sheet with two choices: leave the screen and close the sheet, or
 * just close the sheet.
 */
internal class MembershipInformationScreenMembershipInformationScreenClosure1x1(
    private val navController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HasChangesBottomSheet(onLeavePage = MembershipNavigateBackAction(navController))
    }
}
