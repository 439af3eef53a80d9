/*
 * Checks the given email OTP through the repository and posts the outcome.
 */
package com.telnedex.beymen.verification

suspend fun VerificationOtpViewModel.verifyEmailOtp(otp: String) {
    emailVerifyStatus.postValue(verificationRepository.verifyEmail(otp))
}
