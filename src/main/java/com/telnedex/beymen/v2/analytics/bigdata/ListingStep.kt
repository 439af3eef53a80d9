/*
 * Listing steps. trackListing sends each constant's name as "step".
 */
package com.telnedex.beymen.v2.analytics.bigdata

enum class ListingStep {
    LISTING,
    SORTING,
    FILTERING,
}
