package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.VerifyNewPhoneNumber
import retrofit2.Response

// Sends the new e-mail address verification request to the user service
internal class OtpRepositoryImplVerifyNewEmailAddressClosure2(
    private val impl: OtpRepositoryImpl,
    private val verifyNewMail: VerifyNewPhoneNumber
) : suspend () -> Response<Unit> {

    /**
     * Passes the phone request model as the e-mail payload; errors stay in the returned Response.
     */
    override suspend fun invoke(): Response<Unit> {
        return impl.userService.verifyNewEmailAddress(verifyNewMail)
    }
}
