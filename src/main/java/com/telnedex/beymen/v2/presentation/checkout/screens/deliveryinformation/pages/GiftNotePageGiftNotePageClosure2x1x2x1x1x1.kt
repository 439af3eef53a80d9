/*
 * Draws a full white rectangle as a background. A single shared INSTANCE with arity 1 is reused,
 * since the lambda captures no state.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.pages

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

// Fills the area behind the content with white
internal class GiftNotePageGiftNotePageClosure2x1x2x1x1x1(arity: Int) : Lambda<Unit>(arity), (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    scope.drawRect(Color.White)
  }

  companion object {
    /**
     * Exposes INSTANCE as a static field, so callers reuse one object without a getter.
     */
    @JvmField
    val INSTANCE = GiftNotePageGiftNotePageClosure2x1x2x1x1x1(1)
  }
}
