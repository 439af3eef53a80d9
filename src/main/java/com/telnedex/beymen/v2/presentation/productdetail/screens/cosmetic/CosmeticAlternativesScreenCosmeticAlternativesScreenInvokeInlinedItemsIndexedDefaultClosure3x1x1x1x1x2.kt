package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import com.telnedex.beymen.v2.data.model.response.productdetail.CosmeticProductItems

/**
 * Content type of the alternatives rows: itemsIndexed's default, null for every row.
 */
internal class CosmeticAlternativesScreenCosmeticAlternativesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x1x1x2(
    private val alternatives: List<CosmeticProductItems>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
