/*
 * Checks the given phone OTP through the repository and posts the outcome.
 */
package com.telnedex.beymen.verification

suspend fun VerificationOtpViewModel.verifyPhoneOtp(otp: String) {
    phoneVerifyStatus.postValue(verificationRepository.verifyPhone(otp))
}
