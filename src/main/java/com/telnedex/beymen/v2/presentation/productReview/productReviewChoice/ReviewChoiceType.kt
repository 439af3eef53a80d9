package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

/**
 * The fit choices a review can carry; value is the choice name the review service sends, and
 * description the hint shown under it.
 */
enum class ReviewChoiceType(val value: String, val description: String) {
    SMALL("Dar", "Bir beden büyük tercih edebilirsiniz."),
    TRUE_TO_SIZE("Tam Kalıp", "Kendi bedeninizi tercih edebilirsiniz."),
    LARGE("Geniş", "Bir beden küçük tercih edebilirsiniz."),
}
