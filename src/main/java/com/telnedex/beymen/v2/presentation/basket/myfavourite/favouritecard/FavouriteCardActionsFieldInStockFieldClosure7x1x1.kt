/*
 * Composable function object that shows a product summary sheet for a favourite item. The
 * constructor captures the parent view, an optional product id and five callbacks. invoke passes
 * them straight to ProductSummarySheet and sets isFromFavorite, includeOtherColorList and
 * isGoToProductDetailVisible to true. The class holds no state besides these captured values, so
 * every invocation renders with the same arguments.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import android.view.View

import androidx.compose.runtime.Composable

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productsummary.ColorOption
import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.ProductSummarySheet

/**
 * The product id may be null; it is forwarded unchanged.
 */
class FavouriteCardActionsFieldInStockFieldClosure7x1x1(
    private val view: View,
    private val productId: Int?,
    private val onAddFavorite: (toProductId: String) -> Unit,
    private val onRemoveFavorite: (toProductId: String) -> Unit,
    private val onUpdateFavorite: (toProductId: String) -> Unit,
    private val onAddToBasketSheet: (toProductId: String) -> Unit,
    private val onShowBackInStockFeatureWhenStockOut: (NewSize?, ColorOption?, String?) -> Unit) : @Composable () -> Unit {
    /**
     * onAddToBasketSheet is forwarded as onAddBasket.
     */
    @Composable
    override fun invoke() {
        // The first sheet parameter keeps its default value
        ProductSummarySheet(
            parentView = view,
            productId = productId,
            isFromFavorite = true,
            includeOtherColorList = true,
            isGoToProductDetailVisible = true,
            onAddFavorite = onAddFavorite,
            onRemoveFavorite = onRemoveFavorite,
            onUpdateFavorite = onUpdateFavorite,
            onAddBasket = onAddToBasketSheet,
            onShowBackInStockFeatureWhenStockOut = onShowBackInStockFeatureWhenStockOut
        )
    }
}
