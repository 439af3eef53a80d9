/*
 * Forwards each text change in a MasterPass input field to AddNewCardViewModel. It publishes the
 * field held in fieldRef to one of two view model states, chosen by kind. It also clears an error
 * value and hides the error TextView.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import android.view.View
import android.widget.TextView
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.attributes.MasterPassEditTextListener
import java.util.concurrent.atomic.AtomicReference

// kind 0 handles the CVC field, any other value the card number field.
class CardFieldListener(
    private val viewModel: AddNewCardViewModel,
    private val errorRef: AtomicReference<TextView?>,
    private val fieldRef: AtomicReference<MasterPassEditText?>,
    private val kind: Int
): MasterPassEditTextListener {
    /**
     * Both references are read at call time, so views stored after construction are seen. A null
     * field is published as null, and a null error view is skipped.
     */
    override fun onTextChanged() {
        when (kind) {
            0 -> {
                viewModel.pinVerificationState.value = fieldRef.get()
                viewModel.cardError.value = null
                errorRef.get()?.visibility = View.GONE
            }
            else -> {
                viewModel.registerCardState.value = fieldRef.get()
                viewModel.pinError.value = null
                errorRef.get()?.visibility = View.GONE
            }
        }
    }
}
