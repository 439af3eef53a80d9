/*
 * Stores typed email, runs input-change handling and clears any email error.
 */
package com.telnedex.beymen.v2.presentation.address

internal class EmailChanged(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(email: String) {
        viewModel.email.value = email
        viewModel.onInputChanged()
        viewModel.setEmailError(null)
    }
}
