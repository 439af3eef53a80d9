/*
 * Enum that ties an attribute type to an integer value; PRICE is the only entry.
 */
package com.telnedex.beymen.adapter

enum class AttributeType(val value: Int) {
    PRICE(26);
}
