package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.Composable

import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.StorePickupNotAvailableContent

internal class StorePickupNotAvailableDialogContent(val viewModel: DeliveryInformationViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StorePickupNotAvailableContent(
            message = viewModel.getCartResponse()?.clickCollectDisabledForMarketplaceSellersMessage,
            onSubmitClicked = DismissStorePickupSheetAction
        )
    }

}
