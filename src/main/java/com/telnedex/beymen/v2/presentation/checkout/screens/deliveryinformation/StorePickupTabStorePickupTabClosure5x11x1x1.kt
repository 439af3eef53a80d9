/*
 * A callback that stores the checked flag in the view model's isSingleShipment and then dismisses
 * the dialog shown by ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class StorePickupTabStorePickupTabClosure5x11x1x1(
    private val viewModel: DeliveryInformationViewModel,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.isSingleShipment.value = checked
        ComposableDialogManager.dismiss()
    }
}
