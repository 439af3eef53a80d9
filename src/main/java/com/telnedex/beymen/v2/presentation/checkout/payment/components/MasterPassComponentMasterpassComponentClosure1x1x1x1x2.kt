/*
 * Installs tap detection for a pointer-input handler and hands each tap to TermsTapListener. The
 * shared layout state, annotated text and context pass through unchanged.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

internal class MasterPassComponentMasterpassComponentClosure1x1x1x1x2(
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val annotatedString: AnnotatedString,
    private val context: Context
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A fresh listener is built each time this handler runs. The listener reads the layout
        // state at tap time, so it uses whatever layout was stored last.
        detectTapGestures(
            onTap = TermsTapListener(
                layoutResult = layoutResult,
                annotatedString = annotatedString,
                context = context
            )
        )
    }
}
