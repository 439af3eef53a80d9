/*
 * Lists the screens that can be named as the source of an analytics event.
 */
package com.telnedex.beymen.v2.analytics

enum class BigDataEventSourceType {
    ProductDetail,
    ProductListing,
    ProductListingSearch,
    ShoppingCart,
    FavoriteList,
    ShareShoppingCart,
    ShopTheLook,
    HomePage,
    CategoryLanding
}
