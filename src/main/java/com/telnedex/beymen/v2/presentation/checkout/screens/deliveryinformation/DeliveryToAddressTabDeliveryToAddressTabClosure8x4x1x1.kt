/*
 * Stores the shipment choice captured at construction through setIsSingleShipment, then dismisses
 * the open dialog, so the choice is saved before the sheet closes.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x4x1x1(
    private val viewModel: DeliveryInformationViewModel,
    private val isSingle: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.setIsSingleShipment(isSingle)
        ComposableDialogManager.dismiss()
    }
}
