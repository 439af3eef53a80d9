/*
 * Does the same steps as ConfirmAddressChangeDialogAction. It selects the pending
 * fastSelectDeliveryChangesAddress if one is present, forces PacketType.Separately, clears
 * single-shipment and errors, then closes all dialogs.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager

internal class DeliveryToAddressTabDeliveryToAddressTabClosure7x1(
    private val viewModel: DeliveryInformationViewModel,
    private val uiState: State<DeliveryToAddressUiState>,
) : () -> Unit {
    override fun invoke() {
        // The address is looked up at click time, and a null value skips only this step.
        uiState.value.fastSelectDeliveryChangesAddress?.let {
            viewModel.selectAddress(it, true)
        }
        viewModel.packetType.value = PacketType.Separately
        viewModel.isSingleShipment.value = false
        viewModel.clearErrors()
        MultipleComposeDialogManager.dismissAll()
    }
}
