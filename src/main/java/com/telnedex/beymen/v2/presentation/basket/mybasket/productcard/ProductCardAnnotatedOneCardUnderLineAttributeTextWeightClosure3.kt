package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.runtime.Composable

// Re-runs the underlined attribute text with the captured arguments when its scope recomposes.
internal class ProductCardAnnotatedOneCardUnderLineAttributeTextWeightClosure3(private val changed: Int, private val attributeName: String?, private val attributeBalance: String?, private val onClick: () -> Unit) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    annotatedOneCardUnderLineAttributeTextWeight(attributeName, attributeBalance, onClick)
  }
}
