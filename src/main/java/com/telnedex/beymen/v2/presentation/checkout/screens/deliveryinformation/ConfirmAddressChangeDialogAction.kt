/*
 * Confirm handler for the address-change sheet. It applies any address stored in
 * fastSelectDeliveryChangesAddress, resets packaging to separate shipment, clears errors and
 * closes every stacked dialog.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager

internal class ConfirmAddressChangeDialogAction(
    private val viewModel: DeliveryInformationViewModel,
    private val uiState: State<DeliveryToAddressUiState>,
) : () -> Unit {
    override fun invoke() {
        // The state is read when the handler is clicked, not when it is built. If no address is
        // pending, selection is skipped but the resets below still run.
        uiState.value.fastSelectDeliveryChangesAddress?.let {
            viewModel.selectAddress(it, true)
        }
        viewModel.packetType.value = PacketType.Separately
        viewModel.isSingleShipment.value = false
        viewModel.clearErrors()
        MultipleComposeDialogManager.dismissAll()
    }
}
