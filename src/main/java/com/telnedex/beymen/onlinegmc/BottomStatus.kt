/*
 * The three states that decide what the product screen's bottom bar shows.
 */
package com.telnedex.beymen.onlinegmc

enum class BottomStatus {
    ADD_TO_CART,
    ADDED_TO_CART,
    STOCK_OUT
}
