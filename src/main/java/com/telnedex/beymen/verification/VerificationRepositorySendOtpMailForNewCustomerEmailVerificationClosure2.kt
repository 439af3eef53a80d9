package com.telnedex.beymen.verification

/**
 * Captures the three arguments at construction and forwards them in the same order on invoke.
 */
internal class VerificationRepositorySendOtpMailForNewCustomerEmailVerificationClosure2(
    private val repository: VerificationRepository,
    private val userName: String,
    private val email: String,
    private val phone: String
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        return repository.userFactory.sendOtpMailForNewCustomerEmailVerification(userName, email, phone)
    }
}
