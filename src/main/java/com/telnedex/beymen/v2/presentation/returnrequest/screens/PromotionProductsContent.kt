/*
 * Renders each promotion item of a return as a PromotionProductComponent in return mode with its
 * info hidden; a null list draws nothing and an empty list draws nothing either.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.runtime.Composable

import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.ordercancellation.components.PromotionProductComponent

@Composable
internal fun PromotionProductsContent(
    promotionProducts: ArrayList<CancellableOrderItem>?
) {
    promotionProducts?.forEach { product ->
        PromotionProductComponent(
            isReturn = true,
            item = product,
            isInfoVisible = false
        )
    }
}
