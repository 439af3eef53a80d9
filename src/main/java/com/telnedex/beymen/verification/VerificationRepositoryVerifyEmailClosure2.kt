package com.telnedex.beymen.verification

import com.google.gson.JsonObject

/**
 * The otp is passed through untouched; an empty value is not rejected here.
 */
internal class VerificationRepositoryVerifyEmailClosure2(
    private val repository: VerificationRepository,
    private val otp: String
) : suspend () -> JsonObject {

    override suspend fun invoke(): JsonObject {
        return repository.userFactory.verifyEmail(otp)
    }
}
