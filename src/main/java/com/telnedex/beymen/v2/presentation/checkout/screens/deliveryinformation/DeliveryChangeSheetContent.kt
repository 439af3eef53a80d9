/*
 * Renders the confirmation sheet for turning on deliver-together when the basket mixes delivery
 * types and single shipment is currently off. StorePickupTabStorePickupTabClosure5x11 builds it
 * from ComposableDialogManager.show. The first button runs
 * StorePickupTabStorePickupTabClosure5x11x1x1 with the captured toggle value. The cancel button
 * only dismisses the dialog.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.DeliveryChangeInformationSheet
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * isChecked is fixed when the sheet is built and handed unchanged to the confirm action.
 */
internal class DeliveryChangeSheetContent(
    private val checkoutProductsProperties: CheckoutProductsProperties,
    private val viewModel: DeliveryInformationViewModel,
    private val isChecked: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // The server-provided popup text wins; the bundled string is used only when that
            // setting is null. Both button labels are upper-cased with Turkish casing rules.
            DeliveryChangeInformationSheet(
                checkoutProductsProperties.beymenProducts,
                fastDeliveryChangesProducts = null,
                title = stringResource(id = R.string.delivery_change_information),
                informationText = BeymenApplication.getClientPreferences().globalSettings.fastOffTogetherDeliveryPopupText
                    ?: stringResource(R.string.fastOffTogetherDeliveryPopupText),
                firstButtonText = stringResource(R.string.deliver_together).toUpperCaseTurkish(),
                secondButtonText = stringResource(R.string.text_cancel).toUpperCaseTurkish(),
                onFirstButtonClick = StorePickupTabStorePickupTabClosure5x11x1x1(viewModel, isChecked),
                onSecondButtonClick = DismissDeliverTogetherSheet,
            )
    }
}
