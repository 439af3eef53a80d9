/*
 * Supplies lazy-list item content holding just a Spacer of productsBottomSpacing height, fixed
 * when the object is built; p1 goes unused.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class DeliveryChangeInformationSheetDeliveryChangeInformationSheetClosure3x1x4x3(
    private val productsBottomSpacing: Dp
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // A 0.dp value gives an item with no height.
        Spacer(Modifier.height(productsBottomSpacing))
    }
}
