/*
 * Composable function object that renders ProductSummarySheet for a favourite item with
 * isFromFavorite and includeOtherColorList set to true. It captures a parent view, a nullable
 * product id and four String callbacks, and invoke forwards them unchanged. Unlike the 7x1x1
 * variant, it sets no go-to-detail flag and no back-in-stock callback.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import android.view.View

import androidx.compose.runtime.Composable

import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.ProductSummarySheet

class FavouriteCardActionsFieldInStockFieldClosure7x4x1(
    private val view: View,
    private val productId: Int?,
    private val onAddFavorite: (toProductId: String) -> Unit,
    private val onRemoveFavorite: (toProductId: String) -> Unit,
    private val onUpdateFavorite: (toProductId: String) -> Unit,
    private val onAddToBasketSheet: (toProductId: String) -> Unit) : @Composable () -> Unit {
    /**
     * onAddToBasketSheet is forwarded as onAddBasket.
     */
    @Composable
    override fun invoke() {
        // The first sheet parameter, the back-in-stock flag and its callback keep their default values
        ProductSummarySheet(
            parentView = view,
            productId = productId,
            isFromFavorite = true,
            includeOtherColorList = true,
            onAddFavorite = onAddFavorite,
            onRemoveFavorite = onRemoveFavorite,
            onUpdateFavorite = onUpdateFavorite,
            onAddBasket = onAddToBasketSheet
        )
    }
}
