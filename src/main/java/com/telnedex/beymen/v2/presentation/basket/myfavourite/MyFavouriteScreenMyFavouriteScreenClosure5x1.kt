/*
 * Collects the favourites view model's event stream for as long as the calling coroutine runs, and
 * turns each event into a UI reaction. A start event scrolls the list back to its first item. Cart
 * and favourite outcomes show their matching popups on the root view, and an error event shows an
 * error popup carrying the event's message. Any other event type is ignored.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.components.popup.showProductAddedToBasketPopup
import com.telnedex.beymen.v2.presentation.ui.components.popup.showProductRemovedFromFavoritesPopup
import com.telnedex.beymen.v2.presentation.ui.components.popup.showRemoveFavoriteFailedPopup
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MyFavouriteScreenMyFavouriteScreenClosure5x1(
    private val viewModel: FavouriteViewModel,
    private val rootView: View,
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of an earlier event when a newer one arrives, so a
        // scroll still in progress can be cut short by the next event.
        viewModel.events.collectLatest { event ->
            when (event) {
                is FavoriteEvent.OnStart -> {
                    listState.scrollToItem(0)
                }

                is FavoriteEvent.CartAdded -> rootView.showProductAddedToBasketPopup()
                is FavoriteEvent.FavoriteRemoved -> rootView.showProductRemovedFromFavoritesPopup()
                is FavoriteEvent.FavoriteRemoveFailed -> rootView.showRemoveFavoriteFailedPopup()
                is FavoriteEvent.Error -> {
                    rootView.showPopupOnView(
                        BeymenPopupData(
                            type = BeymenPopupTypes.ERROR,
                            message = event.message
                        )
                    )
                }

                else -> Unit
            }
        }
    }
}
