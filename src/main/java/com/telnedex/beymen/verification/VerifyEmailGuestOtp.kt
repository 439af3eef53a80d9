/*
 * Passes the guest request model to the repository's email check and posts its result.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.GuestVerifyOtpModel

suspend fun VerificationOtpViewModel.verifyEmailGuestOtp(requestModel: GuestVerifyOtpModel) {
    guestEmailVerifyStatus.postValue(verificationRepository.verifyEmailGuest(requestModel))
}
