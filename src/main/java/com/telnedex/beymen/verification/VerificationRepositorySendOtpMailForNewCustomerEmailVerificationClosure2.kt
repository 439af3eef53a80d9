/*
 * Packages a deferred suspend call that asks the repository's userFactory to send a mail OTP for a
 * new customer, using values captured at construction.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.VerificationResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import retrofit2.Response

internal class VerificationRepositorySendOtpMailForNewCustomerEmailVerificationClosure2(
    private val repository: VerificationRepository,
    private val userName: String,
    private val email: String,
    private val phone: String
) : suspend () -> Response<BaseResponseModel<VerificationResponseModel?>> {

    override suspend fun invoke(): Response<BaseResponseModel<VerificationResponseModel?>> {
        // The captured values are passed in the order userName, email, phone.
        return repository.userFactory.sendOtpMailForNewCustomerEmailVerification(userName, email, phone)
    }
}
