/*
 * Builds the content of a return-from-home location sheet with two choices. Editing the address
 * navigates to the available-location flow and dismisses the dialog. Adding a new address emits an
 * AddNewAddress effect through the view model.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiEffect
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.CampaignConditionsChangeSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class AddressScreenAddressScreenClosure5x3x1x1(
    private val returnFromHomeInvalidAddressText: String?,
    private val onNavigateAvailableLocation: () -> Unit,
    private val viewModel: AddAddressViewModelV2,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        val title = stringResource(R.string.return_home_location_bottom_sheet_title)
        // A non-null returnFromHomeInvalidAddressText replaces the default description resource.
        // The resource is used only when the text is null.
        val description = returnFromHomeInvalidAddressText
            ?: stringResource(R.string.return_home_location_bottom_sheet_desc)
        val editAddressText = stringResource(R.string.return_home_location_bottom_sheet_edit_address)
        val addAddressText = stringResource(R.string.return_home_location_bottom_sheet_add_address)
        // The lambda takes two String parameters and discards them. It is remembered per
        // onNavigateAvailableLocation, so the first button's call only triggers navigation and
        // dismiss.
        val onEditAddress = remember(onNavigateAvailableLocation) { { _: String, _: String ->
            onNavigateAvailableLocation()
            ComposableDialogManager.dismiss()
        } }
        CampaignConditionsChangeSheet(
            title = title,
            information = description,
            firstButtonText = editAddressText,
            secondButtonText = addAddressText,
            firstButtonOnClick = { onEditAddress("", "") },
            secondButtonOnClick = { viewModel.emitUiEffect(AddAddressUiEffect.AddNewAddress) }
        )
    }
}
