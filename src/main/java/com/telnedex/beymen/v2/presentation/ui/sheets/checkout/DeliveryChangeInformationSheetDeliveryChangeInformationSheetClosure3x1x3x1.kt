/*
 * Supplies lazy-list item content that draws only a vertical gap of productsTopSpacing, fixed at
 * construction; the LazyItemScope argument is ignored.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class DeliveryChangeInformationSheetDeliveryChangeInformationSheetClosure3x1x3x1(
    private val productsTopSpacing: Dp
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // A 0.dp value gives an item with no height.
        Spacer(Modifier.height(productsTopSpacing))
    }
}
