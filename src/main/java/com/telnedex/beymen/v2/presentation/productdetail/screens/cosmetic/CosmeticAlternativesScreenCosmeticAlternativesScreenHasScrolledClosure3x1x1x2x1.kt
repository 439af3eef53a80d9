/*
 * Reports whether a lazy list has moved away from its very top.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import androidx.compose.foundation.lazy.LazyListState

internal class CosmeticAlternativesScreenCosmeticAlternativesScreenHasScrolledClosure3x1x1x2x1(
    private val listState: LazyListState
): () -> Boolean {
    override fun invoke(): Boolean {
        // Index 0 with offset 12 counts as scrolled; only index 0 with offset 0 gives false.
        return listState.firstVisibleItemIndex > 0 ||
                listState.firstVisibleItemScrollOffset > 0
    }
}
