/*
 * Defers the userFactory call that verifies a new customer's email, sending the
 * RegisterRequestVerificationEmail captured at construction and returning the Retrofit Response as
 * received.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.RegisterRequestVerificationEmail
import com.telnedex.beymen.model.responses.BaseResponseModel
import retrofit2.Response

internal class VerificationRepositoryVerifyEmailNewUserClosure2(
    private val repository: VerificationRepository,
    private val mainData: RegisterRequestVerificationEmail
) : suspend () -> Response<BaseResponseModel<Any>> {

    override suspend fun invoke(): Response<BaseResponseModel<Any>> {
        return repository.userFactory.verifyNewCustomerEmail(mainData)
    }
}
