/*
 * Provides one shared callback that accepts an AttributeOption and does nothing, for callers that
 * must pass a handler but need no effect.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.model.responses.preowned.AttributeOption

internal class ProductFeaturesSectionCategoryFieldClosure : (AttributeOption) -> Unit {
    override fun invoke(option: AttributeOption) {
    }

    companion object {
        val noOpOptionHandler = ProductFeaturesSectionCategoryFieldClosure()
    }
}
