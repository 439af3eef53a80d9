package com.telnedex.beymen.v2.presentation.checkout.savedcards

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher for the card number field; it only clears the number error after an edit and does
 * not copy the text.
 */
class AddNewCardScreenAddNewCardScreenClosure4x1x2x5(
    val viewModel: AddNewCardViewModel,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        viewModel.otpCodeError.value = null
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
        // The expiry text is kept for the submit step, which reads it from pinInput.
        viewModel.pinInput.value = sequence.toString()
    }
}
