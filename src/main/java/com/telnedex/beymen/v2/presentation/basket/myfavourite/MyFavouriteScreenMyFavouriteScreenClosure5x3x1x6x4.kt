/*
 * Handles the add-to-basket action for a favourite. It logs an add-to-cart event to Facebook
 * analytics, then launches the basket request in the view model's scope with the product id, the
 * chosen size, the category and a quantity of "1".
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.analytics.FacebookManagerV2
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import kotlinx.coroutines.launch

internal class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x4(
    private val context: Context,
    private val item: FavProduct,
    private val viewModel: FavouriteViewModel
) : (Int?) -> Unit {
    override fun invoke(size: Int?) {
        FacebookManagerV2.logAddToCart(context, item.productId ?: 0, item.actualPrice)
        viewModel.viewModelScope.launch(
            block = FavouriteViewModelAddToBasketClosure(viewModel, "${item.productId}", "$size", item.category, "1", item)
        )
    }
}
