/*
 * Checkbox handler that writes the new value into the view model's isProcessing state. It sets the
 * shared flag first, so the save handler keeps this choice instead of the initial favorite value.
 */
package com.telnedex.beymen.v2.presentation.address

import java.util.concurrent.atomic.AtomicReference

 class EditAddressScreenEditAddressScreenClosure7x4x21(
    private val isFavoriteCbClicked: AtomicReference<Boolean?>,
    private val viewModel: EditAddressViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isFavoriteCbClicked.set(true)
        viewModel.isProcessing.value = value
    }
}
