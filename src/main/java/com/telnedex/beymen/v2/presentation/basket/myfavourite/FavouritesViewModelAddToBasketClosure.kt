/*
 * Suspend block run by FavouritesViewModel.addToBasket. It marks the shared UI state as loading,
 * then hands the product, variant, category and quantity to CartManager. In the result callback it
 * writes the outcome into that state and, on success, removes the favourite from the view model's
 * list.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.v2.data.model.response.basket.FavouriteItem
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class FavouritesViewModelAddToBasketClosure(
    private val viewModel: FavouritesViewModel,
    private val productId: String,
    private val variantId: String,
    private val categoryCode: String?,
    private val quantity: String,
    private val actualPrice: Double?,
    private val favouriteItem: FavouriteItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clears any earlier error so an old message is not shown while this request runs.
        viewModel.mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
        CartManager.addToCart(productId.toString(), variantId.toString(), categoryCode, quantity) { message, success ->
            // Result callback bound to this view model and the added item: loading ends either way,
            // and only a successful add takes the item off the favourites list.
            viewModel.mutableUiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = if (success) null else message,
                    addToBasketStatus = if (success) AddToBasketStatus.SUCCESS else AddToBasketStatus.ERROR
                )
            }
            // remove drops only the first element equal to the item; if none matches, the list
            // stays as it is.
            if (success) viewModel.favouriteItems.remove(favouriteItem)
        }
    }
}
