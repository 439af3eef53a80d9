/*
 * Three states that AnswerStatusComponent maps to badge colors and labels.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components.sellerquestions

enum class SellerStatus {
    ANSWERED, WAITING_ANSWER, REJECTED
}
