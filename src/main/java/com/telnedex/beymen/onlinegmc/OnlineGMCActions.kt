/*
 * Actions raised from a product row; AddToCart carries the product and its list position.
 */
package com.telnedex.beymen.onlinegmc

import com.telnedex.beymen.model.responses.onlineGMC.Product

sealed class OnlineGMCActions {
    class AddToCart(val currentProduct: Product, val position: Int) : OnlineGMCActions()
    class ChangeProductVariant : OnlineGMCActions()
}
