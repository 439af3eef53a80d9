/*
 * Builds a list key from a row's index and product id, e.g. index 3 with product 812 gives "3
 * 812".
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryItem

internal object PreviouslyAddedItemsScreenPreviouslyAddedItemsScreenClosure4x1x1 : (Int, BasketHistoryItem) -> Any {
    override fun invoke(index: Int, item: BasketHistoryItem): String {
        return "$index ${item.productId}"
    }
}
