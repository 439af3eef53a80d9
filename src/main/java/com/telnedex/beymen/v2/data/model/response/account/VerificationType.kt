/*
 * Enumerates which of an account's email and phone are verified, plus an error value.
 */
package com.telnedex.beymen.v2.data.model.response.account

enum class VerificationType {
    EmailNotVerified,
    PhoneNotVerified,
    BothVerified,
    BothNotVerified,
    VerificationTypeError
}
