package com.telnedex.beymen.useraccountupdate

import android.annotation.SuppressLint
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * Fields that show a stored value masked with '*' (phone, e-mail): the masked text is cleared as
 * soon as the field is focused or touched, so that a new value is typed in full. mode 0 is a phone
 * field, mode 1 an e-mail field; both behave alike.
 */
fun EditText.addPhoneEditTextListeners() {
    onFocusChangeListener = EditTextFocusListener(this, 0)
    setOnTouchListener(EditTextTouchListener(this, 0))
}

/** Formats the typed phone number as a Turkish number, as the bound value is shown. */
fun applyPhoneNumberMask(editText: EditText) {
    editText.addTextChangedListener(PhoneNumberFormattingTextWatcher("TR"))
}

private fun EditText.clearMaskedText() {
    if (text.toString().contains("*")) setText("")
}

class EditTextFocusListener(private val editText: EditText, private val mode: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) editText.clearMaskedText()
    }
}

class EditTextTouchListener(private val editText: EditText, private val mode: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) editText.clearMaskedText()
        // The touch still reaches the field, which places the cursor and opens the keyboard.
        return false
    }
}
