package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.VerifyNewPhoneNumber

// Sends the new phone number verification request to the user service
internal class OtpRepositoryImplVerifyNewPhoneNumberClosure2(
    private val impl: OtpRepositoryImpl,
    private val verifyNewPhoneNumber: VerifyNewPhoneNumber
) : suspend () -> BaseResponseModelV2<Any> {

    override suspend fun invoke(): BaseResponseModelV2<Any> {
        return impl.userService.verifyNewPhoneNumber(verifyNewPhoneNumber)
    }
}
