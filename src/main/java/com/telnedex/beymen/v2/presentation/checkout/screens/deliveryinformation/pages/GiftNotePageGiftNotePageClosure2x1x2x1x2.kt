package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.pages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Spacer item placed after the products, as tall as the buttons laid over the list
internal class GiftNotePageGiftNotePageClosure2x1x2x1x2(
    private val productsBottomSpacing: Dp,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    // For example, 12dp plus buttons measured at 240px on a 3.0 density screen gives 92dp.
    Spacer(modifier = Modifier.height(productsBottomSpacing))
  }
}
