/*
 * Maps each tracked app event to the key string that AdjustManager hands to the AdjustEvent
 * constructor through adjustKey, so the enum name itself never reaches Adjust. The strings are
 * opaque keys compared outside the app and must be copied exactly. Renaming an entry is local, but
 * editing its string changes what Adjust receives.
 */
package com.telnedex.beymen.Analytics

enum class AdjustEventConstant(val adjustKey: String) {
    ADJUST_EVENT_APP_TOKEN_KEY("YOUR_ADJUST_APP_TOKEN"),
    ADJUST_EVENT_HOME_EVENT_KEY("c3hbg6"),
    ADJUST_EVENT_LOGIN_EVENT_KEY("fkpm5z"),
    ADJUST_EVENT_SIGN_UP_EVENT_KEY("8u3x4k"),
    ADJUST_EVENT_CART_VIEW_EVENT_KEY("aqjbne"),
    ADJUST_EVENT_PRODUCT_DETAIL_EVENT_KEY("q260zr"),
    ADJUST_EVENT_PRODUCT_SEARCH_EVENT_KEY("hjmh3m"),
    ADJUST_EVENT_PRODUCT_LIST_EVENT_KEY("gk11bu"),
    ADJUST_EVENT_CHECKOUT_EVENT_KEY("5ffndy"),
    ADJUST_EVENT_PAYMENT_EVENT_KEY("glpd3b"),
    ADJUST_EVENT_ADD_TO_CART_EVENT_KEY("srzbu2"),
    ADJUST_EVENT_ORDER_EVENT_KEY("ih9blk"),
    ADJUST_EVENT_STORE_EVENT_KEY("lpslki"),
    ADJUST_EVENT_ADD_TO_FAVORITE_EVENT_KEY("nztb29"),
    ADJUST_EVENT_CANCELLABLE_SUCCESS_EVENT_KEY("vqkj81"),
    ADJUST_EVENT_RETURNABLE_SUCCESS_EVENT_KEY("34f6uq"),
    ADJUST_EVENT_REBORN_SUCCESS_EVENT_KEY("8u0ee0"),
    ADJUST_EVENT_FIRST_PURCHASE_EVENT_KEY("xcnh1f")
}
