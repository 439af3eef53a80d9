/*
 * Hands the registration email request to the repository for verification, then posts the returned
 * status.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.RegisterRequestVerificationEmail

suspend fun VerificationOtpViewModel.verifyEmailNewUserOtp(requestModel: RegisterRequestVerificationEmail) {
    newUserEmailVerifyStatus.postValue(verificationRepository.verifyEmailNewUser(requestModel))
}
