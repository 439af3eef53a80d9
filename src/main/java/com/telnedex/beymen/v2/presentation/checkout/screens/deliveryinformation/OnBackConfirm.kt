/*
 * Passes false to setDeliveryMode, marked as coming from the bottom sheet. Only after that does it
 * call ComposableDialogManager.dismiss(), so the mode is set before the sheet closes.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class OnBackConfirm(private val viewModel: DeliveryInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setDeliveryMode(false, fromSelectedCityBottomSheet = true)
        ComposableDialogManager.dismiss()
    }
}
