/*
 * Holds a GuestVerifyOtpModel and the repository so that a suspend caller can run the guest
 * verification later, with the model sent as the request data.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.model.GuestVerifyOtpModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import retrofit2.Response

/**
 * Calls the guest-order mail verification and hands back its response unchanged.
 */
internal class VerificationRepositoryVerifyEmailGuestClosure2(
    private val repository: VerificationRepository,
    private val verifyOtpModel: GuestVerifyOtpModel
) : suspend () -> Response<BaseResponseModel<Any>> {

    override suspend fun invoke(): Response<BaseResponseModel<Any>> {
        // The model is not validated here.
        return repository.userFactory.verifyMailForGuestOrder(verifyOtpModel)
    }
}
