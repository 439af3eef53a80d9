/*
 * Provides one shared callback that receives an AttributeOption and ignores it, for callers that
 * must supply an option handler without any effect.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.model.responses.preowned.AttributeOption

internal class ProductFeaturesSectionProductFeaturesSectionClosure : (AttributeOption) -> Unit {
    override fun invoke(option: AttributeOption) {
    }

    companion object {
        val noOpOptionHandler = ProductFeaturesSectionProductFeaturesSectionClosure()
    }
}
