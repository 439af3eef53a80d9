/*
 * Forwards a keyed item's offset and size to the view model, reordering the arguments because
 * putItemSize takes the key last.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class FilterScreenFilterScreenClosure5x1x1x5(private val viewModel: ProductListViewModel) : (String, IntOffset, IntSize) -> Unit {
    override fun invoke(key: String, offset: IntOffset, size: IntSize) {
        viewModel.putItemSize(
            offset,
            size,
            key
        )
    }
}
