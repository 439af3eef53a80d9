/*
 * Captures a product's display data, its size list and three callbacks, and renders them through
 * SelectSizeSheet when invoked as a composable. This lets the whole sheet be passed as plain
 * dialog content. Picking a size first calls onAddToBasket with that size and then dismisses the
 * open dialog through ComposableDialogManager, so callers don't close the sheet themselves.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import com.telnedex.beymen.v2.presentation.utils.SelectSizeSheet

/** Size sheet content; adding to the basket also dismisses the sheet. */
internal class FavouritesCardActionsFieldInStockFieldClosure4x1x1(
    private val view: View,
    private val productId: Int?,
    private val image: String?,
    private val brandName: String?,
    private val displayName: String?,
    private val priceType: PriceType,
    private val actualPrice: Int?,
    private val colorName: String?,
    private val attributeText: String?,
    private val sizeConstant: String?,
    private val stockSizeList: List<NewSize>,
    private val sizeSystem: String?,
    private val deliveryDate: String?,
    private val onAddToBasket: (Int) -> Unit,
    private val onAddFavorite: () -> Unit,
    private val onRemoveFavorite: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember is keyed on onAddToBasket, so the wrapper lambda stays the same across
        // recompositions and is rebuilt only when a different callback instance arrives. This
        // gives SelectSizeSheet a stable onAddBasket.
        val onAddToBasketCallback = remember(onAddToBasket) {
            { size: Int ->
                onAddToBasket.invoke(size)
                // Dismiss runs after the basket callback, so that callback executes while the
                // sheet is still shown. If it throws, the sheet stays open.
                ComposableDialogManager.dismiss()
            }
        }
        // isOutOfStock is fixed to false here.
        SelectSizeSheet(
            view = view,
            productId = productId,
            image = image,
            brandName = brandName,
            displayName = displayName,
            priceType = priceType,
            actualPrice = actualPrice,
            colorName = colorName,
            attributeText = attributeText,
            sizeConstant = sizeConstant,
            stockSizeList = stockSizeList,
            sizeSystem = sizeSystem,
            deliveryDate = deliveryDate,
            isOutOfStock = false,
            onAddBasket = onAddToBasketCallback,
            onAddFavorite = onAddFavorite,
            onRemoveFavorite = onRemoveFavorite
        )
    }
}
