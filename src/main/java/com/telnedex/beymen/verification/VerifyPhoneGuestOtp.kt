/*
 * Passes the guest request model to the repository's phone check and posts its result.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.GuestVerifyOtpModel

suspend fun VerificationOtpViewModel.verifyPhoneGuestOtp(requestModel: GuestVerifyOtpModel) {
    guestPhoneVerifyStatus.postValue(verificationRepository.verifyPhoneGuest(requestModel))
}
