/*
 * When invoked, writes null into the captured MutableState, so every composition reading it
 * recomposes and sees no initial selection.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.AddressModel

// Resets the initially selected address.
internal class AddressSectionAddressSectionClosure7x1(
    private val initialSelectedAddress: MutableState<AddressModel?>
) : () -> Unit {
    override fun invoke() {
        initialSelectedAddress.value = null
    }
}
