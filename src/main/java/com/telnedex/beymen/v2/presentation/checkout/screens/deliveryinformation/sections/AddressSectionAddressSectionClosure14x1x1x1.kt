/*
 * An adapter that forwards each picked address, unchanged, to the billing-address selection
 * callback it was built with.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import com.telnedex.beymen.model.AddressModel

internal class AddressSectionAddressSectionClosure14x1x1x1(
    private val onSelectedBillingAddress: (AddressModel) -> Unit
) : (AddressModel) -> Unit {
    override fun invoke(model: AddressModel) = onSelectedBillingAddress(model)
}
