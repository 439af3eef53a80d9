/*
 * Requests a phone verification OTP and posts the repository's returned status.
 */
package com.telnedex.beymen.verification

suspend fun VerificationOtpViewModel.sendPhoneOtp() {
    phoneOtpSendStatus.postValue(verificationRepository.sendOtpMessageForPhoneVerification())
}
