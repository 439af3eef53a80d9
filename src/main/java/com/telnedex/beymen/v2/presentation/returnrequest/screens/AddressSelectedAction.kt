/*
 * Stores the address chosen in the address sheet into the view model's reasonState, which
 * submission later reads.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.AddressModel

internal class AddressSelectedAction(

    private val viewModel: LargeProductViewModel

) : (AddressModel) -> Unit {
    override fun invoke(selectedAddress: AddressModel) {
        viewModel.reasonState.value = selectedAddress
    }

}
