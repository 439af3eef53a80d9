/*
 * Back handler of the address-change sheet. It clears errors and closes only the top dialog,
 * leaving the address and packaging selection untouched.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager

internal class DismissAddressChangeDialog(
    private val viewModel: DeliveryInformationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearErrors()
        MultipleComposeDialogManager.dismissTop()
    }
}
