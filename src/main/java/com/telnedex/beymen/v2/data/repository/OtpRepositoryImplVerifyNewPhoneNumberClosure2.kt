package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.VerifyNewPhoneNumber
import com.telnedex.beymen.v2.data.model.response.VerifyPhoneResponse
import retrofit2.Response

// Sends the new phone number verification request to the user service
internal class OtpRepositoryImplVerifyNewPhoneNumberClosure2(
    private val impl: OtpRepositoryImpl,
    private val verifyNewPhoneNumber: VerifyNewPhoneNumber
) : suspend () -> Response<VerifyPhoneResponse> {

    /**
     * The raw Retrofit response is returned unchanged, so callers must check its success flag and
     * body themselves.
     */
    override suspend fun invoke(): Response<VerifyPhoneResponse> {
        return impl.userService.verifyNewPhoneNumber(verifyNewPhoneNumber)
    }
}
