/*
 * Provides one shared no-argument action that does nothing, usable as a default callback.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

internal class ProductFeaturesSectionFieldComponentClosure2 : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val noOpAction = ProductFeaturesSectionFieldComponentClosure2()
    }
}
