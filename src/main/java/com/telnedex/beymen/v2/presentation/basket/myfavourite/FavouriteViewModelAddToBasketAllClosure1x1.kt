/*
 * Handles the network result of adding every selected favourite to the basket at once, driving the
 * view model's loading indicator, events and favourite list. Loading only shows the indicator, and
 * an error hides it and emits the message. Success records tracker removals, then walks a snapshot
 * of the favourites against the request items, sending a basket analytics event for each matched
 * product and marking and removing it. Finally it pushes the removal to the view model, hides
 * loading and reapplies filters, in that order.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.model.request.onlinegmc.OnlineGMCProductRequest
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.FavoriteActionTracker
import com.telnedex.beymen.v2.presentation.utils.FavoriteOperation

internal class FavouriteViewModelAddToBasketAllClosure1x1(
    private val viewModel: FavouriteViewModel,
    private val gmcRequest: OnlineGMCProductRequest
) : suspend (NetworkResult<Any?>) -> Unit {

    /**
     * Each callback call handles one of the three result states, so a single request may reach
     * this method several times.
     */
    override suspend fun invoke(result: NetworkResult<Any?>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.showLoading()
            is NetworkResult.OnError -> {
                viewModel.hideLoading()
                viewModel.events.tryEmit(FavoriteEvent.Error(result.message))
            }

            is NetworkResult.OnSuccess -> {
                // FavoriteActionTracker (multiple)
                gmcRequest.items.forEach { item ->
                    item.productId?.let { productId ->
                        FavoriteActionTracker.addAction(
                            productId = productId,
                            productFavoriteId = item.variantId,
                            productSizeFavoriteId = 1,
                            operation = FavoriteOperation.REMOVE
                        )
                    }
                }

                // Iterating a copy lets the loop remove entries from viewModel.favourites without
                // changing the list being walked.
                val currentFavourites = viewModel.favourites.toMutableList()
                val selectedProducts = gmcRequest.items.toMutableList()
                val favProducts = selectedProducts.map { FavProduct(productId = it.productId, isChecked = true) }
                // Matching checks every pair by product id. If the request holds the same id
                // twice, a matched favourite sends its analytics and tracker actions twice, and
                // the second remove finds nothing.
                currentFavourites.forEach { favProduct ->
                    selectedProducts.forEach { add ->
                        if (add.productId == favProduct.productId) {
                            // BIGDATA EVENT (Begeni listeme sonrası sepete at):
                            val bigDataModel = favProduct.convertToBigDataEventModel(
                                selectedProductQuantity = "1",
                                eventSourceType = BigDataEventSourceType.Favorites,
                                steps = BasketSteps.ADD_STEP
                            )

                            // Gönderim
                            viewModel.bigDataManager.sendBasketEvent(bigDataModel)

                            viewModel.markRemoved(favProduct)

                            // This second REMOVE action uses the selected size's variant id and
                            // actualPrice converted with toInt, or 1 when there is no price.
                            favProduct.productId?.let { productId ->
                                FavoriteActionTracker.addAction(
                                    productId = productId,
                                    productFavoriteId = favProduct.sizes?.firstOrNull { it.isSelected == true }?.variantId,
                                    productSizeFavoriteId = favProduct.actualPrice?.toInt() ?: 1,
                                    operation = FavoriteOperation.REMOVE
                                )
                            }

                            viewModel.favourites.remove(favProduct)
                            viewModel.events.tryEmit(FavoriteEvent.CartAdded)
                        }
                    }
                }
                // favProducts holds every requested id flagged as checked, including ids that
                // matched nothing above.
                viewModel.updateFavourites(remove =  favProducts, isLoading = true)
                viewModel.hideLoading()
                viewModel.applyFilters()
            }
        }
    }
}
