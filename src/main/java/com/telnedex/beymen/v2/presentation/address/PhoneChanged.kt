/*
 * Stores the typed phone number and clears any phone error.
 */
package com.telnedex.beymen.v2.presentation.address

internal class PhoneChanged(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(phone: String) {
        viewModel.phone.value = phone
        viewModel.setPhoneError(null)
    }
}
