/*
 * Maps each FavoriteEvent to a UI reaction on the favourites screen. An Error opens a bottom sheet
 * through ComposableDialogManager whose retry deletes the checked ids again. A failed removal
 * opens a retry sheet. OnStart scrolls the list to the top. Cart, removal and clear events show
 * popups anchored on the view. Warning and every other event are ignored.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavoriteEvent
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.components.popup.showProductAddedToBasketPopup
import com.telnedex.beymen.v2.presentation.ui.components.popup.showProductRemovedFromFavoritesPopup
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView

internal class EditScreenEditScreenClosure2x1(
    private val context: Context,
    private val view: View,
    private val scrollState: LazyListState,
    private val viewModel: FavouriteViewModel,
    private val favoriteItems: List<FavProduct>
) : suspend (FavoriteEvent) -> Unit {
    override suspend fun invoke(event: FavoriteEvent) {
        when (event) {
            is FavoriteEvent.Error -> {
                // The Error event is handed to ErrorDialogContent, which casts it back to
                // FavoriteEvent.Error to read its message; the cast holds only because this branch
                // matched Error.
                ComposableDialogManager.show(
                    context = context,
                    content = { ErrorDialogContent(event, viewModel, favoriteItems).invoke() }
                )
            }

            is FavoriteEvent.OnStart -> {
                // scrollToItem is a suspend call that jumps without animation, so the handler
                // returns only after the list is positioned at the first item.
                scrollState.scrollToItem(0)
            }

            is FavoriteEvent.CartAdded -> {
                view.showProductAddedToBasketPopup()
            }

            is FavoriteEvent.FavoriteRemoved -> {
                view.showProductRemovedFromFavoritesPopup()
            }

            is FavoriteEvent.FavoriteRemoveFailed -> {
                // Unlike the Error branch, no event message is passed here; the sheet is built
                // only from the view model and the item list.
                ComposableDialogManager.show(
                    context = context,
                    content = { RetryErrorContent(viewModel, favoriteItems).invoke() }
                )
            }

            is FavoriteEvent.ClearFilter -> {
                // ClearFilter and ClearSearch show the same SUCCESS popup and differ only in the
                // string resource they show.
                view.showPopupOnView(
                    data = BeymenPopupData(
                        type = BeymenPopupTypes.SUCCESS,
                        message = view.context.getString(R.string.favorite_filter_clear)
                    )
                )
            }

            is FavoriteEvent.ClearSearch -> {
                view.showPopupOnView(
                    data = BeymenPopupData(
                        type = BeymenPopupTypes.SUCCESS,
                        message = view.context.getString(R.string.favorite_search_clear)
                    )
                )
            }

            is FavoriteEvent.Warning -> Unit

            else -> Unit
        }
    }
}
