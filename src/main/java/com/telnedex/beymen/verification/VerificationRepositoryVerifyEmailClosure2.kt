/*
 * Defers the userFactory email verification call with the OTP captured at construction; invoke
 * runs it and returns the Retrofit Response unchanged.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.responses.BaseResponseModel
import retrofit2.Response

internal class VerificationRepositoryVerifyEmailClosure2(
    private val repository: VerificationRepository,
    private val otp: String
) : suspend () -> Response<BaseResponseModel<Any>> {

    override suspend fun invoke(): Response<BaseResponseModel<Any>> {
        return repository.userFactory.verifyEmail(otp)
    }
}
