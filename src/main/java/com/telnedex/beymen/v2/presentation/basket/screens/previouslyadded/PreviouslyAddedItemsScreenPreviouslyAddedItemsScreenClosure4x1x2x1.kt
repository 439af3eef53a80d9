/*
 * Removes a basket-history row. It takes the variant of the row's selected size, asks the view
 * model to delete the entry by product and variant id, and then shows a success snackbar.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import android.content.Context
import android.view.View
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryItem
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar

internal class PreviouslyAddedItemsScreenPreviouslyAddedItemsScreenClosure4x1x2x1(
    private val item: BasketHistoryItem,
    private val viewModel: PreviouslyAddedViewModel,
    private val context: Context,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        // first needs at least one selected entry in the list from toSizeList and throws if there
        // is none.
        item.toSizeList().first { it.isSelected }.let { sizeObj ->
            val variantId = sizeObj.variantId

            // The delete request is sent only when both ids are present.
            if (item.productId != null && variantId != null) {
                viewModel.deleteBasketHistoryItem(item.productId!!, variantId, item)
            }

            showPopupInSnackbar(context = context,
                view = view,
                data = BeymenPopupData(
                    type = BeymenPopupTypes.SUCCESS,
                    message = "Ürün Önceden Eklediklerimden Silindi."
                )
            )
        }
    }
}
