/*
 * Composable item lambda that adds vertical empty space of productsBottomSpacing dp below the
 * product rows of a lazy list, with the height fixed when the object is built.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DeliveryChangeProductInformationSheetDeliveryChangeProductInformationSheetClosure2x1x3x3(
    private val productsBottomSpacing: Float
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The Float is read as density-independent pixels, so 12f gives a 12 dp gap. The item
        // scope is not used.
        Spacer(Modifier.height(productsBottomSpacing.dp))
    }
}
