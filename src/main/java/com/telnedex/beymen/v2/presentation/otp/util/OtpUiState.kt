/*
 * Immutable state for an OTP verification screen; every field has a default, so OtpUiState() is
 * the idle, empty state and changes are made through copy.
 */
package com.telnedex.beymen.v2.presentation.otp.util

data class OtpUiState(
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val successMessage: String? = null,
        val otpCode: String? = null,
        val phoneNumber: String? = null,
        val mailAddress: String? = null,
        val isTimeFinished: Boolean = false,
        val isFaultyCode: Boolean = false,
        val isVerified: Boolean = false,
        val otpResponseData: Any? = null,
    )
