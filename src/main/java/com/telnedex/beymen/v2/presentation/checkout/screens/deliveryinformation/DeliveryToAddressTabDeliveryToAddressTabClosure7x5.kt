/*
 * Applies the together-delivery choice captured at construction, then clears errors and closes all
 * dialogs. The flag is fixed per instance, so each choice needs a new handler.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager

internal class DeliveryToAddressTabDeliveryToAddressTabClosure7x5(
    private val viewModel: DeliveryInformationViewModel,
    private val checkedTogetherDelivery: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.setIsSingleShipment(checkedTogetherDelivery)
        viewModel.clearErrors()
        MultipleComposeDialogManager.dismissAll()
    }
}
