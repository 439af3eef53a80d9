/*
 * Lists the five menu destinations passed to MenuItemReselectedListener callbacks.
 */
package com.telnedex.beymen.utils

enum class MenuItemType {

    HOME,
    SEARCH,
    CART,
    FAVORITE,
    PROFILE
}
