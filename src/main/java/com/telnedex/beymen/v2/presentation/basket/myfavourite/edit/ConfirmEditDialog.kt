/*
 * Delete action for the edit confirmation: it dismisses the open dialog first, then sends the ids
 * of the checked items for deletion.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class ConfirmEditDialog(
    private val viewModel: FavouriteViewModel,
    private val favoriteItems: List<FavProduct>
) : Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
        // Checked items whose productId is null are skipped by mapNotNull, so fewer ids than
        // checked rows can be sent.
        viewModel.deleteFavourites(favoriteItems.filter { it.isChecked }.mapNotNull { it.productId }, isFromAddToBasket = false)
    }
}
