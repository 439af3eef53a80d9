/*
 * Asks the repository to send a new-customer phone OTP, then posts its result.
 */
package com.telnedex.beymen.verification

suspend fun VerificationOtpViewModel.sendNewUserPhoneOtp(userName: String, email: String,phone:String) {
    newUserPhoneOtpStatus.postValue(verificationRepository.sendOtpMessageForNewCustomerPhoneVerification(userName, email,phone))
}
