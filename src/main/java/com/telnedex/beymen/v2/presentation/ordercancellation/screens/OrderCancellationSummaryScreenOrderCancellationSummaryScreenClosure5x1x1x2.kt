/*
 * Draws the promotion products section as lazy list content: nothing when there are no promotion
 * products, otherwise a 16dp spacer and a titled section with one component per item, in list
 * order. The class implements the composable function type that takes a LazyItemScope, so an
 * instance can be passed wherever such content is expected.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.ordercancellation.components.PromotionProductComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent

internal class OrderCancellationSummaryScreenOrderCancellationSummaryScreenClosure5x1x1x2(
    private val promotionProducts: ArrayList<CancellableOrderItem>?
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        promotionProducts?.let {
            // A null list and an empty list both render nothing, not even the spacer or the title.
            if (promotionProducts.isNotEmpty()) {

                Spacer(modifier = Modifier.height(16.dp))
                ReturnTitleComponent(stringResource(id = R.string.promotion_products)) {
                    promotionProducts.forEach {
                        // Each promotion item is shown with its card only, without the notice.
                        PromotionProductComponent(
                            isReturn = false,
                            item = it,
                            isInfoVisible = false
                        )
                    }
                }
            }
        }
    }
}
