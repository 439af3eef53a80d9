/*
 * Listens for a cart request that needs no follow-up on success, and only shows a non-empty
 * message when the request fails.
 */
package com.telnedex.beymen.fragment

import com.telnedex.beymen.utils.CartManagerListener

class CartFragmentClosure9(
    private val cartFragment: CartFragment
) :
    CartManagerListener {
    override fun onCartResult(message: String?, success: Boolean) {
        if (!success && message != null && message.isNotEmpty()) {
            cartFragment.showMessage(message)
        }
    }
}
