/*
 * Wraps, as a suspend function object, the userFactory request that sends an OTP message for
 * new-customer phone verification, with all inputs fixed at construction.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.VerificationResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import retrofit2.Response

internal class VerificationRepositorySendOtpMessageForNewCustomerPhoneVerificationClosure2(
    private val repository: VerificationRepository,
    private val userName: String,
    private val email: String,
    private val phone: String
) : suspend () -> Response<BaseResponseModel<VerificationResponseModel?>> {

    override suspend fun invoke(): Response<BaseResponseModel<VerificationResponseModel?>> {
        // The captured values are passed in the order userName, email, phone.
        return repository.userFactory.sendOtpMessageForNewCustomerPhoneVerification(userName, email, phone)
    }
}
