/*
 * Supplies the composable content of the return-home location sheet, rendered through
 * CampaignConditionsChangeSheet with a title, a description and two action labels read from string
 * resources. Its actions come from OnNavigateSheetAction, which is remembered per
 * onNavigateAvailableLocation, and from an EditAddressClick bound to the view model.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.CampaignConditionsChangeSheet

/**
 * Return Home Sheet içeriği
 */
class EditAddressScreenEditAddressScreenClosure7x3x1x1(
    private val returnFromHomeInvalidAddressText: String?,
    private val onNavigateAvailableLocation: () -> Unit,
    private val viewModel: EditAddressViewModel
) : @Composable (() -> Unit) {
    
    @Composable
    override fun invoke() {
        val title = stringResource(id = R.string.return_home_location_bottom_sheet_title)
        // Example: when returnFromHomeInvalidAddressText is null, the default description resource
        // is shown; any non-null string is shown as given instead.
        val description = returnFromHomeInvalidAddressText ?: stringResource(id = R.string.return_home_location_bottom_sheet_desc)
        val editAddressActionText = stringResource(id = R.string.return_home_location_bottom_sheet_edit_address)
        val addNewAddressActionText = stringResource(id = R.string.return_home_location_bottom_sheet_add_address)
        
        // OnNavigateSheetAction'ı remember ile sarıyoruz
        val onNavigate = remember(onNavigateAvailableLocation) {
            // Remembered with onNavigateAvailableLocation as its key, so a new action is made only
            // when that callback changes.
            OnNavigateSheetAction(onNavigateAvailableLocation)
        }
        
        // The first button navigates and then closes the sheet; the second emits the EditAddress
        // effect.
        CampaignConditionsChangeSheet(
            title = title,
            information = description,
            firstButtonText = editAddressActionText,
            secondButtonText = addNewAddressActionText,
            firstButtonOnClick = { onNavigate("", "") },
            secondButtonOnClick = EditAddressClick(viewModel)
        )
    }
}
