/*
 * Wraps a product's display fields, size list and callbacks in a composable that calls
 * SelectSizeSheet when invoked. Because it is a @Composable () -> Unit, an instance can be handed
 * over as dialog content. Selecting a size calls onAddToBasket with the chosen size and then
 * closes the current dialog through ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import com.telnedex.beymen.v2.presentation.utils.SelectSizeSheet

/** Size sheet content without attribute text; adding to the basket also dismisses the sheet. */
internal class FavouritesCardActionsFieldInStockFieldClosure4x3x1(
    private val view: View,
    private val productId: Int?,
    private val image: String?,
    private val brandName: String?,
    private val displayName: String?,
    private val priceType: PriceType,
    private val actualPrice: Int?,
    private val colorName: String?,
    private val sizeConstant: String?,
    private val stockSizeList: List<NewSize>,
    private val sizeSystem: String?,
    private val deliveryDate: String?,
    private val onAddToBasket: (Int) -> Unit,
    private val onAddFavorite: () -> Unit,
    private val onRemoveFavorite: () -> Unit
) : @Composable () -> Unit {
    /**
     * Every value read here is a constructor val, so each recomposition shows the data captured
     * when the instance was built. A new instance is needed to show different data.
     */
    @Composable
    override fun invoke() {
        // Keying remember on onAddToBasket keeps one wrapper lambda across recompositions. It is
        // replaced only when a different callback instance is passed in.
        val onAddToBasketCallback = remember(onAddToBasket) {
            { size: Int ->
                onAddToBasket.invoke(size)
                // This runs after onAddToBasket returns, so the sheet is dismissed only once the
                // basket callback has finished without throwing.
                ComposableDialogManager.dismiss()
            }
        }
        // Unlike the other variant, this call gives no attributeText or outOfStock, so
        // SelectSizeSheet's own defaults apply to both. deliveryDate is passed as the availability
        // text.
        SelectSizeSheet(
            view = view,
            productId = productId,
            image = image,
            brandName = brandName,
            displayName = displayName,
            priceType = priceType,
            actualPrice = actualPrice,
            colorName = colorName,
            sizeConstant = sizeConstant,
            stockSizeList = stockSizeList,
            sizeSystem = sizeSystem,
            deliveryDate = deliveryDate,
            onAddBasket = onAddToBasketCallback,
            onAddFavorite = onAddFavorite,
            onRemoveFavorite = onRemoveFavorite
        )
    }
}
