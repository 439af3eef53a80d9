/*
 * Adapts a product-card tap into a no-argument callback that forwards the captured context and
 * nullable product id to NavigationHelper.openProductDetail.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

/**
 * Opens product detail from product card.
 */
internal class ProductCardBasketProductCardClosure1x1x2x1(
    private val context: Context,
    private val productId: String?,
) : () -> Unit {
    override fun invoke() {
        NavigationHelper.openProductDetail(context, productId)
    }
}
