/*
 * Builds the sheet explaining that store pickup is unavailable, with a button that closes it.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.Composable

import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.StorePickupNotAvailableSheet

internal class StorePickupNotAvailableDialogContent(val viewModel: DeliveryInformationViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The message comes from the view model's cart response; when getCartResponse returns
        // null, warningText is null too.
        StorePickupNotAvailableSheet(
            warningText = viewModel.getCartResponse()?.ClickCollectDisabledForMarketplaceSellersMessage,
            onClick = DismissStorePickupSheetAction
        )
    }

}
