/*
 * Clears errors, then closes only the topmost dialog, so any dialog stacked beneath it stays open.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager

internal class DeliveryToAddressTabDeliveryToAddressTabClosure7x2(private val viewModel: DeliveryInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearErrors()
        MultipleComposeDialogManager.dismissTop()
    }
}
