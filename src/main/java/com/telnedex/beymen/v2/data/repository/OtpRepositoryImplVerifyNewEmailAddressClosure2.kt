package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.VerifyNewPhoneNumber

// Sends the new e-mail address verification request to the user service
internal class OtpRepositoryImplVerifyNewEmailAddressClosure2(
    private val impl: OtpRepositoryImpl,
    private val verifyNewMail: VerifyNewPhoneNumber
) : suspend () -> BaseResponseModelV2<Any> {

    /**
     * Passes the phone request model as the e-mail payload; errors stay in the returned response model.
     */
    override suspend fun invoke(): BaseResponseModelV2<Any> {
        return impl.userService.verifyNewEmailAddress(verifyNewMail)
    }
}
