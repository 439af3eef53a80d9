/*
 * Extension functions on View that build a BeymenPopupData with an ERROR or SUCCESS type and a
 * localized message from the view's context, then pass it to showPopupOnView. The basket and
 * favorites success variants also pass a second string as the action label, plus a trailing lambda
 * that calls NavigationHelper with the same context.
 */
package com.telnedex.beymen.v2.presentation.ui.components.popup

import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView

/**
 * The size argument fills the placeholder in the please_select_size format string.
 */
fun View.showPleaseSelectSizePopup(size: String){
    showPopupOnView(BeymenPopupData(BeymenPopupTypes.ERROR, context.getString(R.string.please_select_size, size)))
}

fun View.showProductAddedToBasketPopup(){
    // The lambda is handed to showPopupOnView as the popup's callback and opens the basket.
    showPopupOnView(BeymenPopupData(BeymenPopupTypes.SUCCESS, context.getString(R.string.products_added_basket), context.getString(R.string.go_to_basket))) {
        NavigationHelper.openBasket(context)
    }
}

fun View.productHasBeenAddedToFavoritePopup(){
    showPopupOnView(BeymenPopupData(BeymenPopupTypes.SUCCESS, context.getString(R.string.product_added_to_favorites), context.getString(R.string.go_to_favorites))) {
        NavigationHelper.openFavoriteTab(context)
    }
}


fun View.showProductRemovedFromFavoritesPopup(){
    showPopupOnView(BeymenPopupData(BeymenPopupTypes.SUCCESS, context.getString(R.string.product_removed_from_favorites2)))
}


fun View.showRemoveFavoriteFailedPopup(){
    showPopupOnView(BeymenPopupData(BeymenPopupTypes.ERROR, context.getString(R.string.remove_favorite_failed_message)))
}
