/*
 * Two product-view steps, each paired with a fixed step name string.
 */
package com.telnedex.beymen.v2.analytics

enum class ProductViewSteps(val stepName: String) {
    FIRST_STEP("detail_view"),
    SECOND_STEP("size_select")
}
