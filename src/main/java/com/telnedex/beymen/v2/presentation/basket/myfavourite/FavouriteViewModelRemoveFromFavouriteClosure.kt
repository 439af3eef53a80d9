/*
 * Suspending lambda that takes a coroutine scope it never uses and asks the view model's
 * remove-favourite use case to drop one product variant. The outcome goes to a
 * FavouriteViewModelRemoveFromFavouriteClosure1x1 built from the same view model, item and
 * add-to-basket flag.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import kotlinx.coroutines.CoroutineScope

internal class FavouriteViewModelRemoveFromFavouriteClosure(
    private val item: FavProduct,
    private val viewModel: FavouriteViewModel,
    private val variantId: Int?,
    private val isFromAddToBasket : Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With a null product id no removal is requested, but the loading flag below is still set.
        item.productId?.let {
            // The price falls back to 1 when the product has no actual price
            viewModel.removeFavoriteUseCase(
                it,
                variantId,item.actualPrice?.toInt() ?: 1,
                FavouriteViewModelRemoveFromFavouriteClosure1x1(viewModel, item, isFromAddToBasket)
            )
        }

        // This runs after the use case call returns, so it follows the request rather than
        // preceding it.
        viewModel.updateLoading(true)

    }
}
