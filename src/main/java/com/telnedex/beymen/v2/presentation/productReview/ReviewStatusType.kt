/*
 * Maps the two review statuses to their numeric ids.
 */
package com.telnedex.beymen.v2.presentation.productReview

enum class ReviewStatusType(val id: Int) {
    REVIEWED(1),
    NOT_REVIEWED(2)
}
