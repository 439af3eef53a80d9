/*
 * A callback that takes a PacketType and writes it into the view model's packetType value,
 * replacing the previous one.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal class StorePickupTabStorePickupTabClosure5x9(private val viewModel: DeliveryInformationViewModel):
    (com.telnedex.beymen.v2.presentation.checkout.components.PacketType) -> Unit {
    override fun invoke(packetType: com.telnedex.beymen.v2.presentation.checkout.components.PacketType) {
        viewModel.packetType.value = packetType

    }
}
