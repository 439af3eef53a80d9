/*
 * The cart and stock states a product can be in.
 */
package com.telnedex.beymen.onlinegmc

enum class ProductStatus {
    ADD_TO_CART,
    ADDED_TO_CART,
    STOCK_OUT,
    STOCK_OUT_CAUSE_OF_SIZE_COLOR
}
