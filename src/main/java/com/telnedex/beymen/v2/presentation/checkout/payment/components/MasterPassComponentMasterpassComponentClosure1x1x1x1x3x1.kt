/*
 * Stores each newly computed text layout in shared state, so a tap handler can later map tap
 * positions to character offsets.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class MasterPassComponentMasterpassComponentClosure1x1x1x1x3x1(
    private val layoutResult: MutableState<TextLayoutResult?>
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        layoutResult.value = textLayoutResult
    }
}
