/*
 * Change handler for the amount field. Each edit is checked with isValidAmount; if it fails, it is
 * dropped and the shared text keeps its last value. An accepted edit above the shared maximum is
 * replaced by the maximum, written with a comma and with the cursor at its end. Any other accepted
 * edit is stored as typed.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.telnedex.beymen.v2.presentation.utils.isValidAmount
import java.util.concurrent.atomic.AtomicReference

internal class OneCardScreenOneCardScreenClosure5x1x1x9x1 : Function1<TextFieldValue, Unit> {
    private val maxUsingAmount: AtomicReference<Double?>
    private val outlinedText: MutableState<TextFieldValue>

    constructor(
        maxUsingAmount: AtomicReference<Double?>,
        outlinedText: MutableState<TextFieldValue>,
    ) : super() {
        this.maxUsingAmount = maxUsingAmount
        this.outlinedText = outlinedText
    }

    // Accepts valid input and caps it at the maximum usable amount.
    override fun invoke(value: TextFieldValue) {
        var newValue = value
        val annotatedString = value.annotatedString
        if (annotatedString.text.isValidAmount()) {
            val text = annotatedString.text
            // Blank text skips the parse and is stored as is, so the field can be cleared. The
            // comma becomes a dot only for the comparison: with a maximum of 100.0, typing "120,5"
            // stores "100,0". The maximum must not be null when non-blank text arrives here.
            if (!text.isBlank() && text.replace(",", ".", false).toDouble() > maxUsingAmount.get()!!) {
                val maxText = maxUsingAmount.get().toString().replace(".", ",", false)
                val length = maxUsingAmount.get().toString().length
                newValue = TextFieldValue(maxText, TextRange(length, length))
            }
            // The edit is stored only inside the valid branch, so rejected input never reaches the
            // field.
            outlinedText.value = newValue
        }
    }
}
