/*
 * A fixed set of nine source names, whose declaration order sets each constant's ordinal.
 */
package com.telnedex.beymen.v2.analytics.bigdata

enum class BigDataEventSourceType {
    ProductDetail,
    ProductListing,
    ProductListingSearch,
    ShoppingCart,
    Favorites,
    ShareShoppingCart,
    ShopTheLook,
    HomePage,
    CategoryLanding
}
