/*
 * Filters phone input so that only values starting with 5 and at most 10 characters long are
 * stored.
 */
package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import com.telnedex.beymen.R

class AddressScreenAddressScreenClosure5x4x5(
    private val viewModel: AddAddressViewModelV2,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.startsWith("5")) {
            // Longer input, such as 11 digits, is ignored, and the previous value and error stay.
            if (value.length <= 10) {
                viewModel.phone.value = value
                viewModel.setPhoneError(null)
                viewModel.onInputChanged()
            }
        } else {
            viewModel.phone.value = ""
            viewModel.onInputChanged()
            // Clearing the field leaves any earlier error in place.
            if (value.isNotEmpty()) {
                viewModel.setPhoneError(context.getString(R.string.error_phone_number_format))
            }
        }
    }
}
