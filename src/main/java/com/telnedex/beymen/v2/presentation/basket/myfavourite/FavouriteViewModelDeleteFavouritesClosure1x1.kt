/*
 * Handles the network result of deleting favourites by product id, updating the view model's list,
 * events and UI state. An error hides loading and emits a removal failure. On success, each
 * matched product is removed from the favourites, with a basket analytics event sent first when
 * the deletion follows an add-to-basket. The favourite count then drops by the number of entries
 * that left the list, and all loading flags are cleared.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.FavoriteActionTracker
import com.telnedex.beymen.v2.presentation.utils.FavoriteOperation
import kotlinx.coroutines.flow.update

internal class FavouriteViewModelDeleteFavouritesClosure1x1(
    private val viewModel: FavouriteViewModel,
    private val list: List<Int>,
    private val isFromAddToBasket: Boolean
) : suspend (NetworkResult<Any?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<Any?>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.showLoading()
            is NetworkResult.OnError -> {
                viewModel.hideLoading()
                viewModel.events.tryEmit(FavoriteEvent.FavoriteRemoveFailed)
            }
            is NetworkResult.OnSuccess -> {
                // The favourites are copied so the list can shrink while the snapshot is walked.
                // The snapshot size is also used below to count removals.
                val currentFavourites = viewModel.favourites.toMutableList()
                val selectedProducts = list.toMutableList()

                currentFavourites.forEach { favProduct ->
                    selectedProducts.forEach { productId ->
                        if (productId == favProduct.productId) {
                            // Only deletions triggered by adding to the basket send the ADD_STEP
                            // analytics event, and both branches mark the product removed.
                            if (isFromAddToBasket) {
                                // BIGDATA EVENT (Begeni listeme sonrası sepete at):
                                val bigDataModel = favProduct.convertToBigDataEventModel(
                                    selectedProductQuantity = "1",
                                    eventSourceType = BigDataEventSourceType.Favorites,
                                    steps = BasketSteps.ADD_STEP
                                )

                                // Gönderim
                                viewModel.bigDataManager.sendBasketEvent(bigDataModel)

                                viewModel.markRemoved(favProduct)
                            } else {
                                viewModel.markRemoved(favProduct)
                            }

                            // The tracker size id falls back to 1 when the product has no price.
                            favProduct.productId?.let {
                                FavoriteActionTracker.addAction(
                                    productId = it,
                                    productFavoriteId = favProduct.sizes?.firstOrNull { size -> size.isSelected == true }?.variantId,
                                    productSizeFavoriteId = favProduct.actualPrice?.toInt() ?: 1,
                                    operation = FavoriteOperation.REMOVE
                                )
                            }

                            viewModel.favourites.remove(favProduct)
                            // FavoriteRemoved is emitted once per matched product, so deleting
                            // three loaded products sends three events.
                            viewModel.events.tryEmit(FavoriteEvent.FavoriteRemoved)
                        }
                    }
                }

                // Second pass: drop any deleted product still left in the list
                val remainingFavourites = viewModel.favourites.toMutableList()
                val deletedIds = list.toMutableList()
                remainingFavourites.forEach { favProduct ->
                    deletedIds.forEach { productId ->
                        if (productId == favProduct.productId) {
                            viewModel.favourites.remove(favProduct)
                            viewModel.events.tryEmit(FavoriteEvent.FavoriteRemoved)
                        }
                    }
                }

                // favoriteCount, the server's total, drops by the products removed from the list.
                viewModel.uiState.update {
                    // For example, a count of 30 with a snapshot of 10 and 7 left gives 30 - (10 -
                    // 7) = 27. The count only drops for products that were actually loaded in the
                    // list.
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isSearchLoading = false,
                        favouriteList = viewModel.favourites,
                        favoriteCount = it.favoriteCount - (currentFavourites.size - viewModel.favourites.size)
                    )
                }

                // Loading is cleared through both hideLoading and updateLoading(false), after the
                // state update.
                viewModel.hideLoading()
                viewModel.updateLoading(false)
            }
        }
    }
}
