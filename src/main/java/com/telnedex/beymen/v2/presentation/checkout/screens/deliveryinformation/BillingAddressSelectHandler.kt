/*
 * Sets the view model's invoice address to the address chosen in the billing address sheet.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.AddressModel

internal class BillingAddressSelectHandler(
    private val viewModel: DeliveryInformationViewModel,
) : Function1<AddressModel, Unit> {
    override fun invoke(address: AddressModel) {
        viewModel.invoiceAddress.value = address
    }
}
