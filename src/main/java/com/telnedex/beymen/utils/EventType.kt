/*
 * Lists the cart-related event kinds, each carrying its string name in get.
 */
package com.telnedex.beymen.utils

enum class EventType(val get: String){
    ADD_TO_CART("addToCart"),
    REMOVE_FROM_CART("removeFromCart"),
    UPDATE_CART_ITEM_QTY("updateCartItemQty"),
    GOTO_BASKET("gotoBasket")
}
