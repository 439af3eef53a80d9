/*
 * Holds a deferred suspend call for the guest-order mail OTP; nothing runs until invoke, which
 * returns the userFactory's Retrofit Response unchanged.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.VerificationResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import retrofit2.Response

/**
 * No request data is captured; only the repository is held.
 */
internal class VerificationRepositorySendOtpMessageForGuestEmailVerificationClosure2(
    private val repository: VerificationRepository
) : suspend () -> Response<BaseResponseModel<VerificationResponseModel?>> {

    override suspend fun invoke(): Response<BaseResponseModel<VerificationResponseModel?>> {
        return repository.userFactory.sendOtpMailVerificationForGuestOrder()
    }
}
