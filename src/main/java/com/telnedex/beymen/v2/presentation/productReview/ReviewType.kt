/*
 * Review list tabs, each with a display label and request id.
 */
package com.telnedex.beymen.v2.presentation.productReview

enum class ReviewType(
    val value: String,
    val id: Int
) {
    ALL("Tümü", 0),
    NOT_REVIEWED("Değerlendireceklerim ", 2),
    REVIEWED("Değerlendirdiklerim", 1)
}
