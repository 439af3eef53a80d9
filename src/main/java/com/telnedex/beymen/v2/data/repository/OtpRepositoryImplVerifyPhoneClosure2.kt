package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2

// Sends the entered OTP code to the user service
internal class OtpRepositoryImplVerifyPhoneClosure2(
    private val impl: OtpRepositoryImpl,
    private val otp: String
) : suspend () -> BaseResponseModelV2<Any> {

    override suspend fun invoke(): BaseResponseModelV2<Any> {
        return impl.userService.verifyPhone(otp)
    }
}
