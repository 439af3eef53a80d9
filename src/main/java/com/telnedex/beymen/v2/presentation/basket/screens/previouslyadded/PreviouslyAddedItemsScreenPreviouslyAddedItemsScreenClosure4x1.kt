/*
 * Fills a lazy list with one card per basket-history entry, each followed by a divider, and adds a
 * progress row while the next page loads. The class is a function object over the list scope. It
 * captures the items, view model, context, view and UI state when it is built. Each call to invoke
 * reads the state's current value to decide whether the loading row is shown.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryItem
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

internal class PreviouslyAddedItemsScreenPreviouslyAddedItemsScreenClosure4x1(
    private val basketHistoryItems: List<BasketHistoryItem>,
    private val viewModel: PreviouslyAddedViewModel,
    private val context: Context,
    private val view: View,
    private val uiState: State<PreviouslyAddedUiState>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Keys are list positions, not product ids, so removing the entry at index 1 of three
        // gives the former index-2 entry key 1.
        scope.itemsIndexed(
            items = basketHistoryItems,
            key = { index, _ -> index },
        ) { _, item ->
            with(item) {
                // The card's actions receive this item and the view
                // model, so each row acts on its own product.
                PreviouslyAddedCard(
                    productId = productId,
                    image = image,
                    brandName = brandName,
                    displayName = displayName,
                    attributeText = variantDisplayName,
                    sizeConstant = sizeConstant,
                    priceType = PriceTypeAndPropertiesManager.fromProductModel(
                        toProductPriceTypeAndPropertiesModel()
                    ),
                    actualPrice = actualPrice?.toInt(),
                    sizeList = toSizeList(),
                    campaignDescription = null,
                    onRemove = PreviouslyAddedItemsScreenPreviouslyAddedItemsScreenClosure4x1x2x1(
                        this,
                        viewModel,
                        context,
                        view,
                    ),
                    onAddToBasket = PreviouslyAddedItemsScreenPreviouslyAddedItemsScreenClosure4x1x2x2(
                        context,
                        this,
                        viewModel,
                    ),
                )
                Divider()
            }
        }
        // Only one progress row is added, after the last card, and only while the current state
        // reports pagination loading.
        if (uiState.value.isPaginationLoading) {
            scope.item(content = progressItemLambda)
        }
    }
}
