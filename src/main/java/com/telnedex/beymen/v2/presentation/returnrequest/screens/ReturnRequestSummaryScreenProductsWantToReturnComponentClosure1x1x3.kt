/*
 * Adds the promotion-products section to the return summary list: when the captured list has
 * entries, it emits a 16 dp gap and a titled block listing them through PromotionProductsContent.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent

internal class ReturnRequestSummaryScreenProductsWantToReturnComponentClosure1x1x3(
    private val promotionProducts: ArrayList<CancellableOrderItem>?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null or empty list emits nothing at all, not even the spacer, so the section leaves no
        // blank gap in the list.
        if (!promotionProducts.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            ReturnTitleComponent(
                title = stringResource(id = R.string.promotion_products),
                content = { PromotionProductsContent(promotionProducts) }
            )
        }
    }
}
