package com.telnedex.beymen.verification

import com.google.gson.JsonObject

/**
 * Forwards the phone string unchanged; no format check is done here.
 */
internal class VerificationRepositoryUpdateCustomerMobilephoneClosure2(
    private val repository: VerificationRepository,
    private val phone: String
) : suspend () -> JsonObject {

    override suspend fun invoke(): JsonObject {
        return repository.userFactory.updateCustomerMobilePhone(phone)
    }
}
