/*
 * Turns an address choice into a fast-delivery change request of type CHANGE_ADDRESS; the address
 * is not selected here but handed to requestFastDeliveryChanges.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.AddressModel

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x4(
    private val viewModel: DeliveryInformationViewModel
) : (AddressModel) -> Unit {
    override fun invoke(address: AddressModel) {
        viewModel.requestFastDeliveryChanges(
            address,
            FastDeliveryChangesBottomSheetType.CHANGE_ADDRESS
        )
    }
}
