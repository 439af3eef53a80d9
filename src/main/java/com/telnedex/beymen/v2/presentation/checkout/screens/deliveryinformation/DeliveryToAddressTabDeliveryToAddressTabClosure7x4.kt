/*
 * Composable content for the address-change warning sheet. It resolves the title and body text,
 * then wires the confirm button to ConfirmAddressChangeDialogAction and the back button to
 * DismissAddressChangeDialog.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.CampaignConditionsChangeSheet

internal class DeliveryToAddressTabDeliveryToAddressTabClosure7x4(
    private val viewModel: DeliveryInformationViewModel,
    private val uiState: State<DeliveryToAddressUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Text from the global settings takes priority, and the bundled string resource is used
        // only when that setting is null. The body text below follows the same rule.
        val title = BeymenApplication.getClientPreferences().getGlobalSettings().addressChangedPopupTittle ?: stringResource(R.string.addressChangedPopupTittle)
        val body = BeymenApplication.getClientPreferences().getGlobalSettings().selectionsResetOnAddressChangePopupText ?: stringResource(R.string.selectionsResetOnAddressChangePopupText)

        // The second button confirms the change and the first turns back; both handlers share this
        // view model.
        CampaignConditionsChangeSheet(title, body, secondButtonText = stringResource(R.string.address_update), firstButtonText = stringResource(R.string.turn_back), secondButtonOnClick = ConfirmAddressChangeDialogAction(viewModel, uiState), firstButtonOnClick = DismissAddressChangeDialog(viewModel))
    }
}
