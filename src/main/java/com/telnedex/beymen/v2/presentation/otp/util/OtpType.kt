/*
 * Names which channel, phone, mail or both, an OTP step uses.
 */
package com.telnedex.beymen.v2.presentation.otp.util

enum class OtpType {
    PHONE_OTP,
    MAIL_OTP,
    PHONE_AND_MAIL_OTP,
    MAIL_AND_PHONE_OTP,
}
