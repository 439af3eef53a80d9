package com.telnedex.beymen.activity

/**
 * The codes of a product's combined attribute groups: the colour group's attribute code, and the
 * two display types a group can be drawn with (a row of options or a dropdown).
 */
enum class ProductAttributeType(val value: String) {
    COLOR_GROUP("ColorGroup"),
    STANDART("Standart"),
    DROPDOWN("Dropdown")
}
