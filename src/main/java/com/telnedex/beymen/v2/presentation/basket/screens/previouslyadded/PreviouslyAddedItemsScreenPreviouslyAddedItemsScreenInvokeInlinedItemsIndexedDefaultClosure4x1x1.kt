/*
 * Wraps a two-argument key function into the index-only form, looking up the item at that index;
 * the index must be within items.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryItem

internal class PreviouslyAddedItemsScreenPreviouslyAddedItemsScreenInvokeInlinedItemsIndexedDefaultClosure4x1x1(
    private val items: List<BasketHistoryItem>,
    private val key: (Int, BasketHistoryItem) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
