/*
 * Defers a userFactory call that updates the customer's mobile phone to the captured number,
 * returning its Retrofit Response with an Any payload untouched.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.responses.BaseResponseModel
import retrofit2.Response

internal class VerificationRepositoryUpdateCustomerMobilephoneClosure2(
    private val repository: VerificationRepository,
    private val phone: String
) : suspend () -> Response<BaseResponseModel<Any>> {

    override suspend fun invoke(): Response<BaseResponseModel<Any>> {
        return repository.userFactory.updateCustomerMobilePhone(phone)
    }
}
