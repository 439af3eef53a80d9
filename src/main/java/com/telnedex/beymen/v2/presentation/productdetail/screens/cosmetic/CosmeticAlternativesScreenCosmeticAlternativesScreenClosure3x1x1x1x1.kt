/*
 * Fills a lazy list with one leading item from a shared content lambda, then one item per
 * alternative, whose content type and content come from two closures that read the same captured
 * list by index.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.telnedex.beymen.v2.data.model.response.productdetail.CosmeticProductItems
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel

internal class CosmeticAlternativesScreenCosmeticAlternativesScreenClosure3x1x1x1x1(
    private val alternatives: List<CosmeticProductItems>,
    private val productModel: NewProductDetailResponseModel,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An 8dp spacer is emitted as its own item ahead of the alternatives, so with an empty
        // list only the spacer shows.
        scope.item(
            content = cosmeticAlternativesLambda
        )

        // With key null, items are identified by position, so remembered per-item state follows
        // the index: removing alternatives[0] leaves what was alternatives[1] at index 0, holding
        // the old first item's state.
        scope.items(
            count = alternatives.size,
            key = null,
            contentType = CosmeticAlternativesScreenCosmeticAlternativesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x1x1x2(alternatives),
            itemContent = CosmeticAlternativesScreenCosmeticAlternativesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x1x1x3(
                alternatives,
                productModel,
                context
            )
        )
    }

}
