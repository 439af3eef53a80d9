/*
 * Listing kinds. trackListing sends each value's text as "listingType", not the constant name.
 */
package com.telnedex.beymen.v2.analytics.bigdata

enum class ListingType(val value: String) {
    SEARCH("Search Listing"),
    CATEGORY("Category Listing"),
    BRAND("Brand Listing"),
    CAMPAIGN("Campaign Listing"),
    QUICK_SEARCH("Quick Search")

}
