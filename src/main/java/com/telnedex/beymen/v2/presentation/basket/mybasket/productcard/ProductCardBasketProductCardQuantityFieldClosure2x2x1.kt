/*
 * A callback that writes false into the shared isExpanded state, so any composable reading that
 * state recomposes collapsed.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.runtime.MutableState

/**
 * Collapses the quantity menu.
 */
internal class ProductCardBasketProductCardQuantityFieldClosure2x2x1(
    private val isExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = false
    }
}
