/*
 * Two-valued marker telling a main category apart from a sub category.
 */
package com.telnedex.beymen.utils

enum class CategoryType {
    MAIN,
    SUB
}
