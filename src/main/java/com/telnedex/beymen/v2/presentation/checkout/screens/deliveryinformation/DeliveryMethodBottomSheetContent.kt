/*
 * Builds the sheet shown when the user picks store delivery while the fast-delivery toggle is on.
 * The second button is labelled to proceed with delivery to the address, upper-cased with Turkish
 * rules, and only dismisses the dialog. The first button dismisses the dialog and also switches
 * selectedTabIndex to the store tab, 1.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.CampaignConditionsChangeSheet
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

internal class DeliveryMethodBottomSheetContent(
    val selectedTabIndex: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CampaignConditionsChangeSheet(
            title = stringResource(R.string.delivery_method_selection),
            information = stringResource(R.string.beymen_fast_delivery_to_store_bottom_sheet_desc),
            secondButtonText = stringResource(R.string.proceed_with_delivery_to_address)
                .toUpperCaseTurkish(),
            firstButtonText = stringResource(R.string.beymen_fast_first_button_bottom_sheet),
            secondButtonOnClick = DismissDialogAction,
            firstButtonOnClick = remember(selectedTabIndex) {
                // Remembered with the state object as its key, so recomposition keeps a single
                // callback instance.
                DismissAndSelectDeliveryTabAction(selectedTabIndex)
            }
        )
    }

}
