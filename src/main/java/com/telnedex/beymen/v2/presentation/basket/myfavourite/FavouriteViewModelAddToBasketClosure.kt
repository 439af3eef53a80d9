/*
 * Adds one favourite to the cart through CartManager and updates the favourites screen from the
 * completion callback. On success it sends a basket analytics event, marks the item removed,
 * records a REMOVE tracker action and drops the item from the favourite list. On failure it emits
 * the error message. Loading is shown before the call and hidden after either outcome.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.utils.FavoriteActionTracker
import com.telnedex.beymen.v2.presentation.utils.FavoriteOperation
import kotlinx.coroutines.CoroutineScope

internal class FavouriteViewModelAddToBasketClosure(
    private val viewModel: FavouriteViewModel,
    private val productId: String,
    private val variantID: String,
    private val categoryCode: String?,
    private val quantity: String,
    private val item: FavProduct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        // The callback receives an error message and a success flag, and all list and event work
        // happens inside it rather than after addToCart returns.
        CartManager.addToCart(productId, variantID, categoryCode, quantity) { errorMessage, isSuccess ->
            if (isSuccess) {
                val bigDataModel = item.convertToBigDataEventModel(
                    selectedProductQuantity = "1",
                    eventSourceType = BigDataEventSourceType.Favorites,
                    steps = BasketSteps.ADD_STEP
                )
                viewModel.bigDataManager.sendBasketEvent(bigDataModel)
                viewModel.markRemoved(item)

                item.productId?.let {
                    // The tracker size id falls back to 1 when the item has no price.
                    FavoriteActionTracker.addAction(
                        productId = it,
                        productFavoriteId = item.sizes?.firstOrNull { size -> size.isSelected == true }?.variantId,
                        productSizeFavoriteId = item.actualPrice?.toInt() ?: 1,
                        operation = FavoriteOperation.REMOVE
                    )
                }

                viewModel.favourites.remove(item)

            } else {
                viewModel.events.tryEmit(FavoriteEvent.Error(errorMessage))
            }
            viewModel.hideLoading()
        }
    }
}
