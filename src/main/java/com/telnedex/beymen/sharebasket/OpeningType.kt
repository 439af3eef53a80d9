/*
 * Which details section of the share-basket screen is open, if any.
 */
package com.telnedex.beymen.sharebasket

enum class OpeningType {
    NONE,
    EMAIL,
    SALES_CONSULTANT,
}
