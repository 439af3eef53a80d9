/*
 * Phone field handler that filters input before storing it in the view model.
 */
package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import com.telnedex.beymen.R

 class EditAddressScreenEditAddressScreenClosure7x4x5(
    private val viewModel: EditAddressViewModel,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        // Only numbers starting with "5" are accepted, up to 10 digits
        if (phoneNumber.startsWith("5")) {
            // Longer input is dropped with no change, so the stored number and its error stay as
            // they were; for example, an 11th digit is ignored.
            if (phoneNumber.length <= 10) {
                viewModel.phoneNumber = phoneNumber
                viewModel.enableValidation()
                viewModel.phoneNumberError = null
            }
        } else {
            // Any other input clears the stored number. The format error is set only for non-empty
            // text, so emptying the field leaves the existing error as it was.
            viewModel.phoneNumber = ""
            viewModel.enableValidation()
            if (phoneNumber.length > 0) {
                viewModel.phoneNumberError = context.getString(R.string.error_phone_number_format)
            }
        }
    }
}
