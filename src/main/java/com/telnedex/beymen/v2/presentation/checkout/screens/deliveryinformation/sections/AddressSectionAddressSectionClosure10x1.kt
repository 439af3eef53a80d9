/*
 * A callback that clears the held selected-address state by setting its value to null each time it
 * is invoked.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.AddressModel

internal class AddressSectionAddressSectionClosure10x1(
    private val initialSelectedAddress: MutableState<AddressModel?>
) : () -> Unit {
    override fun invoke() {
        initialSelectedAddress.value = null
    }
}
