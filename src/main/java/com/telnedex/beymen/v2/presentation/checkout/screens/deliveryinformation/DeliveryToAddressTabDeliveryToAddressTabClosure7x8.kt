/*
 * Switches packaging to PacketType.Separately through setPacketType and clears errors. It then
 * closes only the topmost dialog, so any dialog below it stays open.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager

internal class DeliveryToAddressTabDeliveryToAddressTabClosure7x8(private val viewModel: DeliveryInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setPacketType(PacketType.Separately)
        viewModel.clearErrors()
        MultipleComposeDialogManager.dismissTop()
    }
}
