package com.telnedex.beymen.v2.data.repository

import retrofit2.Response

// Sends the entered OTP code to the user service
internal class OtpRepositoryImplVerifyPhoneClosure2(
    private val impl: OtpRepositoryImpl,
    private val otp: String
) : suspend () -> Response<Unit> {

    /**
     * Returns the raw Retrofit response, so HTTP errors reach the caller unconverted.
     */
    override suspend fun invoke(): Response<Unit> {
        return impl.userService.verifyPhone(otp)
    }
}
