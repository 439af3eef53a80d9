/*
 * Composable content for the sheet shown when identity verification fails. It fills
 * CampaignConditionsChangeSheet with localized title, message and button labels. The first button
 * closes the dialog and opens the membership information screen, and the second button only closes
 * the dialog.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.CampaignConditionsChangeSheet

internal class RebornCustomerInformationRebornCustomerInformationScreenClosure3x1(
    private val navController: NavController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CampaignConditionsChangeSheet(
            title = stringResource(id = R.string.identity_verification_error_title),
            information = stringResource(id = R.string.identity_verification_error_msg),
            firstButtonText = stringResource(R.string.edit_information),
            secondButtonText = stringResource(R.string.turn_back),
            firstButtonOnClick = MembershipInfoDialogAction(navController),
            secondButtonOnClick = EmptyDismissAction.instance
        )
    }
}
