/*
 * Suspending lambda that asks the view model's remove-favourite use case to drop one product
 * variant and reports the result as a FavoriteEvent. Unlike the add-to-basket variant, it handles
 * the result inline.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import kotlinx.coroutines.CoroutineScope

internal class FavouriteViewModelRemoveFromFavouriteWithEventsClosure(
    private val item: FavProduct,
    private val viewModel: FavouriteViewModel,
    private val variantId: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null product id skips the request entirely, so neither event is emitted.
        item.productId?.let {
            // The trailing lambda gets a success flag and a message that is ignored here.
            viewModel.removeFavoriteUseCase.invoke(
                productId = it,
                variantId = variantId,
                addedPrice = item.actualPrice?.toInt() ?: 1
            ) { removalSuccess: Boolean, _: String? ->
                if(removalSuccess){
                    // Removing from the local list before emitting means observers of
                    // FavoriteRemoved see the updated favourites.
                    viewModel.favourites.remove(item)
                    viewModel.events.tryEmit(FavoriteEvent.FavoriteRemoved)
                    viewModel.markRemoved(item)
                }else {
                    viewModel.events.tryEmit(FavoriteEvent.FavoriteRemoveFailed)
                }
            }
        }
        // Loading is switched off on every path, whether or not a product id was present.
        viewModel.updateLoading(false)

    }
}
