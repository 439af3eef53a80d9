/*
 * Holds one selectable review option, unselected unless isSelected is given.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

data class ProductReviewChoice(
    val value: String,
    val id: Int,
    val description: String,
    val isSelected: Boolean = false,
)
