/*
 * Pairs each named Adjust event with the token string held in adjustKey; the first entry is named
 * as the app token rather than an event token.
 */
package com.telnedex.beymen.v2.analytics

enum class AdjustEventConstantV2(val adjustKey: String) {
    ADJUST_EVENT_APP_TOKEN_KEY("YOUR_ADJUST_APP_TOKEN"),
    ADJUST_EVENT_CART_VIEW_EVENT_KEY("aqjbne"),
    ADJUST_EVENT_PRODUCT_SEARCH_EVENT_KEY("hjmh3m"),
    ADJUST_EVENT_CHECKOUT_EVENT_KEY("5ffndy"),
    ADJUST_EVENT_PAYMENT_EVENT_KEY("glpd3b"),
    ADJUST_EVENT_ADD_TO_CART_EVENT_KEY("srzbu2"),
    ADJUST_EVENT_ADD_TO_FAVORITE_EVENT_KEY("nztb29"),
    ADJUST_EVENT_FIRST_PURCHASE_EVENT_KEY("xcnh1f")
}
