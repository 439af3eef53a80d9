/*
 * A callback run after an attempt to remove a favourite. On success it drops the item from the
 * listed favourites and marks it removed. When the removal came from adding to the basket, it
 * first emits CartAdded and sends a basket add event with quantity "1" from the favourites source.
 * On failure it emits FavoriteRemoveFailed and changes no list.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct

internal class FavouriteViewModelRemoveFromFavouriteClosure1x1(
    private val viewModel: FavouriteViewModel,
    private val item: FavProduct,
    private val isFromAddToBasket: Boolean
) : (Boolean, String?) -> Unit {

    override fun invoke(isSuccess: Boolean, message: String?) {
        if (isSuccess) {
            viewModel.favourites.remove(item)
            if (isFromAddToBasket) {
                // tryEmit is used because this callback is not a suspend function.
                viewModel.events.tryEmit(FavoriteEvent.CartAdded)
                viewModel.bigDataManager.sendBasketEvent(
                    item.convertToBigDataEventModel(
                        selectedProductQuantity = "1",
                        eventSourceType = BigDataEventSourceType.Favorites,
                        steps = BasketSteps.ADD_STEP
                    )
                )
                viewModel.markRemoved(item)
            } else {
                viewModel.markRemoved(item)
            }
        } else {
            viewModel.events.tryEmit(
                FavoriteEvent.FavoriteRemoveFailed
            )
        }
    }
}
