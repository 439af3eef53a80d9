/*
 * Removes one favourite product, choosing the path by login state. For a signed-in user, the
 * removal runs as a coroutine in the view model's scope and passes the selected size's variant id.
 * For a guest, it goes through FavoriteManager with a callback to the view model.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import kotlinx.coroutines.launch

internal class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x3(
    private val viewModel: FavouriteViewModel,
    private val item: FavProduct
) : () -> Unit {
    override fun invoke() {
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            // This is null when the product has no sizes or none is marked selected.
            val selectedVariantId =
                item.sizes?.firstOrNull { it.isSelected == true }?.variantId
            viewModel.viewModelScope.launch(
                block = FavouriteViewModelRemoveFromFavouriteWithEventsClosure(item, viewModel, selectedVariantId)
            )
        } else if (item.productId != null) {
            // The price falls back to 1 when actualPrice is null, and loading is cleared as soon
            // as this call returns.
            FavoriteManager.instance.removeFavorite(
                item.productId!!,
                item.actualPrice?.toInt() ?: 1,
                FavoriteRemovalCallback(viewModel, item, 1)
            )
            viewModel.updateLoading(isLoading = false)
        }
    }
}
