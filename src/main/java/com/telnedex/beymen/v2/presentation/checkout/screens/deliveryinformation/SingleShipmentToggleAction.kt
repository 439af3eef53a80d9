/*
 * Confirm action of the separate-delivery sheet: it stores the captured isChecked as the
 * single-shipment setting, then closes the dialog.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class SingleShipmentToggleAction(
    private val viewModel: DeliveryInformationViewModel,
    private val isChecked: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setIsSingleShipment(isChecked)
        ComposableDialogManager.dismiss()
    }
}
