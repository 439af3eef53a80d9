/*
 * A suspending handler for FavoriteEvent values that reacts only to Warning. For a Warning it
 * shows a warning popup anchored on the held View, and it takes no action for every other listed
 * event.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import android.view.View
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavoriteEvent
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView

/**
 * The View is kept for the object's lifetime and is the receiver that showPopupOnView is called
 * on.
 */
internal class FilterScreenFilterScreenClosure1x1(private val view: View) : suspend (FavoriteEvent) -> Unit {

    override suspend fun invoke(event: FavoriteEvent) {
        // Every branch except Warning has an empty body, so those events are accepted and dropped
        // with no side effects.
        when (event) {
            is FavoriteEvent.Error -> {}
            is FavoriteEvent.OnStart -> {}
            is FavoriteEvent.CartAdded -> {}
            is FavoriteEvent.FavoriteRemoved -> {}
            is FavoriteEvent.FavoriteRemoveFailed -> {}
            is FavoriteEvent.ClearFilter -> {}
            is FavoriteEvent.ClearSearch -> {}
            is FavoriteEvent.Warning -> {
                // The title text is fixed, so any message carried by the Warning event is not
                // shown.
                view.showPopupOnView(
                    BeymenPopupData(
                        type = BeymenPopupTypes.WARNING,
                        title = "Ürün Bulunamadı",
                    ),
                )
            }
        }
    }
}
