package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.Analytics.FacebookManager
import com.telnedex.beymen.utils.CartManagerListener
import com.telnedex.beymen.utils.FavoriteManagerListener

/**
 * Results of the size sheet's requests, told apart by code: 0 the favourite check, 1 an add to
 * favourites, 2 and 3 an add to the cart (sized and sizeless product), 4 a removal from favourites.
 */
class SelectSizeCallback(private val fragment: SelectSizeFragment, private val code: Int) :
    CartManagerListener, FavoriteManagerListener {

    override fun onCartResult(message: String?, status: Boolean) {
        if (status) {
            val model = fragment.selectSizeModel
            val context = fragment.context
            if (model != null && context != null) {
                FacebookManager.logAddToCart(context, model)
            }
            fragment.dismissAllowingStateLoss()
        } else {
            message?.let { fragment.showToast(it) }
        }
    }

    override fun onFavoriteResult(message: String?, variantId: String?, status: Boolean) {
        when (code) {
            // A favourite found for the product turns the next tap into a removal
            0 -> if (status) {
                fragment.favoriteSet = true
                fragment.updateFavoriteIcon()
            }
            1, 4 -> if (status) {
                fragment.favoriteSet = code == 1
                val model = fragment.selectSizeModel
                val context = fragment.context
                if (code == 1 && model != null && context != null) {
                    FacebookManager.logAddToWishlist(context, model)
                }
            } else {
                // The variant set before the request is taken back
                fragment.favoriteVariantId = fragment.previousVariantId
                fragment.refreshSelectedSize()
                message?.let { fragment.showToast(it) }
            }
        }
    }
}
