/*
 * Switches packaging to PacketType.Together through setPacketType, then clears errors. It closes
 * every stacked dialog, whereas the Separately handler closes only the top one.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager

internal class DeliveryToAddressTabDeliveryToAddressTabClosure7x7(private val viewModel: DeliveryInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setPacketType(PacketType.Together)
        viewModel.clearErrors()
        MultipleComposeDialogManager.dismissAll()
    }
}
