package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the underlined attribute text with the captured arguments when its scope recomposes.
internal class ProductCardAnnotatedOneCardUnderLineAttributeTextWeightClosure3(private val changed: Int, private val attributeName: String?, private val attributeBalance: String?, private val onClick: () -> Unit) : Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    flags: Int,
  ) {
    // Setting bit 1 of the changed flags forces the call to recompose rather than skip; the
    // incoming flags are not used.
    annotatedOneCardUnderLineAttributeTextWeight(updateChangedFlags(changed or 1), composer, attributeName, attributeBalance, onClick)
  }
}
