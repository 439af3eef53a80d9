/*
 * Handles edits to the address title field: accepted text is stored, input-change handling runs,
 * and any title error is cleared.
 */
package com.telnedex.beymen.v2.presentation.address

internal class AddressDescriptionChanged(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(title: String) {
        // Input longer than 30 characters is ignored
        if (title.length <= 30) {
            viewModel.addressTitle.value = title
            viewModel.onInputChanged()
            viewModel.addressTitleError.value = null
        }
    }
}
