/*
 * Copies each edit into shared text state, which the submit action later reads as the card name.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.runtime.MutableState

internal class MasterPassComponentMasterpassComponentClosure1x1x1x1x4x1x1x1(
    private val outlinedText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        outlinedText.value = text
    }
}
