package com.telnedex.beymen.verification

import com.telnedex.beymen.model.VerificationResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import retrofit2.Response

/**
 * Returns the factory response as it comes; the repository wraps it in safeApiCall.
 */
internal class VerificationRepositorySendOtpMessageForPhoneVerificationClosure2(
    private val repository: VerificationRepository
) : suspend () -> Response<BaseResponseModel<VerificationResponseModel?>> {

    override suspend fun invoke(): Response<BaseResponseModel<VerificationResponseModel?>> {
        return repository.userFactory.sendOtpMessageForPhoneVerification()
    }
}
