package com.telnedex.beymen.verification

import com.google.gson.JsonObject
import com.telnedex.beymen.model.RegisterRequestVerificationEmail

/**
 * The whole RegisterRequestVerificationEmail is forwarded as one object to verifyNewCustomerEmail.
 */
internal class VerificationRepositoryVerifyEmailNewUserClosure2(
    private val repository: VerificationRepository,
    private val mainData: RegisterRequestVerificationEmail
) : suspend () -> JsonObject {

    override suspend fun invoke(): JsonObject {
        return repository.userFactory.verifyNewCustomerEmail(mainData)
    }
}
