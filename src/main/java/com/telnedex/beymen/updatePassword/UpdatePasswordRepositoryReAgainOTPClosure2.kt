/*
 * Captures an OTP request. When invoked, it suspends on the repository's UserFactory resend call
 * and returns its result unchanged.
 */
package com.telnedex.beymen.updatePassword

import com.telnedex.beymen.model.request.updatePassword.OtpRequestModel

internal class UpdatePasswordRepositoryReAgainOTPClosure2(
    private val repository: UpdatePasswordRepository,
    private val otpRequestModel: OtpRequestModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.userFactory.resendForceChangePasswordOtp(otpRequestModel)
}
