/*
 * Provides one shared two-argument callback that takes an index and an AttributeOption and ignores
 * both, for callers that need an indexed option handler with no effect.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.model.responses.preowned.AttributeOption

internal class ProductFeaturesSectionProductFeaturesSectionClosure2 : (Int, AttributeOption) -> Unit {
    override fun invoke(
        index: Int,
        option: AttributeOption,
    ) {
    }

    companion object {
        val noOpIndexedOptionHandler = ProductFeaturesSectionProductFeaturesSectionClosure2()
    }
}
