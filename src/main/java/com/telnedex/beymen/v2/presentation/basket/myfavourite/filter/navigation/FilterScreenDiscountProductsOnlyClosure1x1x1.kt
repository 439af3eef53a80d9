/*
 * A no-argument callback whose invoke deliberately performs no action at all.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

internal object FilterScreenDiscountProductsOnlyClosure1x1x1 : () -> Unit {

    override fun invoke() {
        // Intentionally does nothing.
    }
}
