/*
 * Hands the registration phone request to the repository for verification, then posts the returned
 * status.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.RegisterRequestVerificationPhone

suspend fun VerificationOtpViewModel.verifyPhoneNewUserOtp(requestModel: RegisterRequestVerificationPhone) {
    newUserPhoneVerifyStatus.postValue(verificationRepository.verifyPhoneNewUser(requestModel))
}
