/*
 * Composable content for a size-selection bottom sheet that forwards the captured product fields
 * to SelectSizeSheet. It wraps the basket callback so that picking a size first adds it to the
 * basket and then dismisses the sheet through ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import androidx.compose.ui.Modifier
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import com.telnedex.beymen.v2.presentation.utils.SelectSizeSheet

/**
 * All values are fixed at construction. The favourite callbacks reach SelectSizeSheet unwrapped,
 * so only the basket path closes the sheet.
 */
class PreviouslyAddedCardPreviouslyAddedInStockFieldClosure4x1x1(private val view: View, private val productId: Int?, private val image: String?, private val brandName: String?, private val displayName: String?, private val priceType: PriceType, private val actualPrice: Int?, private val colorName: String?, private val sizeConstant: String?, private val stockSizeList: List<NewSize>, private val sizeSystem: String?, private val deliveryDate: String?, private val onAddToBasket: (Int) -> Unit, private val onAddFavorite: () -> Unit, private val onRemoveFavorite: () -> Unit) : @Composable () -> Unit {
    /**
     * The keyed remember reuses one wrapper lambda across recompositions and builds a new one only
     * when a different onAddToBasket instance arrives.
     */
    @Composable
    override fun invoke() {
        // Adds the chosen size to the basket, then closes the bottom sheet
        val onSizeSelected = remember(onAddToBasket) {
            { size: Int ->
                onAddToBasket(size)
                // Dismiss runs only after onAddToBasket returns normally; if that callback throws,
                // the sheet stays open.
                ComposableDialogManager.dismiss()
            }
        }
        // Arguments are positional, so changing SelectSizeSheet's parameter order could move these
        // values into other slots without a compile error wherever the types match; the literal
        // nulls and falses fill slots this card leaves empty.
        SelectSizeSheet(Modifier, view, productId, image, brandName, displayName, priceType, actualPrice, colorName, null, sizeConstant, stockSizeList, null, sizeSystem, deliveryDate, null, false, false, false, null, null, null, onSizeSelected, onAddFavorite, onRemoveFavorite)
    }
}
