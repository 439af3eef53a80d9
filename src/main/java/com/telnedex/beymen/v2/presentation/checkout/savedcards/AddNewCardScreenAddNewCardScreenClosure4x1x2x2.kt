/*
 * Watches a text field: each change copies the whole current text into otpCode, and after every
 * edit phoneNumberError is cleared, so an earlier phone error goes away as soon as the user types.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import android.text.Editable
import android.text.TextWatcher

class AddNewCardScreenAddNewCardScreenClosure4x1x2x2(
    val viewModel: AddNewCardViewModel,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        viewModel.phoneNumberError.value = null
    }

    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        val text = sequence.toString()
        viewModel.otpCode.value = text
    }
}
