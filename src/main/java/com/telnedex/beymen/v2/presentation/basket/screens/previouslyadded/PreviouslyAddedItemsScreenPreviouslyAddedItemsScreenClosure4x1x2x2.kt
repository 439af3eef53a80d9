/*
 * Adds a history row to the basket with quantity "1" for the size id passed in. Before that it
 * logs an add-to-cart event with the product id (0 when null) and the actual price. A missing
 * category is sent as an empty string.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import android.content.Context
import com.telnedex.beymen.v2.analytics.FacebookManagerV2
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryItem

internal class PreviouslyAddedItemsScreenPreviouslyAddedItemsScreenClosure4x1x2x2(
    private val context: Context,
    private val item: BasketHistoryItem,
    private val viewModel: PreviouslyAddedViewModel,
) : (Int?) -> Unit {
    override fun invoke(sizeId: Int?) {
        FacebookManagerV2.logAddToCart(context, item.productId ?: 0, item.actualPrice)
        viewModel.addToBasket(
            productId = item.productId.toString(),
            variantID = sizeId.toString(),
            categoryCode = item.category.orEmpty(),
            quantity = "1",
            item = item
        )
    }
}
