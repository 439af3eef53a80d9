/*
 * Check-box change handler that flips the shared isChecked state. It ignores the Boolean it is
 * given and inverts the current value instead, so each call switches between true and false.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.onecard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class OneCardScreenOneCardScreenClosure5x1x1x10x1x1 : Function1<Boolean, Unit> {
    private val isChecked: MutableState<Boolean>
    private val outlinedText: MutableState<TextFieldValue>

    constructor(
        isChecked: MutableState<Boolean>,
        outlinedText: MutableState<TextFieldValue>,
    ) : super() {
        this.isChecked = isChecked
        this.outlinedText = outlinedText
    }

    // Toggles the check box state.
    override fun invoke(value: Boolean) {
        if (!isChecked.value) {
            val text = outlinedText.value.text
        }
        // The new state comes from the old one, not from value: if isChecked is false, a call with
        // false still sets it to true.
        isChecked.value = !isChecked.value
    }
}
