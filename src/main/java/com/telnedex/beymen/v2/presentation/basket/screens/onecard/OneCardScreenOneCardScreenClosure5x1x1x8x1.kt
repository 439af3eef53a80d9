/*
 * Fill-in-maximum action. It writes the shared maximum usable amount into the amount field with a
 * comma as the decimal mark and puts the cursor at the end. It also unchecks the use-all box, so a
 * filled-in amount and the check box are not both set by this action.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.atomic.AtomicReference

internal class OneCardScreenOneCardScreenClosure5x1x1x8x1 : Function0<Unit> {
    private val maxUsingAmount: AtomicReference<Double?>
    private val outlinedText: MutableState<TextFieldValue>
    private val isChecked: MutableState<Boolean>

    constructor(
        maxUsingAmount: AtomicReference<Double?>,
        outlinedText: MutableState<TextFieldValue>,
        isChecked: MutableState<Boolean>,
    ) : super() {
        this.maxUsingAmount = maxUsingAmount
        this.outlinedText = outlinedText
        this.isChecked = isChecked
    }

    // Fills the field with the maximum usable amount and clears the check box.
    override fun invoke() {
        val text = maxUsingAmount.get().toString().replace(".", ",", false)
        // The length comes from the dot form. Swapping one character keeps the length the same, so
        // "150.0" shown as "150,0" puts the cursor at 5, the end of the text.
        val length = maxUsingAmount.get().toString().length
        outlinedText.value = TextFieldValue(text, TextRange(length, length))
        isChecked.value = false
    }
}
