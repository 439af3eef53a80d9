/*
 * The verification states: phone, email, or none.
 */
package com.telnedex.beymen.utils

enum class VerificationSteps {
    PHONE,
    EMAIL,
    NONE;
}
