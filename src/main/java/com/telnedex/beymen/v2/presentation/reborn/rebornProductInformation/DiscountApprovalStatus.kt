/*
 * The two answers a user can give about discount approval.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

enum class DiscountApprovalStatus {
    APPROVE,
    DISAPPROVE
}
