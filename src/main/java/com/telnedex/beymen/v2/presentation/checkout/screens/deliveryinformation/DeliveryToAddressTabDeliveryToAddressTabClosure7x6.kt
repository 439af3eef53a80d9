/*
 * Clears errors and closes only the topmost dialog, behaving the same as
 * DismissAddressChangeDialog.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager

internal class DeliveryToAddressTabDeliveryToAddressTabClosure7x6(private val viewModel: DeliveryInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearErrors()
        MultipleComposeDialogManager.dismissTop()
    }
}
