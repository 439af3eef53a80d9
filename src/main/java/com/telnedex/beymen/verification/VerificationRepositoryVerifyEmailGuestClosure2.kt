package com.telnedex.beymen.verification

import com.google.gson.JsonObject
import com.telnedex.beymen.model.GuestVerifyOtpModel

/**
 * Calls the guest-order mail verification and hands back its JsonObject unchanged.
 */
internal class VerificationRepositoryVerifyEmailGuestClosure2(
    private val repository: VerificationRepository,
    private val verifyOtpModel: GuestVerifyOtpModel
) : suspend () -> JsonObject {

    override suspend fun invoke(): JsonObject {
        return repository.userFactory.verifyMailForGuestOrder(verifyOtpModel)
    }
}
