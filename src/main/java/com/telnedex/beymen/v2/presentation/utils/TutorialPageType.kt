/*
 * Gives each tutorial page a key string; AccountPage and OrderDetailPage keys differ from their
 * names.
 */
package com.telnedex.beymen.v2.presentation.utils

enum class TutorialPageType(val type: String) {
    HomePage("HomePage"),
    ListPage("ListPage"),
    FilterPage("FilterPage"),
    AccountPage("product_review"),
    OrderDetailPage("order_detail")
}
