/*
 * Holds the filter id that switches the new filter adapter to price rows.
 */
package com.telnedex.beymen.adapter

enum class NewAttributeType(val value: Int) {
    PRICE(26)
}
