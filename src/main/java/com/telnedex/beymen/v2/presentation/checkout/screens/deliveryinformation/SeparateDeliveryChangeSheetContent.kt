/*
 * Renders the confirmation sheet for turning off deliver-together when the basket mixes delivery
 * types and single shipment is already on. StorePickupTabStorePickupTabClosure5x11 builds it in
 * its second branch. The confirm button runs SingleShipmentToggleAction, which writes the captured
 * isChecked and closes the dialog. Cancel runs DismissSeparateSheet and changes nothing.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.DeliveryChangeInformationSheet
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

internal class SeparateDeliveryChangeSheetContent(
    private val checkoutProductsProperties: CheckoutProductsProperties,
    private val viewModel: DeliveryInformationViewModel,
    private val isChecked: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            DeliveryChangeInformationSheet(
                checkoutProductsProperties.beymenProducts,
                fastDeliveryChangesProducts = null,
                title = stringResource(id = R.string.delivery_change_information),
                informationText = BeymenApplication.getClientPreferences().globalSettings.fastOffSeparateDeliveryPopupText
                    ?: stringResource(R.string.fastOffSeparateDeliveryPopupText),
                firstButtonText = stringResource(R.string.disable_deliver_together).toUpperCaseTurkish(),
                secondButtonText = stringResource(R.string.text_cancel).toUpperCaseTurkish(),
                onFirstButtonClick = SingleShipmentToggleAction(viewModel, isChecked),
                onSecondButtonClick = DismissSeparateSheet,
            )
    }
}
