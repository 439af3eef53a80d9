/*
 * Maps each ProductSummaryEvent to a popup. An error or a failed favorite removal shows on view
 * and leaves the dialog open. Adding to the cart and adding, removing or updating a favorite show
 * a popup on parentView and then call ComposableDialogManager.dismiss(). uiState is read only when
 * building the size-update message.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import android.view.View
import androidx.compose.runtime.State
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.components.popup.showProductAddedToBasketPopup
import com.telnedex.beymen.v2.presentation.ui.components.popup.productHasBeenAddedToFavoritePopup
import com.telnedex.beymen.v2.presentation.ui.components.popup.showProductRemovedFromFavoritesPopup
import com.telnedex.beymen.v2.presentation.ui.components.popup.showRemoveFavoriteFailedPopup
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

// Reacts to one-shot events of the product summary sheet
internal class ProductSummarySheetProductSummarySheetClosure6x1(
    private val view: View,
    private val parentView: View,
    private val uiState: State<ProductSummaryUiState>
) : suspend (ProductSummaryEvent) -> Unit {
    /**
     * Nothing in the body suspends; the suspend modifier is there only to match the declared
     * function type.
     */
    override suspend fun invoke(event: ProductSummaryEvent) {
        when (event) {
            is ProductSummaryEvent.Error -> {
                // The message may be null, as Error allows, and is passed to BeymenPopupData
                // unchanged.
                view.showPopupOnView(
                    BeymenPopupData(
                        type = BeymenPopupTypes.ERROR,
                        message = event.message
                    )
                )
            }
            is ProductSummaryEvent.CartAdded -> {
                parentView.showProductAddedToBasketPopup()
                ComposableDialogManager.dismiss()
            }
            is ProductSummaryEvent.FavoriteAdded -> {
                parentView.productHasBeenAddedToFavoritePopup()
                ComposableDialogManager.dismiss()
            }
            is ProductSummaryEvent.FavoriteRemoved -> {
                parentView.showProductRemovedFromFavoritesPopup()
                ComposableDialogManager.dismiss()
            }
            is ProductSummaryEvent.FavoriteRemoveFailed -> {
                // Unlike the success branches, this one does not dismiss, so the dialog stays open
                // after a failed removal.
                view.showRemoveFavoriteFailedPopup()
            }
            is ProductSummaryEvent.FavoriteUpdated -> {
                // Uses the literal "Beden" when productSummary or its variant is null. Otherwise
                // the summary's variant becomes the format argument of
                // R.string.size_selection_updated.
                val variantType = uiState.value.productSummary?.variant ?: "Beden"
                parentView.showPopupOnView(
                    BeymenPopupData(
                        type = BeymenPopupTypes.SUCCESS,
                        message = parentView.context.getString(R.string.size_selection_updated, variantType)
                    )
                )
                ComposableDialogManager.dismiss()
            }
        }
    }
}
