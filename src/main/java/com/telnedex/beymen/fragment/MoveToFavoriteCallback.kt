package com.telnedex.beymen.fragment

import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.utils.FavoriteManagerListener

/**
 * Result of moving a cart row to the favourites: once the product is in the favourites it is
 * taken out of the cart (removeItem reloads the cart); otherwise the loading ends and the reason
 * is shown.
 */
internal class MoveToFavoriteCallback(
    private val fragment: CartFragment,
    private val item: CartItemModel,
    private val position: Int,
    private val groupPosition: Int
) : FavoriteManagerListener {

    // FavoriteManager passes the message first and the variant id second.
    override fun onFavoriteResult(message: String?, variantId: String?, status: Boolean) {
        if (!fragment.isAdded) return
        if (status) {
            fragment.removeItem(position, groupPosition, null)
        } else {
            fragment.hideLoading()
            if (!message.isNullOrEmpty()) fragment.showMessage(message)
        }
    }
}
